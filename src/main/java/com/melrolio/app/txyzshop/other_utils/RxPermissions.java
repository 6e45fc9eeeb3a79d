/*
 * Requests runtime permissions through the activity's result registry and reports the results as
 * an Rx stream. requestEach first emits a Permission for each name already granted. It then asks
 * the system for the remaining names in a single launch and emits one Permission per asked name
 * before completing. request folds that stream into one Boolean. The wrapped activity must be a
 * ComponentActivity whenever anything has to be asked.
 */
package com.melrolio.app.txyzshop.other_utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 运行时权限申请：已有的直接通过，没有的向系统申请，结果以Observable发出
 */
public class RxPermissions {

    /**
     * Shared counter that makes each registry key unique across all instances.
     */
    private static int requestCount;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * 全部通过发出true，否则false
     */
    public Observable<Boolean> request(final String... permissions) {
        // all emits false at the first denied permission and true when every one is granted,
        // including when no names are passed and the stream is empty.
        return requestEach(permissions).all(new Func1<Permission, Boolean>() {
            @Override
            public Boolean call(Permission permission) {
                return permission.granted;
            }
        });
    }

    private Observable<Permission> requestEach(final String... permissions) {
        // The work runs once per subscription, so each subscribe rechecks the permissions and may
        // show a new system request.
        return Observable.create(new Observable.OnSubscribe<Permission>() {
            @Override
            public void call(final Subscriber<? super Permission> subscriber) {
                final List<String> asks = new ArrayList<>();
                for (String name : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                        subscriber.onNext(new Permission(name, true));
                    } else {
                        asks.add(name);
                    }
                }
                // With nothing left to ask, completing here skips registering a launcher at all.
                if (asks.isEmpty()) {
                    subscriber.onCompleted();
                    return;
                }
                final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<String[]> ask = ((ComponentActivity) activity).getActivityResultRegistry().register(
                        "RxPermissions" + (requestCount++),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                // Unregistered on the first result, since each key serves a single
                                // request.
                                launcher[0].unregister();
                                for (String name : asks) {
                                    // A name missing from the result map, or mapped to null,
                                    // counts as denied. The third value records whether the
                                    // activity should show a rationale for that permission.
                                    subscriber.onNext(new Permission(name, Boolean.TRUE.equals(result.get(name)),
                                            ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
                                }
                                subscriber.onCompleted();
                            }
                        });
                launcher[0] = ask;
                ask.launch(asks.toArray(new String[0]));
            }
        });
    }
}
