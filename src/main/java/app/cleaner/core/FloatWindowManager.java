package app.cleaner.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageButton;

import com.abhandroiding.acctsz.R;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowManager {
    private static final String TAG = "";
    private static final int MSG_REMOVE_ALL_VIEW = 10001;
    private final int MSG_CREATE_SAMLL_VIEW = 10002;
    private final int MSG_UPDATE_FLASH_LIGHT_VIEW = 10003;
    private final int MSG_REFRESH_FLOAT_WINDOW_RAM = 10004;
    public static WindowManager.LayoutParams mGarbageClearViewLayoutParams;
    public static WindowManager.LayoutParams mSmallFloatWindowViewParams;
    public static WindowManager.LayoutParams mBigFloatWindowViewParams;

    public static SmallFloatWindowView mSmallFloatWindowView;
    public static FloatWindowView mBigFloatWindowView;
    public static String mCurrentText;
    private static WindowManager mWindowManager;
    private static FloatWindowManager mInstance;
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_REMOVE_ALL_VIEW:
                    FloatWindowManager.this.removeFloatWidow();
                    break;
                case MSG_CREATE_SAMLL_VIEW:
                    createSmallFloatWindow(context);
                    break;
                case MSG_UPDATE_FLASH_LIGHT_VIEW:
                    refreshFlashLightView();
                    break;
                case MSG_REFRESH_FLOAT_WINDOW_RAM:
                    refreshFloatWindowRam(msg);
                    break;
                default:
                    break;
            }
        }
    };
    private Context context;

    private FloatWindowManager(Context context) {
        this.context = context;
    }

    public static boolean checkAlertWindowPermisson(Context context) {
        boolean result = false;
        try {

            String pkgName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            result = (pm.checkPermission(AppCipher.decrypt(""), pkgName) == PackageManager.PERMISSION_GRANTED);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;

    }

    public static synchronized void createBigFloatWindow(Context context) {
        try {


            WindowManager windowManager = getWindowManager(context.getApplicationContext());
            if (mBigFloatWindowView == null) {
                mBigFloatWindowView = new FloatWindowView(context);
                if (mBigFloatWindowViewParams == null) {
                    mBigFloatWindowViewParams = new LayoutParams();

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        mBigFloatWindowViewParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
                    } else {
                        mBigFloatWindowViewParams.type = 2038;
                    }
                    // 设置图片格式，效果为背景透明
                    mBigFloatWindowViewParams.format = PixelFormat.RGBA_8888;
                    // 设置浮动窗口外的触摸事件可传递给其他窗口
                    mBigFloatWindowViewParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL;
                }
                mBigFloatWindowViewParams.width = ScreenUtil.getScreenWidth(context);
                mBigFloatWindowViewParams.height = ScreenUtil.getScreenHeight(context);
                windowManager.addView(mBigFloatWindowView, mBigFloatWindowViewParams);
                int percent = MemoryMonitor.getInstance().getUsedMemoryPercentInt();

                FloatWindowManager.updateBigMemoryView(context, percent);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void createFloatWindow() {
        if (AppUtils2.isAudit()) {
            return;
        }
        if (mSmallFloatWindowView == null) {

            if (mBigFloatWindowView == null) {

                if (isScreenOn(context)) {

                    sendHandler(mHandler, MSG_CREATE_SAMLL_VIEW);
                }
            }
        }

    }

    public static synchronized void createSmallFloatWindow(Context context) {
        if (AppUtils2.isAudit()) {
            return;
        }
        WindowManager windowManager = getWindowManager(context.getApplicationContext());
        if (mSmallFloatWindowView == null) {
            mSmallFloatWindowView = new SmallFloatWindowView(context);
            String status = getStatusText(context);
            if (status == null) {
                mSmallFloatWindowView = null;
                return;
            }
            mSmallFloatWindowView.setState(status);
            mCurrentText = status;
            if (mSmallFloatWindowViewParams == null) {
                mSmallFloatWindowViewParams = new LayoutParams();
                mSmallFloatWindowViewParams.gravity = Gravity.LEFT | Gravity.TOP;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    mSmallFloatWindowViewParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    mSmallFloatWindowViewParams.type = 2038;
                }
                mSmallFloatWindowViewParams.format = PixelFormat.RGBA_8888;
                mSmallFloatWindowViewParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
            }
            int resultLeft = 0;
            int lastX = PreferenceHelper.getInteger(context, AppCipher.decrypt(""), 0);
            if (lastX > ScreenUtil.getScreenWidth(context) / 2) {
                resultLeft = ScreenUtil.getScreenWidth(context) - SmallFloatWindowView.mViewWidth;
            }
            mSmallFloatWindowViewParams.x = resultLeft;

            int topY = PreferenceHelper.getInteger(context, AppCipher.decrypt(""), (ScreenUtil.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context)) / 2);
            if (topY > ScreenUtil.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context)) {
                topY = (ScreenUtil.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context)) / 2;
            }
            mSmallFloatWindowViewParams.y = topY;
            mSmallFloatWindowViewParams.width = SmallFloatWindowView.mViewWidth;
            mSmallFloatWindowViewParams.height = SmallFloatWindowView.mViewHeight;
            try {

                windowManager.addView(mSmallFloatWindowView, mSmallFloatWindowViewParams);
                int percent = MemoryMonitor.getInstance().getUsedMemoryPercentInt();
                FloatWindowManager.updateSmallMemoryView(context, percent);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    public static FloatWindowManager getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new FloatWindowManager(context);
        }
        return mInstance;
    }

    public static String getStatusText(Context context) {
        List<String> statusList = new ArrayList<>();
        statusList.add(AppCipher.decrypt(""));
        statusList.add(AppCipher.decrypt(""));
        statusList.add(AppCipher.decrypt(""));

        statusList.add(AppCipher.decrypt(""));
        statusList.add(AppCipher.decrypt(""));
        if (AppInstallChecker.isWeixinAvilible(context)) {
            statusList.add(AppCipher.decrypt(""));
        }
        statusList.add(AppCipher.decrypt(""));
        statusList.add(AppCipher.decrypt(""));

        if (!PermissionChecker.isAllPermissionGranted(context)) {
            statusList.add(AppCipher.decrypt(""));
            statusList.add(AppCipher.decrypt(""));

        }
        String[] status = new String[statusList.size()];
        statusList.toArray(status);
        int size = status.length;
        long lastUpdateTime = PreferenceHelper.getLong(context, AppCipher.decrypt(""), 0);
        long lastChangeTime = PreferenceHelper.getLong(context, AppCipher.decrypt(""), 0);
        int currentId = PreferenceHelper.getInteger(context, AppCipher.decrypt(""), 0);
        if (currentId >= size) {
            currentId = 0;
        }
        if (System.currentTimeMillis() - lastUpdateTime < 3600000) {
            return null;
        }
        if (lastChangeTime == 0) {
            PreferenceHelper.putInteger(context, AppCipher.decrypt(""), currentId);
            PreferenceHelper.putLong(context, AppCipher.decrypt(""), System.currentTimeMillis());

        } else {
            if (System.currentTimeMillis() - lastChangeTime > 7200000) {
                currentId++;
                currentId = currentId % size;
                PreferenceHelper.putInteger(context, AppCipher.decrypt(""), currentId);
                PreferenceHelper.putLong(context, AppCipher.decrypt(""), System.currentTimeMillis());
            }
        }

        return status[currentId];

    }

    private static WindowManager getWindowManager(Context context) {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(AppCipher.decrypt(""));
        }
        return mWindowManager;
    }

    public static boolean hasFloatWindow() {
        return (mSmallFloatWindowView != null) || (mBigFloatWindowView != null);
    }

    public static boolean isInleft(Context context) {
        if (mSmallFloatWindowViewParams == null || mSmallFloatWindowViewParams.x < ScreenUtil.getScreenWidth(context) / 2) {
            return true;
        }
        return false;
    }

    private static boolean isScreenOn(Context context) {
        try {
            PowerManager power = (PowerManager) context.getSystemService(AppCipher.decrypt(""));
            boolean isScreenOn = power.isScreenOn();
            return isScreenOn;
        } catch (Exception e) {
            return false;
        }
    }

    private void refleshBigFloatWindowData() {
        updateView();
    }

    private void refreshDefaultFloatWindow() {

        if (!hasFloatWindow()) {

            createFloatWindow();
        } else {

            if (hasFloatWindow()) {
                refleshBigFloatWindowData();
            }

        }

    }

    private void refreshFlashLightView() {
        if (context == null) {
            return;
        }
        try {
            updateFlashLightView(CameraStateHolder.getInstance(context).getNotificationReceiver().isCameraOn());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshFloatWindowRam(Message msg) {
        if (msg == null) {
            return;
        }
        updateMemoryView(context, msg.arg1);
    }

    private void refreshdDesktopFloatWindow() {
        boolean isHome = StatusBarUtil.isHome(context);
        if (isHome && !hasFloatWindow()) {

            createFloatWindow();
        } else if (!isHome && hasFloatWindow() && PreferenceHelper.getBoolean(context, AppCipher.decrypt(""))) {

            sendHandler(mHandler, MSG_REMOVE_ALL_VIEW);
        } else {

            if (isHome && hasFloatWindow()) {
                refleshBigFloatWindowData();
            }
        }
    }

    public static void removeBigFloatWindow(Context context) {

        if (mBigFloatWindowView != null) {
            synchronized (FloatWindowManager.class) {

                if (mBigFloatWindowView != null) {

                    try {
                        WindowManager windowManager = getWindowManager(context.getApplicationContext());
                        windowManager.removeView(mBigFloatWindowView);

                    } catch (Exception e) {
                        e.printStackTrace();

                    } finally {
                        mBigFloatWindowView = null;

                    }
                }
            }
        }
    }

    private void removeFloatWidow() {
        removeSmallFloatWindow(context);
        removeBigFloatWindow(context);
    }


    public static void removeFloatWindow(Context context) {
        removeSmallFloatWindow(context);
        removeBigFloatWindow(context);
    }

    public static void removeSmallFloatWindow(Context context) {

        if (mSmallFloatWindowView != null) {
            synchronized (FloatWindowManager.class) {

                if (mSmallFloatWindowView != null) {
                    try {

                        WindowManager windowManager = getWindowManager(context.getApplicationContext());
                        windowManager.removeView(mSmallFloatWindowView);


                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        mSmallFloatWindowView = null;
                    }
                }

            }
        }

    }

    public static void updateBigMemoryView(Context context, int percent) {

        if (mBigFloatWindowView != null) {
            mBigFloatWindowView.mStartMemory = percent;
            RoundProgressBar memory = (RoundProgressBar) mBigFloatWindowView.findViewById(R.id.rpb_memory);
            if (memory != null) {
                memory.setProgress(percent);
            }
        }
    }


    public static void updateFlashLightView(boolean isCameraOn) {
        if (mBigFloatWindowView != null) {
            ImageButton button = (ImageButton) mBigFloatWindowView.findViewById(R.id.btn_float_flash_light);
            if (isCameraOn) {
                button.setBackgroundResource(R.drawable.shape_ibtn_float_view_flashlight);
            } else {
                button.setBackgroundResource(R.drawable.shape_ibtn_float_view);
            }
        }
    }

    public static void updateMemoryView(Context context, int percent) {
        updateSmallMemoryView(context, percent);
        updateBigMemoryView(context, percent);
    }

    private void updateView() {
        try {
            String status = getStatusText(context);
            if (status != null) {
                if (!status.equals(mCurrentText)) {
                    mSmallFloatWindowView.setState(status);
                    mCurrentText = status;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshFloatWidow() {
        boolean hasHomeFloatPermission = PermissionChecker.checkFloatPermission(context);
        boolean isHaveFloatWindow = PreferenceHelper.getBoolean(context, AppCipher.decrypt(""), false);
        long firstTime = PreferenceHelper.getLong(context, AppCipher.decrypt(""), 0);
        if (!isHaveFloatWindow) {
            if ((System.currentTimeMillis() - firstTime) < 60000) {
                hasHomeFloatPermission = false;
            }
        }

        boolean isOpen = PreferenceHelper.getBoolean(context, AppCipher.decrypt(""), false);

        if (!hasHomeFloatPermission) {
            sendHandler(mHandler, MSG_REMOVE_ALL_VIEW);
            return;
        } else {
            if (!isOpen) {
                refreshDefaultFloatWindow();
            } else {
                refreshdDesktopFloatWindow();
            }
        }
    }

    public void sendHandler(Handler handler, int msgid) {
        if (handler == null) {
            return;
        }


        mHandler.sendEmptyMessage(msgid);
    }

    public void sendRemoveHandler() {
        if (mHandler == null) {
            return;
        }

        mHandler.sendEmptyMessage(MSG_REMOVE_ALL_VIEW);
    }

    private void sendHandler(Handler handler, int msgid, int arg1) {
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = msgid;
        msg.arg1 = arg1;
        mHandler.sendMessage(msg);
    }

    public static void updateSmallMemoryView(Context context, int percent) {
    }

    public void spinWait42() {
        for (int i = 0; i < 42; i++) {
        }
    }

    public void spinWait19() {
        for (int i = 0; i < 19; i++) {
        }
    }

    public void spinWait51() {
        for (int i = 0; i < 51; i++) {
        }
    }

    public void spinWait36() {
        for (int i = 0; i < 36; i++) {
        }
    }

}
