package com.prilania.commonlibrary.base;

import android.widget.TextView;

import com.prilania.commonlibrary.R;

/**
 * A screen whose layout includes layout_title_bar: a title and a back control that finishes it.
 */
public abstract class WrapperBaseActivity<P extends BasePresenter> extends BaseActivity<P> {

    public void initToolBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
