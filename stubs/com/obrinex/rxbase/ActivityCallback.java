// Stand-in for the maker's rxbase SDK (com.obrinex:rxbase 2.6.1, not public): activity lifecycle callbacks that the
// application registers and that publish every activity start and stop to the SDK parts (ReviewsManager).
package com.obrinex.rxbase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.subjects.PublishSubject;

public class ActivityCallback implements Application.ActivityLifecycleCallbacks {
    public static final PublishSubject<Activity> onStarted = PublishSubject.create();
    public static final PublishSubject<Activity> onStop = PublishSubject.create();

    @Override
    public void onActivityStarted(Activity activity) {
        onStarted.onNext(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        onStop.onNext(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
