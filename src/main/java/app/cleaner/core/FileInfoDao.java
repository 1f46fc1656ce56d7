/*
 * Room data-access interface over the FileInfo table, with Room generating the implementation. It
 * saves scanned file records, reads them back by clean type or path with the largest first, totals
 * their sizes, and removes rows. A refresh can write records stamped with one update_data_time and
 * then call deleteOldData with that stamp to drop the rest of that type.
 */
package app.cleaner.core;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface FileInfoDao {

    /**
     * REPLACE makes a conflicting row get overwritten rather than aborting the whole insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFileInfo(List<FileInfo> files);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateFileInfo(List<FileInfo> files);

    @Query("SELECT * FROM FileInfo WHERE clean_type == :cleanType ORDER BY size DESC")
    List<FileInfo> getDataByCleanType(int cleanType);

    @Query("SELECT * FROM FileInfo WHERE path == :path ORDER BY size DESC")
    List<FileInfo> getDataByCleanPath(String path);

    /**
     * Rows matching any of the five types are returned; repeating a type narrows the set.
     */
    @Query("SELECT * FROM FileInfo WHERE clean_type == :t1 OR clean_type == :t2 OR clean_type == :t3 OR clean_type == :t4 OR clean_type == :t5")
    List<FileInfo> getDataByCleanTypes(int t1,int t2,int t3,int t4,int t5);

    @Delete
    void deleteData(List<FileInfo> files);

    /**
     * For example, after rows are saved with stamp 500, rows of that type still stamped 400 are
     * deleted.
     */
    @Query("DELETE FROM FILEINFO WHERE clean_type == :cleanType AND update_data_time != :updateDataTime")
    void deleteOldData(int cleanType, long updateDataTime);

    @Query("SELECT sum(size) FROM FileInfo WHERE clean_type == :cleanType1")
    long getDataSize(int cleanType1);

    @Query("SELECT * FROM FileInfo")
    List<FileInfo> getAllData();

    @Query("SELECT sum(size) FROM FileInfo WHERE clean_type == :cleanType1 OR clean_type == :cleanType2 OR clean_type == :cleanType3 OR clean_type == :cleanType4 OR clean_type == :cleanType5")
    long getDataSize(int cleanType1,int cleanType2,int cleanType3,int cleanType4,int cleanType5);

    @Query("SELECT sum(size) FROM FileInfo WHERE clean_type == :cleanType1 OR clean_type == :cleanType2 OR clean_type == :cleanType3 OR clean_type == :cleanType4")
    long getDataSize(int cleanType1,int cleanType2,int cleanType3,int cleanType4);

    /**
     * BETWEEN is inclusive, so types 2 to 4 cover 2, 3 and 4.
     */
    @Query("SELECT sum(size) FROM FileInfo WHERE clean_type BETWEEN :startType AND :endType")
    long getDataSize(int startType,int endType);
}
