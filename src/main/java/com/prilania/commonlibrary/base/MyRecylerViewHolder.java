/*
 * Wraps one row view and looks its children up by id on every call, with no caching. The setters
 * assume that the id names a TextView or ImageView inside this row.
 */
package com.prilania.commonlibrary.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Row holder with shortcuts to the row's views by id.
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTextView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public ImageView getImageView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public void setText(int viewId, String text) {
        // findViewById returns null when the id is not in this row, and setText would then throw
        // NullPointerException.
        getTextView(viewId).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
    }

    public void setImageByUrlHasTag(Context context, int viewId, String url, RequestOptions options) {
        // Glide.with(context) ties the load to that context's lifecycle; options are applied
        // before loading into the image view.
        Glide.with(context).load(url).apply(options).into(getImageView(viewId));
    }
}
