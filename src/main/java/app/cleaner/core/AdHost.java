/*
 * A marker type: an ActivityView subtype that declares no members of its own.
 */
package app.cleaner.core;

public interface AdHost extends ActivityView {
}
