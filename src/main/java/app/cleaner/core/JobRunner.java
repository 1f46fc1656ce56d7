/*
 * Turns callback-style JobActions into Flowables. The Flowable's source hands the job a handler
 * wrapping the emitter, and each end the job reports goes through endJob. endJob emits any
 * non-null result and completes the stream only when the job says it has finished. Static helpers
 * add io/main-thread scheduling, one retry, buffering and response-body reading.
 */
package app.cleaner.core;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

/** Runs JobActions as Flowables: a job ends through its JobCallback, which emits its result. */
public final class JobRunner {

    private static final String TAG = "JobRunner";

    private JobRunner() {
    }

    /** A Flowable that runs the job when subscribed and emits what the job ends with. */
    public static <T> Flowable<T> startJobWithCallBack(JobAction<T> job) {
        // With BUFFER, results the job reports before downstream requests them are queued rather
        // than dropped.
        return Flowable.create(new JobSource(job), BackpressureStrategy.BUFFER);
    }

    /** As startJobWithCallBack, with the job started after the delay. */
    public static <T> Flowable<T> startJobDelayWithCallBack(long delay, TimeUnit unit, JobAction<T> job) {
        Flowable<T> source = Flowable.create(new JobSourceAlt(job), BackpressureStrategy.BUFFER);
        // The job does not start until the delay has passed, because subscribing is what runs it.
        return source.delaySubscription(delay, unit);
    }

    /** Runs the upstream on io and delivers on the main thread. */
    public static FlowableTransformer rxSchedulerIo() {
        return SchedulerTransformer.instance;
    }

    static void emitJob(JobAction job, FlowableEmitter emitter) {
        job.doJob(new EndJobHandler(emitter));
    }

    static void emitJobAlt(JobAction job, FlowableEmitter emitter) {
        job.doJob(new JobEndRelay(emitter));
    }

    /** A job's end: emits its result (if any) and completes when the job says it finished. */
    static void endJob(FlowableEmitter emitter, Object result, boolean finished) {
        // After the subscriber cancels, later ends from the job are ignored instead of being
        // pushed to a cancelled emitter.
        if (emitter.isCancelled()) {
            return;
        }
        // A null result emits nothing but can still complete the stream. For example, endJob(e,
        // null, true) completes with no items.
        if (result != null) {
            emitter.onNext(result);
        }
        // With finished false the stream stays open, so the job can report more results through
        // the same callback.
        if (finished) {
            emitter.onComplete();
        }
    }

    static void relayEnd(FlowableEmitter emitter, Object result, boolean finished) {
        endJob(emitter, result, finished);
    }

    static void emitValue(Object value, FlowableEmitter emitter) {
        endJob(emitter, value, true);
    }

    static void emitValueTwo(Object value, FlowableEmitter emitter) {
        endJob(emitter, value, true);
    }

    static void applyTag(String tag, FlowableEmitter emitter) {
        endJob(emitter, tag, true);
    }

    static void logError(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    static void reportError(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    static Flowable wrapFlow(Flowable upstream) {
        // The upstream work runs on the io pool, and items are delivered on the Android main
        // thread.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    static Flowable wrapRetry(Flowable upstream) {
        // On the first error the upstream is subscribed again, so its work runs at most twice
        // before the error is passed on.
        return upstream.retry(1);
    }

    static Flowable wrapBackpressure(Flowable upstream) {
        return upstream.onBackpressureBuffer();
    }

    static Flowable mapFlowD(Flowable upstream) {
        return wrapFlow(upstream);
    }

    static Flowable mapFlowG(Flowable upstream) {
        return wrapFlow(upstream);
    }

    static Flowable mapFlowM(Flowable upstream) {
        return wrapFlow(upstream);
    }

    static Flowable mapFlowS(Flowable upstream) {
        return wrapFlow(upstream);
    }

    static Flowable mapFlowU(Flowable upstream) {
        return wrapFlow(upstream);
    }

    static Flowable mapFlowV(Flowable upstream) {
        return wrapFlow(upstream);
    }

    static Object mapApiResponseK(ApiResponse response) {
        // The response is returned as it is.
        return response;
    }

    static Object mapApiResponseO(ApiResponse response) {
        return response;
    }

    static Object mapResult(ApiResponse response) {
        return response;
    }

    /** The response's text. */
    static Object mapResponseBody(ResponseBody body) {
        return parseBody(body);
    }

    static String parseBody(ResponseBody body) {
        try {
            // This reads the whole body as text.
            return body.string();
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, so it can leave a mapping function
            // and reach the stream as an error.
            throw Exceptions.propagate(e);
        }
    }
}
