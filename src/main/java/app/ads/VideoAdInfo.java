package app.ads;

import app.json.JsonKey;

/**
 * Holds the video_id and video_unit_id JSON values, mapped through JsonKey.
 */
public class VideoAdInfo {

    @JsonKey("video_id")
    public String videoId;
    @JsonKey("video_unit_id")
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
