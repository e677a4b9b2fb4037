/*
 * Connects TwoMainFragment's four @BindView fields to views looked up by id under a given root
 * view, and clears them again in unbind.
 */
package com.prilania.vtbwallpapertwo.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpapertwo.R;

public class TwoMainFragment_ViewBinding implements Unbinder {
  private TwoMainFragment target;

  public TwoMainFragment_ViewBinding(TwoMainFragment target, View source) {
    this.target = target;

    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recycler_one, "field 'recyclerOne'", RecyclerView.class);
    target.recyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_two, "field 'recyclerTwo'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_title_search, "field 'llSearch'", LinearLayout.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TwoMainFragment target = this.target;
    // unbind can run once. target is nulled first, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released while the fragment object itself lives
    // on.
    target.recyclerOne = null;
    target.recyclerTwo = null;
    target.llSearch = null;
    target.layout_ad = null;
  }
}
