package app.cleaner.core;

/** An item a scan reports to its ScanListener / ScanGroupListener. */
public class ScanItem {
}
