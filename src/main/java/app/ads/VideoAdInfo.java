/*
 * Gson-mapped data holder whose accessors only read and write its two public fields; a key missing
 * from the JSON leaves its field null.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the video_id and video_unit_id JSON values, mapped through SerializedName.
 */
public class VideoAdInfo {

    @SerializedName("video_id")
    public String videoId;
    @SerializedName("video_unit_id")
    public String videoUnitId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUnitId() {
        return videoUnitId;
    }

    public void setVideoUnitId(String videoUnitId) {
        this.videoUnitId = videoUnitId;
    }
}
