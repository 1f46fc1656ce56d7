/*
 * Serializable bean for one file in the picture-cleaning lists. It can also act as a group header:
 * childData holds nested FileInfo3 entries, and parentPosition ties a child back to its group.
 * Alongside the file data (path, thumbnail, size, creation time, state), it carries UI state such
 * as selection, the "best" mark, expand state and aggregated selection totals. Fields are public
 * and also have getters and setters, so both forms of access touch the same values.
 */
package app.cleaner.core;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class FileInfo3  extends FileInfo implements Serializable {
	/**
	 * Preformatted size text, stored separately from the numeric fileSize and not derived from it
	 * here.
	 */
	public String sizeStr;
    public String getSizeStr() {
        return sizeStr;
    }
    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }
    /**
     * Path of this entry; it is read and written through getBeanPath and setBeanPath.
     */
    public String mPath;
	public int fileId;
	public String thumPath;
	public String flage;
	public long fileSize;
	public long createDate;
	public int state;
	public int stateResId;
	public boolean isSelect=false;
	public boolean isBest=false;

	/**
	 * selectCount and selectSize are totals stored for a group; nothing here recomputes them when
	 * children change selection, so callers must keep them in step.
	 */
	public int selectCount;
	public long selectSize;
	public int openChild;
	public int openChildResId;
	public int parentPosition;
	/**
	 * Self-referential list that makes the bean a tree; for Java serialization to succeed, the
	 * List implementation used must itself be Serializable.
	 */
	public List<FileInfo3> childData;

	public String getBeanPath() {
		return mPath;
	}

	public void setBeanPath(String mPath) {
		this.mPath = mPath;
	}

	public int getFileId() {
		return fileId;
	}

	public void setFileId(int fileId) {
		this.fileId = fileId;
	}

	public String getThumPath() {
		return thumPath;
	}

	public void setThumPath(String thumPath) {
		this.thumPath = thumPath;
	}

	public String getFlage() {
		return flage;
	}

	public void setFlage(String bestMTagContent) {
		this.flage = bestMTagContent;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getStateResId() {
		return stateResId;
	}

	public void setStateResId(int stateDrawableResId) {
		this.stateResId = stateDrawableResId;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public int getSelectCount() {
		return selectCount;
	}

	public void setSelectCount(int selectCount) {
		this.selectCount = selectCount;
	}

	public long getSelectSize() {
		return selectSize;
	}

	public void setSelectSize(long selectSize) {
		this.selectSize = selectSize;
	}

	public int getOpenChild() {
		return openChild;
	}

	public void setOpenChild(int openChild) {
		this.openChild = openChild;
	}

	public int getOpenChildResId() {
		return openChildResId;
	}

	public void setOpenChildResId(int openChildResId) {
		this.openChildResId = openChildResId;
	}

	public int getParentPosition() {
		return parentPosition;
	}

	public void setParentPosition(int parentPosition) {
		this.parentPosition = parentPosition;
	}

	public List<FileInfo3> getChildData() {
		return childData;
	}

	public void setChildData(List<FileInfo3> childData) {
		this.childData = childData;
	}

public void spinBag(){
        for(int i = 0; i <21;i++){}
        }
public void spinBam(){
        for(int i = 0; i <57;i++){}
        }
public void spinBaq(){
        for(int i = 0; i <77;i++){}
        }

}
