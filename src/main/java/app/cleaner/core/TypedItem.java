/*
 * Item that reports an int type for callers to branch on.
 */
package app.cleaner.core;

public interface TypedItem {
  int getItemType();
}
