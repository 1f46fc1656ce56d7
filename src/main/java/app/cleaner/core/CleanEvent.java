package app.cleaner.core;

import java.util.List;

/** Event of the clean bus: the files of a clean type after a query, or the files a delete removed. */
public class CleanEvent {

    public enum OperateType {
        query, delete
    }

    public final int mCleanType;
    public OperateType mOperateType = OperateType.query;
    public final ScanStatus mScanStatus;
    public final List<FileInfo> mInfoList;

    public CleanEvent(int cleanType, List<FileInfo> infoList, ScanStatus scanStatus) {
        mCleanType = cleanType;
        mInfoList = infoList;
        mScanStatus = scanStatus;
    }

    /** A new delete event of the same type carrying the deleted files. */
    public static CleanEvent convertToDeleteInstance(CleanEvent event, List<FileInfo> deleted) {
        CleanEvent res = new CleanEvent(event.mCleanType, deleted, event.mScanStatus);
        res.mOperateType = OperateType.delete;
        return res;
    }
}
