package app.cleaner.core;

/** Receiver of an Rx integer result and of a typed long result (via IntegerResultHandler / LongResultHandler). */
public interface ResultHost {

    void onResult(int value);

    void onResult(int type, long value);

    static void onIntResult(ResultHost host, Integer value) {
        host.onResult(value);
    }

    static void onLongResult(ResultHost host, int type, Long value) {
        host.onResult(type, value);
    }
}
