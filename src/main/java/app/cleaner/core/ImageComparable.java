/*
 * Contract for images that compute a similarity value from a string argument and compare it
 * against another ImageComparable.
 */
package app.cleaner.core;

public abstract interface ImageComparable {
  public abstract void calculateImgSimilar(String paramString);
  
  public abstract boolean isSimilar(ImageComparable paramImageComparable);
}
