/*
 * Wraps the Play in-app review API as a single shared instance. Construction starts fetching a
 * ReviewInfo token and watches activity start and stop events, turning those of
 * PlayCoreDialogWrapperActivity into appear and disappear signals. showReview launches the flow
 * with the fetched token and signals a failed launch. setReviewListener combines each signal with
 * the latest listener so the matching callback is called.
 */
package com.obrinex.reviewsmanager;

import android.app.Activity;

import com.obrinex.rxbase.ActivityCallback;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.utils.Logger;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class ReviewsManager extends Wrapper {
    private static final String TAG = "eco-reviews-manager";
    private final ReviewManager manager;
    /**
     * BehaviorSubject replays the most recent listener to new subscribers, so chains subscribed
     * after onNext still receive it.
     */
    private final BehaviorSubject<ReviewListener> listenerAdded = BehaviorSubject.create();
    /**
     * PublishSubjects do not replay, so an event emitted while no listener chain is subscribed is
     * lost.
     */
    private final PublishSubject<Boolean> reviewWillAppear = PublishSubject.create();
    private final PublishSubject<Boolean> reviewDidDisappear = PublishSubject.create();
    private final PublishSubject<Boolean> launchFail = PublishSubject.create();
    private static ReviewsManager instance = null;
    private ReviewInfo reviewInfo;
    private Disposable disposable;
    /**
     * Written from the request's completion callback, and volatile so readers on other threads see
     * the latest value.
     */
    volatile private boolean reviewReadyToShow;

    private ReviewsManager(Activity activity) {
        manager = ReviewManagerFactory.create(activity);

        // requestReview is called only here, so each instance fetches at most one token.
        requestReview();

        // Matches by exact class, so only the Play Core dialog wrapper activity triggers these
        // signals.
        ActivityCallback.onStarted
                .filter(activity1 -> activity1.getClass().equals(PlayCoreDialogWrapperActivity.class))
                .doOnNext(activity1 -> Logger.v(TAG, "review activity is opened"))
                .doOnNext(activity1 -> reviewWillAppear.onNext(true))
                .subscribe();

        ActivityCallback.onStop
                .filter(activity1 -> activity1.getClass().equals(PlayCoreDialogWrapperActivity.class))
                .doOnNext(activity1 -> Logger.v(TAG, "review activity is closed"))
                .doOnNext(activity1 -> reviewDidDisappear.onNext(true))
                .subscribe();
    }

    /**
     * The Activity from the first call creates the ReviewManager, and later arguments are ignored.
     */
    public static synchronized ReviewsManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new ReviewsManager(activity);
        }
        return instance;
    }

    public void unsetReviewListener() {
        // Stops delivery, but listenerAdded keeps the old listener until a new one is set.
        if (disposable != null) disposable.dispose();
    }

    public void setReviewListener(ReviewListener listener) {
        if (listener != null) {
            // The old chains go first, so they cannot pair their last event with the new listener.
            if (disposable != null) disposable.dispose();

            listenerAdded.onNext(listener);

            // combineLatest emits only once both sources have emitted, so after
            // launchFail.onNext(true) the chain yields the current listener and calls its
            // reviewError.
            disposable = Observable.merge(
                    Observable.combineLatest(
                            launchFail, listenerAdded,
                            (aBoolean, reviewListener) -> reviewListener)
                            .doOnNext(ReviewListener::reviewError),
                    Observable.combineLatest(
                            reviewWillAppear, listenerAdded,
                            (aBoolean, reviewListener) -> reviewListener)
                            .doOnNext(ReviewListener::reviewWillAppear),
                    Observable.combineLatest(
                            reviewDidDisappear, listenerAdded,
                            (aBoolean, reviewListener) -> reviewListener)
                            .doOnNext(ReviewListener::reviewDidDisappear)).subscribe();
        } else {
            Logger.e(TAG, "listener is null");
        }
    }

    public void showReview(Activity activity) {
        if (reviewInfo != null) {
            // Single.just only carries the work onto the main thread for launchReviewFlow.
            Single.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(test -> manager.launchReviewFlow(activity, reviewInfo))
                    .doOnSuccess(task -> task.addOnCompleteListener(task1 -> {
                        Logger.v(TAG, "complete");
                        if (task1.isSuccessful()) {
                            Logger.v(TAG, "success");
                        } else {
                            Logger.v(TAG, task1.getException());
                            // Reaches the listener only if setReviewListener has subscribed a
                            // chain.
                            launchFail.onNext(true);
                        }
                    })).subscribe();
        } else {
            // Reached while the request is pending or after it failed, and nothing is emitted to
            // the listener here.
            Logger.e(TAG, "reviewInfo -> null");
        }
    }

    private void requestReview() {
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // The token is stored before the volatile flag is set, so a reader that sees true
                // also finds the token.
                reviewInfo = task.getResult();
                reviewReadyToShow = true;
            } else {
                reviewReadyToShow = false;
            }
        });
    }

    public synchronized boolean isReviewReadyToShow(){
        // Reflects only the constructor's request, and nothing resets it after a launch.
        return reviewReadyToShow;
    }
}
