package app.cleaner.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/** Rx helpers for view animation (also known as RxAnimHelper). */
public final class RxUtils {

    private static final String TAG = "RxUtils";

    private RxUtils() {
    }

    /**
     * One view and the animator to play on it: {@link #play()} runs it as a job that emits the view
     * when the animation ends; {@link #bind} starts and cancels it from a stream of actions.
     */
    public static final class RxAnimRequest {

        public enum AnimActionEnum {
            START,
            CANCEL
        }

        private final View view;
        private final Animator animator;
        private Disposable running;

        public RxAnimRequest(View view, Animator animator) {
            this.view = view;
            this.animator = animator;
        }

        /** START plays the animation (again), CANCEL stops it; a failing stream is reported. */
        public Disposable bind(Observable<AnimActionEnum> actions) {
            return actions.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AnimActionConsumer(this), AnimErrorReporter.INSTANCE);
        }

        /** Plays on the main thread; emits the view and completes when the animation ends. Disposing cancels it. */
        public Flowable<View> play() {
            final AnimViewJob job = new AnimViewJob(this, view);
            return Flowable.<View>create(emitter -> {
                emitter.setCancellable(animator::cancel);
                job.doJob((result, end) -> {
                    emitter.onNext((View) result);
                    if (end) {
                        emitter.onComplete();
                    }
                });
            }, BackpressureStrategy.LATEST).subscribeOn(AndroidSchedulers.mainThread());
        }

        public static void handleAction(RxAnimRequest request, AnimActionEnum action) {
            if (request.running != null) {
                request.running.dispose();
                request.running = null;
            }
            if (action == AnimActionEnum.START) {
                request.running = request.play().subscribe(view -> { }, RxAnimErrorLogger.INSTANCE);
            }
        }

        public static void runAnimation(RxAnimRequest request, final View view, final JobCallback callback) {
            request.animator.setTarget(view);
            request.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animation.removeListener(this);
                    callback.endJob(view, true);
                }
            });
            request.animator.start();
        }

        public static void reportError(Throwable e) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }

        public static void logError(Throwable e) {
            Log.w(TAG, String.valueOf(e.getMessage()), e);
        }
    }
}
