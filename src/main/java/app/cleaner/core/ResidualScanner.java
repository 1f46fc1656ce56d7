/*
 * Finds leftover files for packages listed in ResidualData by joining each package's relative
 * paths to the internal and external storage roots, keeping paths that exist and summing their
 * sizes recursively. getInstance must run first, since it creates the single instance and sets the
 * static roots that loadPathData reads. getResidualList walks every listed package, skips
 * installed ones and passes results to a ResidualListener. scanResidual handles one package and
 * hands its ResidualBean to UninstallCleanDialogActivity.
 */
package app.cleaner.core;

import app.main.BaseSdkApplication;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResidualScanner {
    /**
     * Storage roots prefixed to every relative residual path; both are set on the first
     * getInstance call, which any scan needs because the constructor is private.
     */
    public static String externalSdPath;
    public static String internalSdPath;
    private static ResidualScanner sInstance;

    private ResidualScanner() {}

    public interface ResidualListener {
        public void scanEnd(List<ResidualBean> list);

        public void scanResidualBean(ResidualBean residualBean);
    }

    /**
     * Creates the instance and resolves the roots only once; later calls return the same instance
     * without refreshing either root.
     */
    public static ResidualScanner getInstance() {
        if (sInstance == null) {
            sInstance = new ResidualScanner();
            internalSdPath = StoragePaths.getSDPath();
            externalSdPath = StoragePaths.getSdPath(BaseSdkApplication.getInstance());
        }
        return sInstance;
    }

    /**
     * A null or empty path counts as 0 bytes; otherwise the recursive File overload does the work.
     */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        return getFileSize(new File(path));
    }

    /**
     * Returns null only when ResidualData has no name for the package. Unlike getResidual, it
     * still returns a bean when nothing exists on disk, with empty paths and size 0. If the path
     * list is null, the bean carries only the name.
     */
    private ResidualBean getNewResidual(String packageName) {
        String name = null;
        List<String> list = null;
        // Both maps must hold the key; a package with a name but no path entry, or the reverse,
        // leaves name null and yields null.
        if (ResidualData.mapName.containsKey(packageName) && ResidualData.mapPath.containsKey(packageName)) {
            name = ResidualData.mapName.get(packageName);
            list = ResidualData.mapPath.get(packageName);
        }
        Log.d(AppCipher.decrypt(""), AppCipher.decrypt("") + (name == null ? "" : name));
        if (name == null) {
            return null;
        }
        ResidualBean residualBean = new ResidualBean();
        residualBean.setName(name);
        if (list != null) {
            residualBean.setPackageName(packageName);
            // The same relative list is checked under both roots, so a path present on both
            // storages is recorded once per root with its full prefix.
            loadPathData(residualBean, list, internalSdPath);
            loadPathData(residualBean, list, externalSdPath);
            if (residualBean.getPaths().isEmpty()) {
                Log.d(AppCipher.decrypt(""), AppCipher.decrypt(""));
            } else {
                Log.d(AppCipher.decrypt(""), AppCipher.decrypt(""));
                // Sizes add onto the bean's running total, which starts at 0; for example, paths
                // of 4096 and 1024 bytes give 5120.
                for (String str2 : residualBean.getPaths()) {
                    residualBean.setSize(residualBean.getSize() + getFileSize(str2));
                }
            }
        } else {
            Log.d(AppCipher.decrypt(""), AppCipher.decrypt(""));
        }
        return residualBean;
    }

    /**
     * Stricter lookup: a non-null result always has a name, a package name and at least one
     * existing path, because a missing name, a missing list or no file on disk under either root
     * all return null.
     */
    private ResidualBean getResidual(String packageName) {
        String name = null;
        List<String> list = null;
        if (ResidualData.mapName.containsKey(packageName) && ResidualData.mapPath.containsKey(packageName)) {
            name = ResidualData.mapName.get(packageName);
            list = ResidualData.mapPath.get(packageName);
        }
        Log.d(AppCipher.decrypt(""), AppCipher.decrypt("") + (name == null ? "" : name));
        if (name == null || list == null) {
            Log.d(AppCipher.decrypt(""), AppCipher.decrypt(""));
            return null;
        }
        ResidualBean residualBean = new ResidualBean();
        residualBean.setName(name);
        residualBean.setPackageName(packageName);
        loadPathData(residualBean, list, internalSdPath);
        loadPathData(residualBean, list, externalSdPath);
        if (residualBean.getPaths().isEmpty()) {
            Log.d(AppCipher.decrypt(""), AppCipher.decrypt(""));
            return null;
        }
        Log.d(AppCipher.decrypt(""), AppCipher.decrypt(""));
        for (String str2 : residualBean.getPaths()) {
            residualBean.setSize(residualBean.getSize() + getFileSize(str2));
        }
        return residualBean;
    }

    /**
     * Joins by plain string concatenation, so entries need a leading separator: root "/sd" plus
     * "/foo" gives "/sd/foo". Each joined path that exists as a file or directory is added. A null
     * or empty list adds nothing.
     */
    private void loadPathData(ResidualBean residualBean, List<String> pathArray, String sdPath) {
        if (pathArray != null && pathArray.size() != 0) {
            for (String path : pathArray) {
                path = sdPath + path;
                File file = new File(path);
                if (file.exists()) {
                    residualBean.getPaths().add(path);
                }
            }
        }
    }

    /**
     * Starts the activity from the application context rather than an activity, which is why the
     * new-task flag is needed. The bean goes into the extras beside an int of 0.
     */
    private void startUninstallCleanDialogActivity(String packageName, ResidualBean residualBean) {
        Map hashMap = new HashMap();
        hashMap.put(AppCipher.decrypt(""), packageName);
        Intent intent = new Intent(BaseSdkApplication.getInstance(), UninstallCleanDialogActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        Bundle bundle = new Bundle();
        // putSerializable works because ResidualBean is Serializable; the path list it holds must
        // be serializable too.
        bundle.putSerializable(AppCipher.decrypt(""), residualBean);
        bundle.putInt(AppCipher.decrypt(""), 0);
        intent.putExtras(bundle);
        BaseSdkApplication.getInstance().startActivity(intent);
    }

    /**
     * Runs on the caller's thread and touches the file system for every package in
     * ResidualData.mapPath. Packages still installed are skipped. Each uninstalled package whose
     * existing paths total more than 0 bytes is reported through scanResidualBean, and the
     * collected list then goes to scanEnd.
     */
    public void getResidualList(Context context, ResidualListener residualListener) {
        List arrayList = new ArrayList();
        Iterator it = ResidualData.mapPath.entrySet().iterator();
        // Flag 0 asks only for basic PackageInfo; nothing but packageName is used.
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        // remove(key) below both tests whether the package is installed and drops the match, so
        // each check is a linear search of this list.
        ArrayList arrayList2 = new ArrayList();
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                arrayList2.add(installedPackages.get(i).packageName);
            }
        }
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            // still installed: no residual files to report
            if (arrayList2.remove(key)) {
                continue;
            } else {

                List<String> value = (List<String>) entry.getValue();
                ResidualBean residualBean = new ResidualBean();
                loadPathData(residualBean, value, internalSdPath);
                loadPathData(residualBean, value, externalSdPath);
                // Only beans with at least one existing path get a name, a package name and a
                // default selection of true.
                if (!residualBean.getPaths().isEmpty()) {
                    // If the key has paths but no mapName entry, get returns null and the bean
                    // keeps a null name.
                    residualBean.setName((String) ResidualData.mapName.get(key));
                    residualBean.setPackageName(key);
                    residualBean.setSelect(true);
                    for (String str3 : residualBean.getPaths()) {
                        residualBean.setSize(residualBean.getSize() + getFileSize(str3));
                    }
                    // Existing but empty files or folders sum to 0 and are dropped; an empty cache
                    // folder, for example, is not reported.
                    if (residualBean.getSize() > 0) {
                        if (residualListener != null) {
                            residualListener.scanResidualBean(residualBean);
                        }
                        arrayList.add(residualBean);
                    }
                }
            }
            
        }
        // scanEnd is called even when nothing was found, and then receives an empty list.
        if (residualListener != null) {
            residualListener.scanEnd(arrayList);
        }
    }

    public void scanResidual(String packageName) {
        // The bean is null when ResidualData has no name for the package, and it is passed on as
        // is.
        ResidualBean residual = getNewResidual(packageName);
        startUninstallCleanDialogActivity(packageName, residual);
    }

    public void idleSrv() {
        for(int i=0;i<43;i++) {
        }
    }
    public void idleSsd() {
        for(int i=0;i<72;i++) {
        }
    }
    public void idleSsc() {
        for(int i=0;i<38;i++) {
        }
    }
    public void idleSsv() {
        for(int i=0;i<45;i++) {
        }
    }
    public void idleSsi() {
        for(int i=0;i<58;i++) {
        }
    }
    public void idleSsa() {
        for(int i=0;i<92;i++) {
        }
    }
    public void idleStc() {
        for(int i=0;i<43;i++) {
        }
    }

    /**
     * Regular files return their length and directories the sum of their children, recursively. A
     * missing or null file returns 0, as does a directory that is empty or whose listing fails.
     * For example, a folder with 100- and 200-byte files and a subfolder holding a 50-byte file
     * gives 350.
     */
    public static long getFileSize(File file) {
        long size = 0;
        if (file != null && file.exists()) {
            if (file.isFile()) {
                return file.length();
            }
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                return 0;
            }
            for (File file2 : files) {
                size += getFileSize(file2);
            }
        }
        return size;
    }
}
