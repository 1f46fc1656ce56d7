package timer;

/** Owner of a countdown: hears each tick the timer's Rx stream emits. */
public interface TimerTarget {
    void onTick(long value);
}
