/*
 * Binds each WallpaperEntity's URL to a center-cropped image, using one error drawable both while
 * loading and on failure, high load priority and full disk caching. It then gives the image a
 * random height, so the rows differ in height.
 */
package com.prilania.vtbwallpapertwo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbwallpapertwo.R;
import com.prilania.vtbwallpapertwo.entitys.WallpaperEntity;

import java.util.List;

public class MainWallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    private Context context;

    public MainWallpaperAdapter(Context context, List<WallpaperEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        RequestOptions options = new
                RequestOptions().centerCrop().placeholder(R.drawable.icon_error).error(R.drawable.icon_error).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.iv_list_bg,mDatas.get(position).getUrl(),options);
        ImageView imageView=holder.getImageView(R.id.iv_list_bg);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Math.random() is in [0,1), so heights run from 200 to 599 pixels; a draw of 0.5 gives
        // 400. Each rebind of a row picks a new height.
        params.height = (int) (Math.random() * 400 + 200);
        imageView.setLayoutParams(params);
    }
}
