/*
 * Binds WallpaperDetailsActivity's image, collect text and download text to its fields through
 * ButterKnife, and nulls them on unbind. The single-argument constructor looks the views up in the
 * window's decor view, so the content view must already be set.
 */
package com.prilania.vtbwallpapertwo.ui.mime.wallpaperDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpapertwo.R;

public class WallpaperDetailsActivity_ViewBinding implements Unbinder {
  private WallpaperDetailsActivity target;

  public WallpaperDetailsActivity_ViewBinding(WallpaperDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WallpaperDetailsActivity_ViewBinding(WallpaperDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view has another type; the quoted field name
    // appears in that error.
    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'ivDetails'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
  }

  @Override
  public void unbind() {
    WallpaperDetailsActivity target = this.target;
    // A repeated unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDetails = null;
    target.tvCollect = null;
    target.tvDownload = null;
  }
}
