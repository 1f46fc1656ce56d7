/*
 * Holds one clean type's scan state: a fixed type id, a ScanState and a flag that starts false.
 * Both mutable fields are volatile, so a write on one thread is visible to reads on others.
 * Nothing locks them, so a check followed by a set is not atomic.
 */
package app.cleaner.core;

/** Scan state of one clean type and whether it has been scanned once. */
public class ScanStatus {

    private final int scanFileType;
    private volatile ScanState status;
    private volatile boolean hasScannedOnce;

    public ScanStatus(int scanFileType, ScanState status) {
        this.scanFileType = scanFileType;
        this.status = status;
    }

    public int getScanFileType() {
        return scanFileType;
    }

    public ScanState getStatus() {
        return status;
    }

    public void setStatus(ScanState status) {
        this.status = status;
    }

    public boolean isHasScannedOnce() {
        return hasScannedOnce;
    }

    public void setHasScannedOnce(boolean hasScannedOnce) {
        this.hasScannedOnce = hasScannedOnce;
    }
}
