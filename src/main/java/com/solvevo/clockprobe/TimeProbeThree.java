/*
 * Provides methods that print a greeting, create Date objects for the current time, compare clock
 * readings, throw a wrapped exception or loop ten times with no effect; the Date factories are the
 * largest group. None of them touch shared state, so they can be invoked in any order.
 */
package com.solvevo.clockprobe;

import java.util.Date;

public class TimeProbeThree {

    public TimeProbeThree() {
        super();
    }

    /**
     * args is ignored; each call prints one "Hello" line.
     */
    public static void printHelloOne(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(final String[] args) {
        System.out.println("Hello");
    }

    /**
     * A new Date is built per call from the current millisecond time, so modifying one result
     * never alters another.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public void checkClockOne() {
        final long expected = System.currentTimeMillis();
        // Runs only if a later reading is below the baseline, which happens when the wall clock is
        // moved back between calls.
        if (System.currentTimeMillis() < expected) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expected) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            // Turns the checked Exception into an unchecked one with it as cause, so every call
            // throws RuntimeException.
            throw new RuntimeException(error);
        }
    }

    public void checkClockTwo() {
        final long expected = System.currentTimeMillis();
        if (System.currentTimeMillis() < expected) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expected) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public Date currentDateThree() {
        return new Date();
    }

    public Date currentDateFour() {
        return new Date();
    }

    public Date currentDateFive() {
        return new Date();
    }

    public Date currentDateSix() {
        return new Date();
    }

    public Date currentDateSeven() {
        return new Date();
    }

    public Date currentDateEight() {
        return new Date();
    }

    public Date currentDateNine() {
        return new Date();
    }

    public void spinTenTimesSix() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spinTenTimesSeven() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spinTenTimesEight() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public Date currentDateTen() {
        return new Date();
    }

    public void spinTenTimesOne() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spinTenTimesTwo() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spinTenTimesThree() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spinTenTimesFour() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    /**
     * Ten empty iterations, i from 0 to 9; returns with no output.
     */
    public void spinTenTimesFive() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }
}
