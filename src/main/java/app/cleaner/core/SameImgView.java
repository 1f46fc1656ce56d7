/*
 * View contract that receives similar-image results and supplies the current similar list.
 */
package app.cleaner.core;

import java.util.List;

public interface SameImgView extends ActivityView {

    void refreshSameImg(long cleanSize, List<PictureData> pictureData);

    List<PictureData> getSimilarList();
}
