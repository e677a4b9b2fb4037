/*
 * Runs the splash flow: a short countdown, then a privacy-consent check, a storage-permission
 * request and a hand-off to the main screen through a splash ad. onCreate starts an RxJava
 * interval whose completion calls permissionsCheck. If consent was never stored, a dialog asks for
 * it; agreeing initialises third-party SDKs, requests permissions and stores the consent, while
 * refusing exits the app. Once the permission result arrives, the presenter's initWithPermissions
 * runs whether or not access was granted. toMain shows the splash ad and opens MainActivity when
 * the ad listener calls back.
 */
package com.prilania.vtbwallpapertwo.ui.mime.launcher;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.commonlibrary.widget.dialog.PermissionsDialog;
import com.prilania.vtbwallpapertwo.R;
import com.prilania.vtbwallpapertwo.common.App;
import com.prilania.vtbwallpapertwo.ui.mime.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<LauncherContract.Presenter> implements LauncherContract.View {

    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    /**
     * Captured in onSubscribe so onDestroy can cancel the countdown.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));

        // Short countdown on the splash screen before checking privacy consent
        Observable.interval(0,1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        // Turns ticks 0, 1, 2 into 2, 1, 0; onNext ignores the values, so only the
                        // number of ticks matters.
                        return 2 - increaseTime.intValue();
                    }
                })
                .take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdown = d;
                    }

                    @Override
                    public void onNext(Integer integer) { }

                    @Override
                    public void onError(Throwable e) { }

                    // take(3) ends the stream after the third tick; with the first tick at 0 s,
                    // this runs about 2 s after onCreate.
                    @Override
                    public void onComplete() {
                        permissionsCheck();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A launcher closed before the countdown ends shows no consent dialog.
        countdown.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initView() {

    }

    private void permissionsCheck() {
        // Consent stored from an earlier run skips the dialog and goes straight to the permission
        // request.
        if(!SharedPreferencesUtil.getArgeePrivacy(this)){
            showPermissionsDialog();
        }else {
            checkPermissions();
        }
    }

    private void checkPermissions() {
        // Both storage permissions are asked for together; onNext gets one combined result that is
        // true only if all are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A denial only shows a toast; startup still continues below.
                        if (!aBoolean) {
                            showToast("请手动开启权限");
                        }
                        // Called on either outcome, so the presenter must cope with missing
                        // storage access.
                        presenter.initWithPermissions();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // SDKs start only after the user agrees, before permissions are requested.
                App.getInstance().initThirdSdk();
                checkPermissions();
                // Stored after the permission request starts; the next launch reads it in
                // permissionsCheck and skips the dialog.
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Refusing consent ends the app instead of continuing.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                // Opens the privacy text; the agreement handler below passes the same extras and
                // differs only in the "type" value.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "星季");
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "星季");
                startActivity(intent);
            }
        });
        dialog.show();
    }




    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        // The main screen opens only through the ad callback, so the jump waits for the splash ad
        // flow to call jumpToMainScene.
        AdShowUtils.getInstance().loadSplashAd(this, layout_ad, new AdShowUtils.SplashAdListener() {
            @Override
            public void jumpToMainScene() {
                Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }
        });
    }
}
