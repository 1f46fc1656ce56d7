/*
 * Item that exposes a list of child items of type T.
 */
package app.cleaner.core;

import java.util.List;

public interface ExpandableItem<T> {
  List<T> getSubItems();
}
