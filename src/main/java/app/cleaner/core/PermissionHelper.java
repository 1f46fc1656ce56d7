/*
 * Opens an external permission settings screen for this app. It builds an explicit Intent from
 * decrypted action, package, activity and extra-key strings, and puts this app's package name in
 * as the extra value. It then launches the Intent through AppHelper.startActivitySafely and shows
 * AppHelper's error toast when that call reports failure.
 */
package app.cleaner.core;

import android.content.Context;
import android.content.Intent;

public class PermissionHelper extends AppHelper {
	
	private static final String TAG = "";
	
	
	/**
	 * Delegates with a request code of -1, leaving the launch behaviour for that value to
	 * startActivitySafely.
	 */
	public static void applyPermission(Context context) {
		applyPermissionForResult(context, -1);
	}

	public static void applyPermissionForResult(Context context, int requestCode) {
		String action = AppCipher.decrypt("");
		String targetPackage = AppCipher.decrypt("");
		String targetActivity = AppCipher.decrypt("");
		
		String key = AppCipher.decrypt("");
		String value = context.getPackageName();
		
		Intent intent = new Intent(action);
		// setClassName makes the Intent explicit, so only the named activity can receive it,
		// regardless of the action string.
		intent.setClassName(targetPackage, targetActivity);
		intent.putExtra(key, value);
		
		// A false result is the only failure signal used; startActivitySafely decides which launch
		// problems produce it.
		boolean afterStartActivity = AppHelper.startActivitySafely(intent, context, requestCode);
		
		if (!afterStartActivity) {
			AppHelper.showErrToast(context);
		}
	}

public void spinTe(){
        for(int i = 0; i <39;i++){}
        }
public void spinTf(){
        for(int i = 0; i <57;i++){}
        }
public void spinTq(){
        for(int i = 0; i <98;i++){}
        }
public void spinVb(){
        for(int i = 0; i <43;i++){}
        }
public void spinVf(){
        for(int i = 0; i <92;i++){}
        }
public void spinVj(){
        for(int i = 0; i <45;i++){}
        }
public void spinVl(){
        for(int i = 0; i <82;i++){}
        }

}
