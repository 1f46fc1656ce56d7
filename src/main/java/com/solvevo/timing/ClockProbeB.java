/*
 * Collects independent probes: greetings printed to standard output, wall-clock direction checks,
 * fresh Date snapshots, checked failures rethrown as unchecked, and empty ten-step loops. No
 * fields exist, so nothing is shared between methods or instances. No call order matters, and no
 * method depends on another having run.
 */
package com.solvevo.timing;

import java.util.Date;

public class ClockProbeB {
	/**
	 * Static and argument-independent: every call prints the same line, whatever args holds.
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
		// Baseline for the comparisons; later readings are taken inside each condition. If the
		// clock advances between the < test and the == test, for example 500, 500, 501, neither
		// earlier branch matches and the forward message is printed.
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void throwWrappedFailureOne() {
		try {
			// Wrapping via RuntimeException(Throwable) keeps the original as getCause(), and the
			// wrapper's message becomes the cause's toString, here java.lang.Exception: Failed.
			// Callers see only an unchecked exception.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Returns a new Date per call; callers may mutate it without affecting other calls.
	 */
	public Date currentDateOne() {
		return new Date();
	}
	
	public Date currentDateTwo() {
		return new Date();
	}
	
	public void throwWrappedFailureTwo() {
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
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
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
	
	public void checkClockDirectionFour() {
		long before = System.currentTimeMillis();
		// A system clock adjusted backwards between the two reads is the only way this branch
		// runs.
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public Date currentDateThree() {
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
	
	public Date currentDateFour() {
		return new Date();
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
		// Ten empty iterations, i from 0 through 9; nothing is computed or returned.
		for (int i = 0; i < 10; i++) {
			// NOOP
		}
	}
}
