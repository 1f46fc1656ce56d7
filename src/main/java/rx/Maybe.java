package rx;

import java.io.Serializable;

/** A value that may be absent; subscribe runs a consumer only when it is present. */
public final class Maybe<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Maybe<?> EMPTY = new Maybe<>(null);

    private final T value;

    private Maybe(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> empty() {
        return (Maybe<T>) EMPTY;
    }

    /** Wraps the value; a null gives an empty Maybe. */
    public static <T> Maybe<T> of(T value) {
        return value == null ? empty() : new Maybe<>(value);
    }

    public static <T> Maybe<T> ofNullable(T value) {
        return of(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new java.util.NoSuchElementException("empty");
        }
        return value;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public T orDefault(T other) {
        return orElse(other);
    }

    public void subscribe(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
