package app.cleaner.core;

import java.util.List;

public interface SameImgView extends BaseView {

    void refreshSameImg(long cleanSize, List<PictureData> pictureData);

    List<PictureData> getSimilarList();
}
