package app.cleaner.core;

/** Scan state of one clean type. */
public enum ScanState {
    waiting, scanning, done
}
