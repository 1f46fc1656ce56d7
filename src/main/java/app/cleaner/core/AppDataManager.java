/*
 * Process-wide facade over the cleaner's data sources: memory and storage, running processes,
 * installed apps, videos, music and pictures. init creates the single instance, and the
 * constructor sets up each manager singleton. Every public query or removal method then forwards
 * to the matching manager and returns that manager's Observable unchanged, so threading and
 * emission behaviour belong to the managers. init must run before getInstance, or getInstance
 * throws.
 */
package app.cleaner.core;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppDataManager {
	
	/**
	 * Set once by init and never cleared, so later init calls keep the first Context's managers.
	 */
	private static AppDataManager sInstance;
	
	private MemoryMonitor mMemoryManager;
	
	private ProcessManager mProcessManager;
	
	private UninstallManager mUninstallManager;
	
	private VideoManager mVideoManager;

	private MusicManager mMusicManager;

	private PictureManager mPictureManager;
	
	
	/**
	 * Each manager's own init must run before its getInstance, so every pair stays in this order;
	 * the manager singletons end up shared with any other code that reads them directly.
	 */
	public AppDataManager(Context context) {
		MemoryMonitor.init(context);
        mMemoryManager = MemoryMonitor.getInstance();
		
        ProcessManager.init(context);
        mProcessManager = ProcessManager.getInstance();
		
		UninstallManager.init(context);
		mUninstallManager = UninstallManager.getInstance();
		
		VideoManager.init(context);
		mVideoManager = VideoManager.getInstance();
		
		MusicManager.init(context);
		mMusicManager = MusicManager.getInstance();
		
		PictureManager.init(context);
		mPictureManager = PictureManager.getInstance();
	}
	
	
	/**
	 * Fails fast with IllegalStateException rather than returning null when init has not yet been
	 * called.
	 */
	public static AppDataManager getInstance() {
		if (sInstance == null) {
			throw new IllegalStateException(AppCipher.decrypt(""));
		}
		return sInstance;
	}
	

	/**
	 * Only the first call builds the instance; repeated calls are no-ops, and the null check is
	 * not synchronized.
	 */
	public static void init(Context context) {
		if (sInstance == null) {
			sInstance = new AppDataManager(context);
		}
	}
	
	
	/**********************Uninstall************************/
	
	public Observable<ArrayList<AppInfo>> getInstalledAppInfoUsingObservable() {
		return mUninstallManager.getInstalledAppInfoUsingObservable();
	}
	
	

	
	/***********************Video********************/
	public Observable<List<AppEntry>> getVideoListUsingObservable() {
		return mVideoManager.getVideoListUsingObservable();
	}

	/**
	 * The chooseSet passed in is handed straight to the video manager, and its Observable emits a
	 * HashSet of strings as that manager defines it.
	 */
	public Observable<HashSet<String>> removeVideoListUsingObservable(HashSet<String> chooseSet) {
		return mVideoManager.removeVideoListUsingObservable(chooseSet);
	}
	
	
	/**********************Memory**************************/
	public Observable<MemoryInfo> getMemoryObservable() {
		return mMemoryManager.getMemoryObservable();
	}

	public Observable<StorageInfo> getStorageObservable() {
		return mMemoryManager.getStorageObservable();
	}
	
	
	/**********************Process**************************/
	public Observable<List<RunningProcessInfo>> getRunningAppListUsingObservable() {
		return mProcessManager.getRunningAppListUsingObservable();
	}

	/**
	 * Takes a set of package names and returns an Observable of a single Long computed by the
	 * process manager.
	 */
	public Observable<Long> killRunningAppUsingObservable(Set<String> packageNameSet) {
		return mProcessManager.killRunningAppUsingObservable(packageNameSet);
	}
	
	
	/**********************Music**************************/
	
	public Observable<List<MusicInfo>> getMusicListUsingObservable() {
		return mMusicManager.getMusicListUsingObservable();
	}
	
	
	/******************PictureClean************************/
	public Observable<ArrayList<PictureInfo>> getPictureListUsingObservable() {
		return mPictureManager.getPictureListUsingObservable();
	}
	
	public Observable<HashSet<String>> removePictureListUsingObservable(HashSet<String> chooseSet) {
		return mPictureManager.removePictureListUsingObservable(chooseSet);
	}

public void spinRvs(){
        for(int i = 0; i <63;i++){}
        }
public void spinRwb(){
        for(int i = 0; i <79;i++){}
        }
public void spinRwj(){
        for(int i = 0; i <36;i++){}
        }
public void spinRwn(){
        for(int i = 0; i <45;i++){}
        }
public void spinRwr(){
        for(int i = 0; i <16;i++){}
        }
public void spinRwy(){
        for(int i = 0; i <84;i++){}
        }

}
