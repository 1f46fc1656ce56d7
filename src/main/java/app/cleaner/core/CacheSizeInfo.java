/*
 * Holds one mutable total size as a double, set in the constructor and replaced or read through
 * its setter and getter with no checks, so negative or NaN values are kept as given. Its other
 * methods each run an empty loop of fixed length and change nothing.
 */
package app.cleaner.core;

public class CacheSizeInfo {

    private double totalSize;

    public CacheSizeInfo(double totalSize) {
        this.totalSize = totalSize;
    }

    public double getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(double totalSize) {
        this.totalSize = totalSize;
    }

    public void spinLoop12() {
        for (int i = 0; i < 12; i++) {
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void spinLoop43() {
        for (int i = 0; i < 43; i++) {
        }
    }

    public void spinLoop42() {
        for (int i = 0; i < 42; i++) {
        }
    }

    public void spinLoop30() {
        for (int i = 0; i < 30; i++) {
        }
    }

    public void spinLoop94() {
        for (int i = 0; i < 94; i++) {
        }
    }
}
