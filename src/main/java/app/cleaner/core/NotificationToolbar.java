/*
 * Keeps one ongoing notification under NOTIFY_ID whose custom RemoteViews show memory use, a
 * cleanable-size summary and a flashlight icon. A lazily created singleton holds the Notification,
 * its content view and the style that view was inflated for. buildNotification creates the
 * Notification, fills the view through updateNotification unless PreferenceHelper.isOthEnable()
 * says otherwise, writes the clean-size text, and schedules a repeating alarm that broadcasts a
 * refresh action to CleanActionReceiver. updateNotification assigns the view onto notify, so
 * createNotification must have run first. cancelNotificationToolbar removes both the alarm and the
 * posted notification.
 */
package app.cleaner.core;

import app.main.ActionNames;
import app.main.BaseSdkApplication;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.abhandroiding.acctsz.R;

public class NotificationToolbar{
    private final String TAG = NotificationToolbar.class.getSimpleName();

    /**
     * Used both to post and cancel the notification and as the request code of the refresh
     * PendingIntent, so the alarm set and the alarm cancelled match.
     */
    public static final int NOTIFY_ID = 10086;

	public static boolean mSupportFlash;
	/**
	 * Last percentage written to the view; starting at 58 means a first reading of exactly 58 is
	 * reported as no change by updateMemoryView.
	 */
	private int mMemoryPercent = 58;
	/**
	 * 3 * 60 * 1000 = 180000 ms, three minutes, used both as the first delay and as the repeat
	 * interval.
	 */
	private static final long NOTIFICATION_UPDATE_TIME = 3 * 60 * 1000;

	private Notification notify;
	private RemoteViews mContentView;
	/**
	 * Style index the current mContentView was inflated for; updateNotificationView compares it
	 * with the stored style to decide whether to inflate a new layout.
	 */
	private int mNotifyStyle;
	private Context mContext;
	private NotificationActions permanentNotificationBusiness;
	private NotificationManager mNM;

	private static NotificationToolbar notificationToolbar;

	private NotificationToolbar(Context context){
		this.mContext = context;
		mNotifyStyle = PreferenceHelper.getInteger(context,  AppCipher.decrypt(""),0);
	}

	/**
	 * Only the context passed by the first caller is kept; contexts passed by later calls are
	 * ignored.
	 */
	public static NotificationToolbar getInstance(Context context){
		if(notificationToolbar==null){
			synchronized (NotificationToolbar.class){
				if(notificationToolbar==null){
					notificationToolbar = new NotificationToolbar(context);
				}
			}
		}
		return notificationToolbar;
	}


	private boolean getFlashMode(){
		return false;
	}


	/**
	 * Draws a square ring gauge: a full circle, then an arc starting at the top and sweeping
	 * clockwise in proportion to number, then number centred as text. Returns null if bitmap
	 * creation throws, or a partly drawn bitmap if a later step throws.
	 */
	public static Bitmap getMemoryBitmap(Context context, int number, boolean dark) {
		Bitmap bitmap = null;
		try {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// For example, density 3 gives an 81 x 81 px bitmap.
			int bitmapWH = (int) (27 * dm.density);


			bitmap = Bitmap.createBitmap(bitmapWH, bitmapWH, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			paint.setAntiAlias(true);

			//外圈
			RectF oval = new RectF(2 * dm.density, 2 * dm.density+2, bitmap.getWidth() - 2 * dm.density,
					bitmap.getHeight()- 2 * dm.density+2);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1.5f * dm.density);
			if(dark){
				paint.setColor(Color.parseColor(AppCipher.decrypt("")));
			}else{
				paint.setColor(Color.parseColor(AppCipher.decrypt("")));
			}
			canvas.drawArc(oval, 0, 360, false, paint);

			//进度
			paint.setStrokeWidth(1.5f * dm.density);
			// Maps a percentage to degrees, for example 75 becomes 270; values above 100 sweep
			// past a full circle.
			float startSweep = number * 360f / 100;
			if(number>=80){
				paint.setColor(Color.parseColor(AppCipher.decrypt("")));
			}else{
					paint.setColor(Color.parseColor(AppCipher.decrypt("")));
			}
			// In Canvas angles 0 is three o'clock and angles grow clockwise, so 270 starts the arc
			// at the top.
			canvas.drawArc(oval, 270 , startSweep, false, paint);

			//数值文字
			Paint paintFond = new Paint(Paint.ANTI_ALIAS_FLAG);
			paintFond.setStrokeWidth(3f * dm.density);
			paintFond.setAntiAlias(true);
			paintFond.setTextSize(9 * dm.density);
			if(number>=80){
				paintFond.setColor(Color.parseColor(AppCipher.decrypt("")));
			}else{
				if(dark){
					paintFond.setColor(Color.parseColor(AppCipher.decrypt("")));
				}else{
					paintFond.setColor(Color.parseColor(AppCipher.decrypt("")));
				}
			}
			Rect mBounds2 = new Rect();
			// Measures the exact text so it can be centred; x is (width - textWidth) / 2 and the
			// baseline is (textHeight + bitmapHeight) / 2, using integer division.
			paintFond.getTextBounds("" + number + AppCipher.decrypt(""), 0, ("" + number +  AppCipher.decrypt("")).length(), mBounds2);
			canvas.drawText(number + AppCipher.decrypt(""), (bitmap.getWidth() - mBounds2.width())/2, (mBounds2.height() + bitmap.getHeight()) / 2, paintFond);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}


	public Notification buildNotification() {
		if (mContext == null){
			return null;
		}
		PreferenceHelper.getBoolean(mContext, AppCipher.decrypt(""), false);
		// Clearing notify makes createNotification's notify == null check pass, so each call
		// builds a fresh Notification.
		notify = null;
		notify =  createNotification();
		if(!PreferenceHelper.isOthEnable()){
			updateNotification(true, 0);
		}
		updateCleanSize();//在创建的时候更新垃圾信息
		// Same request code and intent each time, so setRepeating replaces the earlier alarm
		// instead of adding a second one.
		scheduleRefresh();
		return notify;
	}

	/** Refreshes the bar every NOTIFICATION_UPDATE_TIME through CleanActionReceiver's refresh action. */
	private void scheduleRefresh() {
		((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.ELAPSED_REALTIME,
				SystemClock.elapsedRealtime() + NOTIFICATION_UPDATE_TIME, NOTIFICATION_UPDATE_TIME, refreshIntent());
	}

	/**
	 * FLAG_UPDATE_CURRENT keeps a single matching PendingIntent, which is what lets
	 * cancelNotificationToolbar find and cancel the alarm.
	 */
	private PendingIntent refreshIntent() {
		Intent intent = new Intent(mContext, CleanActionReceiver.class).setAction(ActionNames.ACTION_REFRESH_NOTIFICATION);
		return PendingIntent.getBroadcast(mContext, NOTIFY_ID, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	public void cancelNotificationToolbar(){
		try {
			// The bar's refresh goes with it; buildNotification sets it again.
			((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE)).cancel(refreshIntent());
			// Cached manager shared with updateNotification.
			if(mNM == null){
				mNM = (NotificationManager)mContext.getSystemService(AppCipher.decrypt(""));
			}
			mNM.cancel(NOTIFY_ID);
		}catch ( Exception e ){

		}
	}

	/**
	 * Returns null when the first preference is set, returns the existing notify when one exists,
	 * and builds only when the second preference (default true) is on. On O and later a
	 * low-importance channel is registered; M to N_MR1 use the compat builder; JELLY_BEAN to
	 * LOLLIPOP_MR1 use a plain builder. Throwables are caught and the current notify, possibly
	 * null, is returned.
	 */
	@SuppressLint("NewApi")
	public Notification createNotification() {
		if (mContext == null){
			mContext = BaseSdkApplication.getInstance();
		}
		boolean isNotifyBarOpen = PreferenceHelper.getBoolean(mContext, AppCipher.decrypt(""), false);
		if(isNotifyBarOpen){
			return null;
		}else{
			if(notify == null){
				boolean isOpenNotifyBar = PreferenceHelper.getBoolean(mContext, AppCipher.decrypt(""), true);
				if(isOpenNotifyBar){
					try {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							String channelId = AppCipher.decrypt("");
							String channelName = mContext.getString(R.string.app_name);
							int importance = NotificationManager.IMPORTANCE_LOW;
							// Registering a channel whose id already exists does not reset its
							// importance; the platform keeps the user's settings for it.
							NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
							mChannel.setDescription(AppCipher.decrypt(""));
							mChannel.enableLights(true);
							mChannel.setLightColor(Color.GREEN);
							mChannel.enableVibration(true);
							mChannel.setVibrationPattern(new long[]{});
							NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(AppCipher.decrypt(""));
							mNotificationManager.createNotificationChannel(mChannel);

							Notification.Builder builder = new Notification.Builder(mContext, channelId);
							builder.setSmallIcon(R.drawable.aadb_iacxs).setGroupSummary(false)
									.setGroup(AppCipher.decrypt(""));
							builder.setWhen(System.currentTimeMillis());
							notify = builder.build();
						}else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
								builder.setGroupSummary(false).setGroup(AppCipher.decrypt(""));
							}
							notify = builder.build();
						}else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
							notify = new Notification.Builder(mContext).build();
						}
						// The icon is set on the built object, so every version branch ends with
						// the same icon.
						notify.icon = R.drawable.aadb_iacxs;
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							// Priority only takes effect below O; from O on the channel importance
							// governs.
							notify.priority = Notification.PRIORITY_MAX;
							notify.when = System.currentTimeMillis();
						}
						// Records when the notification was built under a preference key.
						PreferenceHelper.putLong(mContext, AppCipher.decrypt(""), System.currentTimeMillis());
						return notify;
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			}
		}
		return notify;
	}

	public RemoteViews getContentView() {
		return mContentView;
	}

	public Notification getNotification() {
		return notify;
	}

	/**
	 * Reads the stored size (default 0) and, only when a content view exists, rebinds the clear
	 * button with that size and writes either the coloured size or a fixed title. This replaces
	 * the size-0 clear intent set earlier in updateNotification.
	 */
	public void updateCleanSize() {
		try {
			long cleanSize = PreferenceHelper.getLong(mContext, AppCipher.decrypt(""), 0);
			//格式化文件大小
			FileSizeUtils.FileSize fileSize = FileSizeUtils.formatFileSize(cleanSize);
			boolean bestRubbish =  AppSettings.getInstance(mContext).getCleanTimePreferences().isBestRubbish();
			Log.e(AppCipher.decrypt(""),cleanSize + AppCipher.decrypt("")+bestRubbish);
			if (mContentView != null) {
				mContentView.setOnClickPendingIntent(R.id.clear, NotificationActions.getItemIntent(mContext,  10001,
						cleanSize));
				mContentView.setViewVisibility(R.id.notification_desc, View.VISIBLE);
				// A size of 0, or bestRubbish being true, falls back to the fixed title.
				if(cleanSize>0&&!bestRubbish){
					String colorHtml =  AppCipher.decrypt("") + fileSize.toString()+ AppCipher.decrypt("");
					mContentView.setTextViewText(R.id.notification_text, Html.fromHtml(colorHtml));
				}else{
					//显示固定文案
					mContentView.setTextViewText(R.id.notification_text, mContext.getString(R.string.notification_text_title));
				}
			}
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
	}

	/**
	 * 当返回的是 true 时候 刷新notification 修改内存数值
	 * @return 内存百分比是否变化
     */
	public boolean updateMemoryView() {
		boolean isUpdate = false;
		// Reports no change until a notification exists.
		if (notify == null || mContext == null) {
			return isUpdate;
		}
		try {
			MemoryMonitor memoryMonitor = MemoryMonitor.getInstance();
			int memoryPercent = memoryMonitor.getUsedMemoryPercentInt();
			// For example, with 58 stored, a reading of 63 returns true and stores 63; a second
			// reading of 63 returns false. The text is written to the view but not posted; the
			// caller must post it.
			if (memoryPercent != mMemoryPercent) {
				isUpdate = true;
				mMemoryPercent = memoryPercent;
			}
			if (mContentView != null) {
				mContentView.setTextViewText(R.id.memory_num, String.valueOf(mMemoryPercent));
			}
		} catch (Exception ignored) {
		}
		return isUpdate;
	}

	public void updateMemoryView(int memoryPercent){
	}

	/**
	 * Reinflates the layout only when there is no view yet or the stored style differs from
	 * mNotifyStyle; any stored value other than 0, 1 or 2 keeps the current view.
	 */
	private void updateNotificationView() {
		int style = PreferenceHelper.getInteger(mContext,  AppCipher.decrypt(""), 0);
		switch(style) {
			case 0:
				if (mContentView == null || mNotifyStyle != style) {
					mContentView = new RemoteViews(mContext.getPackageName(), R.layout.aal_tadhw);
				}
				break;
			case 1:
				if (mContentView == null || mNotifyStyle != style) {
					mContentView = new RemoteViews(mContext.getPackageName(), R.layout.aal_taddx);
				}
				break;
			case 2:
				if (mContentView == null || mNotifyStyle != style) {
					mContentView = new RemoteViews(mContext.getPackageName(), R.layout.aal_tacvm);
				}
				break;
		}
		mContentView.setViewVisibility(R.id.notification_desc, View.VISIBLE);

		updateNotificationUI();

		// Recorded after inflating, so a later call with the same style reuses the view.
		mNotifyStyle = style;
	}

	private void updateNotificationUI() {
		// The flashlight icon follows the camera state reported by CameraStateHolder's receiver.
		if (CameraStateHolder.getInstance(mContext).getNotificationReceiver().isCameraOn()) {
			mContentView.setImageViewResource(R.id.iv_flashlight, R.drawable.aadb_iabxk);
		} else {
			mContentView.setImageViewResource(R.id.iv_flashlight, R.drawable.aadb_iabqa);
		}
	}

	/**
	 * Synchronized on the singleton so the alarm-driven refresh and other callers do not
	 * interleave rebuilding the view and posting it. It returns early when the first preference is
	 * set, and cancels the notification when the second is off.
	 */
	public synchronized void updateNotification( final boolean memoryChange, int percent) {
		try {
			if (mContext == null)
				return;
			boolean isNotifyBarClose = PreferenceHelper.getBoolean(mContext, AppCipher.decrypt(""), false);
			if(isNotifyBarClose){
				return;
			}
			boolean isOpenNotifyBar = PreferenceHelper.getBoolean(mContext, AppCipher.decrypt(""), true);
			if(!isOpenNotifyBar){
				((NotificationManager) mContext.getSystemService(AppCipher.decrypt(""))).cancel(NOTIFY_ID);
				return;
			}

			updateNotificationView();

			// The custom layout is attached through the contentView field, so the view is what the
			// bar shows.
			notify.contentView = mContentView;

			// Each button gets its own item code through NotificationActions.getItemIntent; the
			// clear button is rebound with the real size when updateCleanSize runs.
			mContentView.setOnClickPendingIntent(R.id.clear_memory, NotificationActions.getItemIntent(mContext,  10002, 0));
			mContentView
					.setOnClickPendingIntent(R.id.clear_video, NotificationActions.getItemIntent(mContext,  10006, 0));
			mContentView
					.setOnClickPendingIntent(R.id.clear, NotificationActions.getItemIntent(mContext,  10001, 0));

			// The clean-size text and the clear intent are refreshed only when memoryChange is
			// true.
			if(memoryChange)updateCleanSize();

			if (mNM == null) {
				mNM = (NotificationManager) mContext.getSystemService(AppCipher.decrypt(""));
			}

			// Tapping the notification body opens the main page intent.
			notify.contentIntent = PendingIntent.getActivity(mContext, 99998, MainPageHelper.getMainPageIntent(mContext), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

			// Posting under the same id replaces the existing notification rather than adding
			// another.
			if (notify != null)
				mNM.notify(NOTIFY_ID, notify);
		} catch (Throwable t) {
			t.printStackTrace();
		}

	}

	public void emptyLoop23(){for(int i=0;i<23;i++){}}
	public void emptyLoop89(){for(int i=0;i<89;i++){}}
	public void emptyLoop75(){for(int i=0;i<75;i++){}}

}
