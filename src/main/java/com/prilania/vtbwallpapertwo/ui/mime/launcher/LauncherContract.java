/*
 * Pairs a launcher view that can move on to the main screen with a presenter that starts work
 * after permissions.
 */
package com.prilania.vtbwallpapertwo.ui.mime.launcher;

import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.BaseView;

public interface LauncherContract {

  interface View extends BaseView {
      void toMain();
  }

  interface Presenter extends BasePresenter {
      void initWithPermissions();
  }

}
