/*
 * Callback for a clicked FileInfo3, with a string and two integers.
 */
package app.cleaner.core;

public abstract interface PictureClickListener {
  public abstract void onPictureClick(FileInfo3 paramBean, String paramString, int paramInt1, int paramInt2);
}
