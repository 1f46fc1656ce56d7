/*
 * Provides static greeting printers, one-off clock direction checks, fresh Date snapshots,
 * unchecked failures and empty loops. Without fields, each method is self-contained and its
 * outcome depends only on the clock or on nothing at all. Calls may come in any order and on any
 * instance.
 */
package com.solvevo.timing;

import java.util.Date;

public class ClockProbeE {
	/**
	 * Always prints the same line; args plays no part.
	 */
	public static void printHelloOne(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloTwo(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloThree(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloFour(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloFive(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloSix(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloSeven(String[] args) {
		System.out.println("Hello");
	}
	
	public void throwWrappedFailureOne() {
		try {
			// Rethrown as an unchecked RuntimeException with this as its cause, so every call of
			// this method ends by throwing.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void checkClockDirectionOne() {
		// Baseline sample; up to two more are taken by the conditions. Example: 7000 then 6999
		// prints the time-travel line after only two readings, skipping the third.
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void throwWrappedFailureTwo() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void throwWrappedFailureThree() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public Date currentDateOne() {
		// New Date object per call, set to the current millisecond.
		return new Date();
	}
	
	public void throwWrappedFailureFour() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public Date currentDateTwo() {
		return new Date();
	}
	
	public void throwWrappedFailureFive() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void throwWrappedFailureSix() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void throwWrappedFailureSeven() {
		try {
			// Same wrapping as above; the caller sees RuntimeException, never the checked
			// Exception itself.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public Date currentDateThree() {
		return new Date();
	}
	
	public Date currentDateFour() {
		return new Date();
	}
	
	public void checkClockDirectionTwo() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void spinEmptyLoopOne() {
		for (int i = 0; i < 10; i++) {
			// NOOP
		}
	}
	
	public void spinEmptyLoopTwo() {
		for (int i = 0; i < 10; i++) {
			// NOOP
		}
	}
	
	public void spinEmptyLoopThree() {
		for (int i = 0; i < 10; i++) {
			// NOOP
		}
	}
	
	public void spinEmptyLoopFour() {
		for (int i = 0; i < 10; i++) {
			// NOOP
		}
	}
	
	public void spinEmptyLoopFive() {
		// Iterates i through 0 to 9 with nothing in the body.
		for (int i = 0; i < 10; i++) {
			// NOOP
		}
	}
}
