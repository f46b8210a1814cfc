// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2), which no registry serves in a support-library
// version: over the platform's permission check and request. request() emits once, true only when every permission
// asked for is granted; the answer of the system dialog comes back through a headless fragment of the activity.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity activity;

    public RxPermissions(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                boolean all = true;
                for (String permission : permissions) {
                    all &= isGranted(permission);
                }
                if (all) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                FragmentManager manager = activity.getSupportFragmentManager();
                PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
                if (fragment == null) {
                    fragment = new PermissionsFragment();
                    manager.beginTransaction().add(fragment, TAG).commitNow();
                }
                fragment.ask(permissions, emitter);
            }
        });
    }

    /** Asks the system and hands its answer to the waiting emitter. */
    public static class PermissionsFragment extends Fragment {
        private ObservableEmitter<Boolean> waiting;

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            waiting = emitter;
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != 42 || waiting == null) {
                return;
            }
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            ObservableEmitter<Boolean> emitter = waiting;
            waiting = null;
            emitter.onNext(all);
            emitter.onComplete();
        }
    }
}
