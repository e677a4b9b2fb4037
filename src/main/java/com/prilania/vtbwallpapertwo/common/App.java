/*
 * Registers itself for activity lifecycle callbacks and keeps each screen from creation until
 * destruction; exit finishes them all. onCreate sets the static instance and the toast context,
 * and starts the ad SDK only when the stored consent is true. Otherwise the SDK stays
 * uninitialised until initThirdSdk is called.
 */
package com.prilania.vtbwallpapertwo.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.viterbi.basecore.ad.AdShowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the open screens so exit can close them all, and starts the third-party
 * SDKs only once the user has agreed to the privacy policy.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate, so getInstance returns null until the application object has been created.
     */
    private static App instance;
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance works for anything that runs later in this method.
        instance = this;
        ToastUtils.init(this);
        // Registered in Application.onCreate, before any activity of the process is created, so
        // every screen enters the list.
        registerActivityLifecycleCallbacks(this);
        if (SharedPreferencesUtil.getArgeePrivacy(this)) {
            initThirdSdk();
        }
    }

    public void initThirdSdk() {
        AdShowUtils.getInstance().init(this);
    }

    /**
     * Finishes every open screen.
     */
    public void exit() {
        // Iterates over a copy because finishing can lead to onActivityDestroyed removing entries,
        // which would break iteration over the live list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes by equality; an activity not in the list leaves it unchanged.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
