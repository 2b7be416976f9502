// Stand-in for RxPermissions 0.7 (com.tbruyelle.rxpermissions:rxpermissions, not served): asks
// Android for runtime permissions and emits, through an RxJava 1 Observable, whether all of them
// are granted. The request goes through the activity's ActivityResultRegistry, so the answer
// comes back in the activity's onRequestPermissionsResult.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {

    private static int requestCount;

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    /** context should be the activity that asks; another context can only report what is granted. */
    public static RxPermissions getInstance(Context context) {
        // Each call makes a new instance, whereas RxPermissions 0.7 hands out one shared instance.
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // With a context that is not a ComponentActivity, this only emits the current
                // grant state and asks nothing, unlike RxPermissions, which asks through its own
                // activity from any context.
                if (allGranted(permissions) || !(context instanceof ComponentActivity)) {
                    emit(subscriber, allGranted(permissions));
                    return;
                }
                final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<String[]> request = ((ComponentActivity) context).getActivityResultRegistry()
                        .register("RxPermissions#" + (++requestCount),
                                new ActivityResultContracts.RequestMultiplePermissions(),
                                new ActivityResultCallback<Map<String, Boolean>>() {
                                    @Override
                                    public void onActivityResult(Map<String, Boolean> result) {
                                        launcher[0].unregister();
                                        emit(subscriber, !result.isEmpty() && !result.containsValue(false));
                                    }
                                });
                launcher[0] = request;
                request.launch(permissions);
            }
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void emit(Subscriber<? super Boolean> subscriber, boolean granted) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }
}
