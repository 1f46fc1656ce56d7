/*
 * Room entity and Parcelable for one stored news item, mapped to the push_news table with id as
 * its primary key. Room builds rows through the no-argument constructor and the setters, since the
 * other constructors are marked @Ignore. fromPayload copies an Article into a new instance.
 * writeToParcel and the Parcel constructor together carry all six fields through a Parcel.
 */
package app.main;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.facade.Article;

@Entity(tableName = "push_news")
public class PushNews implements Parcelable {

    /**
     * Starts as an empty string so the non-null primary key has a value before setId is called.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private String id = "";

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "desc")
    private String description;

    @ColumnInfo(name = "img_url")
    private String imageUrl;

    @ColumnInfo(name = "detail_url")
    private String detailUrl;

    /**
     * Set in milliseconds by NewsRepository.saveNews before the insert is queued. Items built by
     * fromPayload or the field constructor keep 0 until it is set.
     */
    @ColumnInfo(name = "create_time")
    private long createTime;

    public PushNews() {
    }

    @Ignore
    public PushNews(@NonNull String id, String title, String description, String imageUrl, String detailUrl) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.detailUrl = detailUrl;
    }

    @Ignore
    public static PushNews fromPayload(Article data) {
        // A null article yields null rather than an empty entity, so callers must handle a null
        // return.
        if (data == null)
            return null;

        PushNews item = new PushNews();

        item.setId(data.getId());
        item.setTitle(data.getTitle());
        // The article's text becomes the description, which is stored in the desc column.
        item.setDescription(data.getText());
        item.setImageUrl(data.getImgUrl());
        item.setDetailUrl(data.getDetailUrl());

        return item;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Ignore
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public void idleBrief() {
        for (int i = 0; i < 35; i++) {
        }
    }

    @Ignore
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order here must match the reads in PushNews(Parcel): id, title, description,
        // imageUrl, detailUrl, then createTime. Changing one side alone puts values into the wrong
        // fields when unparcelling.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(detailUrl);
        dest.writeLong(createTime);
    }

    public void idleExtended() {
        for (int i = 0; i < 96; i++) {
        }
    }

    public static final Parcelable.Creator<PushNews> CREATOR
            = new Parcelable.Creator<PushNews>() {
        @Override
        public PushNews createFromParcel(Parcel in) {
            return new PushNews(in);
        }

        @Override
        public PushNews[] newArray(int size) {
            return new PushNews[size];
        }
    };

    @Ignore
    public PushNews(Parcel in) {

        id = in.readString();
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        detailUrl = in.readString();
        createTime = in.readLong();
    }
}
