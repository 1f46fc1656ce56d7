/*
 * Offers static greeting printers and instance probes for wall-clock direction, current Date
 * snapshots, wrapped failures and idle ten-step loops. The class declares no fields, so the
 * methods are independent and share no state. They can be called in any order on any instance.
 */
package com.solvevo.timing;

import java.util.Date;

public class ClockProbeF {
	/**
	 * Fixed output to System.out; the args array is never read.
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
	
	public static void printHelloEight(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Allocates a fresh Date for the current time on each call.
	 */
	public Date currentDateOne() {
		return new Date();
	}
	
	public void checkClockDirectionOne() {
		// The first of up to three readings; the condition order decides the printed line. With
		// before 300, second read 300 and third read 300, the stood-still message prints.
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			// Printed only when the wall clock moved backwards between the two readings.
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void throwWrappedFailureOne() {
		try {
			// Caught locally and rethrown as RuntimeException, which keeps this Exception as its
			// cause and lets the method skip a throws clause.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public Date currentDateTwo() {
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
	
	public void throwWrappedFailureTwo() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public Date currentDateThree() {
		return new Date();
	}
	
	public void throwWrappedFailureThree() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public Date currentDateFour() {
		return new Date();
	}
	
	public void throwWrappedFailureFour() {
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
		// Loops ten times, i from 0 to 9, doing nothing.
		for (int i = 0; i < 10; i++) {
			// NOOP
		}
	}
}
