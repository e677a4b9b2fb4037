/*
 * Stand-in for RxPermissions, which is not served: asks Android for the permissions through the
 * activity's result registry and emits once whether all of them are granted.
 */
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        AsyncSubject<Boolean> granted = AsyncSubject.create();
        activity.getActivityResultRegistry().register("RxPermissions", new ActivityResultContracts.RequestMultiplePermissions(),
                results -> {
                    granted.onNext(!results.containsValue(false));
                    granted.onComplete();
                }).launch(permissions);
        return granted;
    }
}
