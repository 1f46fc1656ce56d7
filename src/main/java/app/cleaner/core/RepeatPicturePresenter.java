/*
 * Presenter for the duplicate and similar picture screen, driven by RepeatFileManager's shared
 * state. initData checks two permissions, then picks one of three paths. If a scan has finished,
 * cached list data is reloaded on a worker thread and posted to the view. If no scan holds the
 * lock, an observer is registered under a key and a scan is started, and progress and final
 * results stream to the view. If a scan is already running, a poller waits for the lock to clear.
 * onPresenterDestroy unregisters the observer under the same key, so registration and removal must
 * use matching keys.
 */
package app.cleaner.core;

import android.os.Handler;
import android.os.Message;

import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class RepeatPicturePresenter extends BasePresenter2<RepeatPictureView> {

	/**
	 * Message codes for mHandler: 666 is sent on each polling tick, and 667 is sent once when the
	 * scan lock is released.
	 */
	private static final int LOADING_REPEAT_PICTURE = 666;
	private static final int LOADED_REPEAT_PICTURE_SUCCESS = 667;
	/**
	 * Polling interval in milliseconds, giving about ten LOADING messages per second while another
	 * scan holds the lock.
	 */
	private static final int SEND_UPDATE_TASK_TIME_INTERVAL = 100;

	private List<FileInfo3> mListData = new ArrayList<>();

	public RepeatPicturePresenter(LifecycleProvider<ActivityEvent> lifecycle) {
		super(lifecycle);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case LOADING_REPEAT_PICTURE:
					loadingRepeatPicture();
					break;
				case LOADED_REPEAT_PICTURE_SUCCESS:
					loadedRepeatPictureSuccess();
					break;
			}
		}
	};

	private void loadedRepeatPictureSuccess() {
		mListData = new ArrayList<>();
		// The returned list replaces mListData, and the same list is pushed back into
		// RepeatFileManager so presenter and manager share one instance.
		mListData = RepeatFileManager.getInstance().getBeforeListData(mListData);
		RepeatFileManager.getInstance().setListData(mListData);
		setListDataRecycleView();
	}

	private void setListDataRecycleView() {
	}

	/**
	 * Reading runs on a new thread, and only the view refresh hops back with
	 * ThreadUtils.postUiThread, because view methods must run on the UI thread.
	 */
	private void startReadDataFromSp() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				RepeatFileManager.getInstance().getBeforeListData(mListData);
				RepeatFileManager.getInstance().setListData(mListData);
				ThreadUtils.postUiThread(new Runnable() {
					@Override
					public void run() {
						viewModel.refreshListInEnd(RepeatFileManager.getInstance().getListData());
					}
				});
			}
		}).start();
	}

	private void startScanningTaskOrUpdateUI() {
		// The lock tells whether a scan is already running; this path only registers and starts
		// when it is free, so two scans are never launched from here.
		if (!RepeatFileManager.getInstance().getScanningTaskLock()) {
			RepeatFileManager.getInstance().registerObserver(AppCipher.decrypt(""), new AppScanObservers.SimilarPictureObserver() {
				@Override
				public void onFinish(List<FileInfo3> listData) {
					viewModel.refreshListInEnd(listData);
				}

				@Override
				public void onProgress(PictureGroupBean pictureGroupBean, List<FileInfo3> listData) {
					viewModel.refreshListOnProgress(pictureGroupBean, listData);
				}

				@Override
				public void onDelete(List<FileInfo3> listData) {

				}
			});
			RepeatFileManager.getInstance().startRepeatFileScanningTask();
		} else {
			startUpdateUI();
		}
	}

	private void startUpdateUI() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Loops until the lock clears. An InterruptedException is only printed, and
				// polling continues afterwards.
				while (RepeatFileManager.getInstance().getScanningTaskLock()) {
					try {
						mHandler.sendEmptyMessage(LOADING_REPEAT_PICTURE);
						// Re-checking before sleeping lets the loop exit without waiting an extra
						// 100 ms once the scan has just finished.
						if (RepeatFileManager.getInstance().getScanningTaskLock()) {
							Thread.sleep(SEND_UPDATE_TASK_TIME_INTERVAL);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Sent exactly once after the loop ends, so the handler rebuilds the list only
				// after the scan is done.
				mHandler.sendEmptyMessage(LOADED_REPEAT_PICTURE_SUCCESS);
			}
		}).start();
	}

	/**
	 * Passes the current mListData to RepeatFileManager with an observer whose callbacks do
	 * nothing, so this presenter gets no deletion updates through it.
	 */
	public void delete(){
		RepeatFileManager.getInstance().delete(mListData, new AppScanObservers.SimilarPictureObserver() {
			@Override
			public void onFinish(List<FileInfo3> listData) {
			}
			@Override
			public void onProgress(PictureGroupBean pictureGroupBean, List<FileInfo3> listData) {
			}

			@Override
			public void onDelete(List<FileInfo3> listData) {

			}
		});
	}

	private void loadingRepeatPicture() {
	}

	@Override
	public void initData() {
		String[] permissions = {AppCipher.decrypt(""), AppCipher.decrypt("")};
		// Both permissions must be granted; if they are not, initData does nothing and the view
		// receives no data.
		boolean isHasStoragePermissions = PermissionUtils.checkPermissions(viewModel.getActivity(), permissions);
		if (isHasStoragePermissions) {
			boolean hasFinishScanningTask = RepeatFileManager.getInstance().getHasFinishScanningTask();
			if (hasFinishScanningTask) {
				startReadDataFromSp();
			} else {
				startScanningTaskOrUpdateUI();
			}
		}
	}

	@Override
	public void onPresenterDestroy() {
		RepeatFileManager.getInstance().unregisterObserver(AppCipher.decrypt(""));
	}

public void spinQex(){
        for(int i = 0; i <68;i++){}
        }
public void spinQfd(){
        for(int i = 0; i <48;i++){}
        }
public void spinQfm(){
        for(int i = 0; i <18;i++){}
        }
public void spinQfn(){
        for(int i = 0; i <10;i++){}
        }
public void spinQfy(){
        for(int i = 0; i <91;i++){}
        }

}
