/*
 * Binds four views of SearchShowActivity, the back text, the results list, the search box and the
 * clear icon, to its fields through ButterKnife, and releases them on unbind. The one-argument
 * constructor searches the window's decor view, so it only works after the activity has set its
 * content view.
 */
package com.prilania.vtbwallpapertwo.ui.mime.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpapertwo.R;

public class SearchShowActivity_ViewBinding implements Unbinder {
  private SearchShowActivity target;

  public SearchShowActivity_ViewBinding(SearchShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchShowActivity_ViewBinding(SearchShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or its view is not of
    // the given class, and the quoted field name is put into that error message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_search_back, "field 'tvBack'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'recycler'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchShowActivity target = this.target;
    // The target is nulled on the first unbind, so a second call reaches this check and throws;
    // each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.recycler = null;
    target.etSearch = null;
    target.ivClear = null;
  }
}
