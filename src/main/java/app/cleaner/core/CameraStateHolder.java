package app.cleaner.core;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/** Holds the torch (flashlight) state shown by the floating window and the notification bar. */
public final class CameraStateHolder {

    private static CameraStateHolder instance;

    private final TorchReceiver receiver;

    private CameraStateHolder(Context context) {
        receiver = new TorchReceiver(context.getApplicationContext());
    }

    public static synchronized CameraStateHolder getInstance(Context context) {
        if (instance == null) {
            instance = new CameraStateHolder(context);
        }
        return instance;
    }

    public TorchReceiver getNotificationReceiver() {
        return receiver;
    }

    /** The torch: whether it is on, and switching it. */
    public static final class TorchReceiver {
        private final Context context;
        private boolean cameraOn;

        TorchReceiver(Context context) {
            this.context = context;
        }

        public boolean isCameraOn() {
            return cameraOn;
        }

        /** Turns the torch of the first camera with a flash on or off, and shows the new state in the floating window. */
        public void doFlash() {
            try {
                CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                for (String id : manager.getCameraIdList()) {
                    Boolean hasFlash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    if (Boolean.TRUE.equals(hasFlash)) {
                        manager.setTorchMode(id, !cameraOn);
                        cameraOn = !cameraOn;
                        FloatWindowManager.updateFlashLightView(cameraOn);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
