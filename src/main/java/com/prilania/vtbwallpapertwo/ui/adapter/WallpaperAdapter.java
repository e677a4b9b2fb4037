/*
 * Shows each WallpaperEntity as a rounded-corner image loaded from its URL without disk caching,
 * captioned with the entity's classes value; rows get no click handling here.
 */
package com.prilania.vtbwallpapertwo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbwallpapertwo.R;
import com.prilania.vtbwallpapertwo.entitys.WallpaperEntity;

import java.util.List;

public class WallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {
    private Context context;

    public WallpaperAdapter(Context context, List<WallpaperEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        // Corner radius of 20 pixels; the options object is built afresh on every bind rather than
        // shared between rows.
        RoundedCorners roundedCorners= new RoundedCorners(20);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.NONE);
        holder.setImageByUrlHasTag(context,R.id.iv_list_bg,mDatas.get(position).getUrl(),options);
        holder.setText(R.id.tv_list_name,mDatas.get(position).getClasses());

    }

}
