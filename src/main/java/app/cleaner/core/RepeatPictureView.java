/*
 * View contract through which RepeatPicturePresenter pushes results: partial groups during a scan,
 * then the final list.
 */
package app.cleaner.core;

import java.util.List;

public abstract interface RepeatPictureView extends ActivityView {
	public abstract void refreshListOnProgress(PictureGroupBean pictureGroupBean, List<FileInfo3> similar_picture_list);

	public abstract void refreshListInEnd(List<FileInfo3> listData);
}
