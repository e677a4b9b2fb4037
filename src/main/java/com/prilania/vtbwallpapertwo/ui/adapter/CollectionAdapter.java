/*
 * Binds each CollectionEntity to a row showing its cover image with rounded corners, its name, and
 * its time formatted with the pattern yyyy-MM-dd. Taps on the row's delete icon are forwarded to
 * the BaseAdapterOnClick given at construction, together with the row position and the entity.
 */
package com.prilania.vtbwallpapertwo.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbwallpapertwo.R;
import com.prilania.vtbwallpapertwo.entitys.CollectionEntity;
import com.prilania.vtbwallpapertwo.utils.VTBTimeUtils;

import java.util.List;

public class CollectionAdapter extends BaseRecylerAdapter<CollectionEntity> {
    /**
     * May be null, in which case delete taps are ignored.
     */
    private BaseAdapterOnClick onClick;
    private Context context;

    public CollectionAdapter(Context context, List<CollectionEntity> mDatas, int layoutId,BaseAdapterOnClick onClick) {
        super(context, mDatas, layoutId);
        this.context=context;
        this.onClick=onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        // These options are rebuilt on every bind: a 20-pixel corner radius and no disk caching
        // for these images.
        RoundedCorners roundedCorners= new RoundedCorners(20);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.NONE);
        holder.setImageByUrlHasTag(context,R.id.iv_bg,mDatas.get(position).getUrl(),options);
        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        holder.setText(R.id.tv_time,VTBTimeUtils.formatDateTime(mDatas.get(position).getVtbTime()
                ,"yyyy-MM-dd"));
        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null){
                    // The position is the one captured when this row was bound. The data list must
                    // therefore be re-notified after it changes, or this hands over a stale index
                    // and entity.
                    onClick.baseOnClick(v,position, mDatas.get(position));
                }
            }
        });

    }
}
