package app.cleaner.core;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A received red packet (Room table RedPackets): where from, from whom, when. */
@Entity(tableName = "RedPackets")
public class RedPacket {
    @PrimaryKey
    public long id;
    public String fromPlatform;
    public String fromUser;
    public long dateTime;

    public RedPacket() {
    }
}
