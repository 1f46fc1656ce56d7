/*
 * Declares Room queries on the RedPackets table. Each read exists in two forms: a Flowable that
 * emits the current rows and emits again after every change to the table, and a blocking array
 * version that returns a single snapshot. Inserts and updates replace on conflict, and deletes
 * match rows by primary key.
 */
package app.cleaner.core;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

@Dao
public interface RedPacketDao {
    /**
     * 查询所有红包
     */
    @Query("SELECT * from RedPackets")
    Flowable<List<RedPacket>> loadRedPackets();

    /***
     * 指定平台与用户的红包
     * @param fromPlatform 平台
     * @param fromUser 用户id
     */
    @Query("SELECT * FROM RedPackets WHERE fromUser =:fromUser AND fromPlatform=:fromPlatform")
    Flowable<List<RedPacket>> loadRedPacketsBy(int fromPlatform, int fromUser);

    /**
     * 查询所有红包
     */
    @Query("SELECT * FROM RedPackets")
    RedPacket[] loadAllRedPackets();

    /***
     * 指定平台与用户的红包
     * @param fromPlatform 平台
     * @param fromUser 用户id
     */
    @Query("SELECT * FROM RedPackets WHERE fromUser =:fromUser AND fromPlatform=:fromPlatform")
    RedPacket[] loadAllRedPacketsBy(int fromPlatform, int fromUser);

    /**
     * REPLACE deletes the conflicting row before inserting, so inserting an existing key
     * overwrites that row.
     */
    @Insert(onConflict = REPLACE)
    void insertRedPacket(RedPacket redPacket);

    @Insert(onConflict = REPLACE)
    void insertRedPackets(RedPacket... redPackets);

    /**
     * Returns the number of rows changed, which is 0 when no row has this primary key.
     */
    @Update(onConflict = REPLACE)
    int updateRedPacket(RedPacket redPacket);

    @Update(onConflict = REPLACE)
    int updateRedPackets(RedPacket... redPackets);

    @Delete
    void deleteRedPacket(RedPacket redPacket);

    @Delete
    void deleteRedPackets(RedPacket... redPackets);

    /**
     * Emits a new count whenever the table changes; after deleteAll, for example, it emits 0.
     */
    @Query("SELECT count() FROM RedPackets")
    Flowable<Integer> getRedPacketCount();

    @Query("DELETE FROM RedPackets")
    void deleteAll();

    @Query("SELECT * FROM RedPackets WHERE fromUser == :fromUser")
    Flowable<List<RedPacket>> loadRedPacketsByFromUser(String fromUser);

    @Query("SELECT * FROM RedPackets WHERE fromUser == :fromUser")
    RedPacket[] loadAllRedPacketsByFromUser(String fromUser);
}
