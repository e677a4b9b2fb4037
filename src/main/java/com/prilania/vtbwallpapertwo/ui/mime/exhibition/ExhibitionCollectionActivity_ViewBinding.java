/*
 * ButterKnife binding that fills ExhibitionCollectionActivity's ad container, list, name row, name
 * text and count text from its layout, and nulls them on unbind.
 */
package com.prilania.vtbwallpapertwo.ui.mime.exhibition;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpapertwo.R;

public class ExhibitionCollectionActivity_ViewBinding implements Unbinder {
  private ExhibitionCollectionActivity target;

  public ExhibitionCollectionActivity_ViewBinding(ExhibitionCollectionActivity target) {
    // Delegates with the decor view, so lookups cover the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ExhibitionCollectionActivity_ViewBinding(ExhibitionCollectionActivity target, View source) {
    this.target = target;

    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
    // Here the field and id names differ: recycler is bound from rv_all.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'recycler'", RecyclerView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitionCollectionActivity target = this.target;
    // Throws on a repeated unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset so the activity drops its references to the views.
    target.layout_ad = null;
    target.recycler = null;
    target.llName = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
