/*
 * Room entity for one file row: each public field maps to the named column, and the getters and
 * setters read and write the same fields.
 */
package app.cleaner.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** One scanned file of a clean type, stored in table FileInfo. */
@Entity(tableName = "FileInfo", indices = {@Index("clean_type")})
public class FileInfo {

    // The path is the key, so the table has one row per path, and the DAO's insert replaces an
    // existing row with the same path.
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "path")
    public String path = "";

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "package_name")
    public String packageName;

    @ColumnInfo(name = "clean_type")
    public int cleanType;

    @ColumnInfo(name = "size")
    public long size;

    // Stamp of the pass that wrote the row; deleteOldData removes rows of a type whose stamp
    // differs from the one it is given.
    @ColumnInfo(name = "update_data_time")
    public long updateDataTime;

    @ColumnInfo(name = "last_modified")
    public long lastModified;

    // The DAO stores this as 1 or 0 and reads any nonzero value back as true.
    @ColumnInfo(name = "is_directory")
    public boolean isDirectory;

    public FileInfo() {
    }

    @NonNull
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        // Null becomes an empty string, because the key column is declared non-null.
        this.path = path == null ? "" : path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getCleanType() {
        return cleanType;
    }

    public void setCleanType(int cleanType) {
        this.cleanType = cleanType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getUpdateDataTime() {
        return updateDataTime;
    }

    public void setUpdateDataTime(long updateDataTime) {
        this.updateDataTime = updateDataTime;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public void setDirectory(boolean directory) {
        isDirectory = directory;
    }
}
