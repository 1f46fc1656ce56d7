/*
 * Holds static greeting printers, wall-clock direction checks, methods that always end in an
 * unchecked exception, and empty counting loops. Nothing here uses Date. No fields are declared,
 * so the methods share no state, need no setup and may be called in any order.
 */
package com.solvevo.timing;

public class ClockProbeD {
	/**
	 * Prints one fixed line; args is ignored, so null is accepted.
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
	
	public void checkClockDirectionOne() {
		// Taking the baseline before either comparison is what gives the checks meaning; each
		// condition then samples the clock again, so the two tests see different readings.
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			// Prints only if the system clock moved backwards between samples; currentTimeMillis
			// is not monotonic.
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void throwWrappedFailureOne() {
		try {
			// Thrown into its own catch, then rethrown wrapped as RuntimeException; getCause() on
			// what the caller receives returns this Exception with message Failed.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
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
	
	public void throwWrappedFailureFour() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void throwWrappedFailureFive() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void checkClockDirectionTwo() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			// Hit when the baseline and the third sample fall inside the same millisecond tick.
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void checkClockDirectionThree() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void throwWrappedFailureSix() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void checkClockDirectionFour() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void checkClockDirectionFive() {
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
		// Ten empty passes with i from 0 to 9; the counter is local and discarded on return.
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
		for (int i = 0; i < 10; i++) {
			// NOOP
		}
	}
	
	public void spinEmptyLoopSix() {
		for (int i = 0; i < 10; i++) {
			// NOOP
		}
	}
	
	public void spinEmptyLoopSeven() {
		for (int i = 0; i < 10; i++) {
			// NOOP
		}
	}
	
	public void spinEmptyLoopEight() {
		for (int i = 0; i < 10; i++) {
			// NOOP
		}
	}
	
	public void spinEmptyLoopNine() {
		// Same ten-step empty loop as the siblings above, with no result or side effect.
		for (int i = 0; i < 10; i++) {
			// NOOP
		}
	}
}
