/*
 * Callback passing a clicked child view, its row position and item.
 */
package com.prilania.vtbwallpapertwo.ui.adapter;

import android.view.View;

public interface BaseAdapterOnClick {
    void baseOnClick(View view,int position,Object object);

}
