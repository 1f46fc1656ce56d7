/*
 * Contract for the clean screen's view; it adds no methods beyond ActivityView.
 */
package app.cleaner.core;

public interface CleanView extends ActivityView {
}
