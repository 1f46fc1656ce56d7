/*
 * Marker screen contract for the splash ad; it adds no methods to ActivityView.
 */
package app.cleaner.core;

public interface SplashAdView extends ActivityView {
}
