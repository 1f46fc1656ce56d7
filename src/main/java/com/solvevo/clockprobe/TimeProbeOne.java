/*
 * Holds independent demonstration methods: seven static greeting printers and instance methods
 * that return the current Date, compare clock readings, throw a wrapped exception or spin an empty
 * loop. No fields exist, so every call starts from the same state and no result depends on what
 * ran before.
 */
package com.solvevo.clockprobe;

import java.util.Date;

public class TimeProbeOne {

    public TimeProbeOne() {
        // Calls Object's constructor and nothing else, since the class keeps no state.
        super();
    }

    /**
     * The parameter is ignored; each call prints "Hello" on its own line whatever array, null
     * included, is passed.
     */
    public static void printHelloFive(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOne(final String[] args) {
        System.out.println("Hello");
    }

    /**
     * Compares a fresh clock reading with one taken just before; the else-if reads the clock yet
     * again, so the equality test can fail even when the previous reading matched the baseline.
     */
    public void checkClockOne() {
        final long expected = System.currentTimeMillis();
        if (System.currentTimeMillis() < expected) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expected) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new mutable Date for the present millisecond, so callers never share
     * an instance.
     */
    public Date currentDateOne() {
        return new Date();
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

    public void checkClockThree() {
        final long expected = System.currentTimeMillis();
        if (System.currentTimeMillis() < expected) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expected) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateFour() {
        return new Date();
    }

    public Date currentDateFive() {
        return new Date();
    }

    public void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            // The checked Exception is always caught here and wrapped, so the call ends in a
            // RuntimeException whose cause carries the message "Failed".
            throw new RuntimeException(error);
        }
    }

    public void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public Date currentDateSix() {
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

    public void spinTenTimesFive() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spinTenTimesSix() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    /**
     * Ten iterations of an empty statement, i from 0 to 9; the method has no output and returns
     * nothing.
     */
    public void spinTenTimesSeven() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }
}
