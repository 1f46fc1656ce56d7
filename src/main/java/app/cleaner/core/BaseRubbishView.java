/*
 * Marker view contract for rubbish screens that adds nothing to ActivityView.
 */
package app.cleaner.core;

public interface BaseRubbishView extends ActivityView {
}
