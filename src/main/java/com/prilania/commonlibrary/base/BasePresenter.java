package com.prilania.commonlibrary.base;

/**
 * Marks the presenter a screen creates with BaseActivity.createPresenter.
 */
public interface BasePresenter {
}
