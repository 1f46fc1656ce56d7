package app.cleaner.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * App-wide event bus over an Rx subject: post an event, observe events of a type.
 */
public class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static AppEventBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return subject.ofType(type);
    }
}
