/*
 * Bundles independent probes of the JVM wall clock and of exception wrapping, alongside console
 * greetings and empty counting loops. The class has no fields, so no method shares state with
 * another and calls may come in any order. Clock checks compare later currentTimeMillis readings
 * against a first one and print one of three messages.
 */
package com.solvevo.timing;

import java.util.Date;

public class ClockProbeA {
	/**
	 * Prints the fixed line without reading args, so null or an empty array is accepted.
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
	
	public void checkClockDirectionOne() {
		// Each branch condition takes its own fresh reading, so the two tests compare different
		// samples: with before 1000, a second read of 1000 fails the < test and a third read of
		// 1001 fails ==, printing the moving-forward line.
		long before = System.currentTimeMillis();
		// True only if the wall clock was set back between reads, as currentTimeMillis follows
		// system time.
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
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
	
	/**
	 * Each call allocates a new Date stamped with the current time to the millisecond.
	 */
	public Date currentDateOne() {
		return new Date();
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
	
	public Date currentDateTwo() {
		return new Date();
	}
	
	public void throwWrappedFailureOne() {
		try {
			// Raised and caught locally so it leaves as an unchecked RuntimeException whose cause
			// is this exception; the method therefore never returns normally and needs no throws
			// clause.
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
	
	public Date currentDateFive() {
		return new Date();
	}
	
	public Date currentDateSix() {
		return new Date();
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
	
	public void throwWrappedFailureTwo() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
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
		// Counts i from 0 to 9 with an empty body, producing no result or side effect.
		for (int i = 0; i < 10; i++) {
			// NOOP
		}
	}
}
