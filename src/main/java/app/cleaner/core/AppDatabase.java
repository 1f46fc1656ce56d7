package app.cleaner.core;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The app's Room database (red packets and scanned files); AppDatabase_Impl is its implementation. */
@Database(entities = {RedPacket.class, FileInfo.class}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract RedPacketDao redPacketDao();

    public abstract FileInfoDao fileInfoDao();
}
