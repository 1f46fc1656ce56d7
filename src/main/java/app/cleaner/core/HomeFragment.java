package app.cleaner.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The home page: the list of the app's functions (junk clean, memory boost, battery, WeChat clean,
 * uninstall apps, pictures, CPU cooler). A function's click reports its event; the functions'
 * screens are opened from here once they are in the app.
 */
public class HomeFragment extends Fragment {

    private static final String TAG = "HomeFragment";

    /** Event ids of the clicks on the home functions (the first commit names none for the list). */
    private static final int EVENT_JUNK_CLEAN = 104001;
    private static final int EVENT_MEMORY_BOOST = 104002;
    private static final int EVENT_BATTERY = 104003;
    private static final int EVENT_WECHAT_CLEAN = 104004;
    private static final int EVENT_UNINSTALL = 104005;
    private static final int EVENT_PICTURES = 104006;
    private static final int EVENT_CPU_COOLER = 104007;

    /** WeChat files were cleaned (see CleanWxActivity). */
    private static final int MESSAGE_WX_CLEANED = 1104;

    private final List<FunInfo> mFunList = new ArrayList<>();
    private HomeFunAdapter mFunAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFunList();
        RecyclerView recyclerView = view.findViewById(R.id.rv_home_fun);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFunAdapter = new HomeFunAdapter(getContext(), R.layout.item_home_fun, mFunList);
        recyclerView.setAdapter(mFunAdapter);
        view.findViewById(R.id.tv_home_about).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), AboutUsActivity.class)));
    }

    private void initFunList() {
        mFunList.clear();
        mFunList.add(fun(R.drawable.ic_home_fun_junk_clean, R.string.home_fun_junk_clean,
                R.string.home_fun_junk_clean_desc, new TagClickListenerA(this, params(R.string.home_fun_junk_clean))));
        mFunList.add(fun(R.drawable.ic_home_fun_memory_boost, R.string.home_fun_memory_boost,
                R.string.home_fun_memory_boost_desc, new TagClickListenerB(this, params(R.string.home_fun_memory_boost))));
        mFunList.add(fun(R.drawable.ic_home_fun_battery, R.string.home_fun_battery,
                R.string.home_fun_battery_desc, new TagClickListenerC(this, params(R.string.home_fun_battery))));
        mFunList.add(fun(R.drawable.ic_home_fun_wechat_clean, R.string.home_fun_wechat_clean,
                R.string.home_fun_wechat_clean_desc, new TagClickListenerD(this, params(R.string.home_fun_wechat_clean))));
        mFunList.add(fun(R.drawable.ic_home_fun_uninstall, R.string.home_fun_uninstall,
                R.string.home_fun_uninstall_desc, new TagClickListenerE(this, params(R.string.home_fun_uninstall))));
        mFunList.add(fun(R.drawable.ic_home_fun_pictures, R.string.home_fun_pictures,
                R.string.home_fun_pictures_desc, new TagClickListenerF(this, params(R.string.home_fun_pictures))));
        mFunList.add(fun(R.drawable.ic_home_fun_cpu_cooler, R.string.home_fun_cpu_cooler,
                R.string.home_fun_cpu_cooler_desc, new MenuTagClickListener(this, params(R.string.home_fun_cpu_cooler))));
    }

    private static FunInfo fun(int iconId, int nameId, int descId, IndexClickListener menuEvent) {
        return new FunInfo(iconId, nameId, descId, menuEvent)
                .setFunNextTextId(R.string.home_fun_next)
                .setAnimPre("")
                .setDescTip("");
    }

    /** The analytics parameters of a function's click: the function's name. */
    private HashMap<String, String> params(int nameId) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("fun", getResources().getResourceEntryName(nameId));
        return params;
    }

    /** A click on a function: reports its event and opens its screen. */
    private void onFunClick(int eventId, HashMap params, int index, Class<?> screen) {
        if (getActivity() == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        HashMap<String, String> data = params;
        Analytics.onTag(getActivity(), eventId, data);
        startActivity(new Intent(getActivity(), screen));
    }

    /** Junk clean. */
    public static void onTagClickA(HomeFragment fragment, HashMap params, int index) {
        fragment.onFunClick(EVENT_JUNK_CLEAN, params, index, RubbishActivity.class);
    }

    /** Memory boost. */
    public static void onTagClickB(HomeFragment fragment, HashMap params, int index) {
        fragment.onFunClick(EVENT_MEMORY_BOOST, params, index, MemoryBoostActivity.class);
    }

    /** Battery saver. */
    public static void onTagClickC(HomeFragment fragment, HashMap params, int index) {
        fragment.onFunClick(EVENT_BATTERY, params, index, BatteryResultActivity.class);
    }

    /** WeChat clean. */
    public static void onTagClickD(HomeFragment fragment, HashMap params, int index) {
        fragment.onFunClick(EVENT_WECHAT_CLEAN, params, index, CleanWxActivity.class);
    }

    /** Uninstall apps. */
    public static void onTagClickE(HomeFragment fragment, HashMap params, int index) {
        fragment.onFunClick(EVENT_UNINSTALL, params, index, AppUninstallActivity.class);
    }

    /** Pictures. */
    public static void onTagClickF(HomeFragment fragment, HashMap params, int index) {
        fragment.onFunClick(EVENT_PICTURES, params, index, CompressActivity.class);
    }

    /** CPU cooler. */
    public static void onMenuTagClick(HomeFragment fragment, HashMap params, int index) {
        fragment.onFunClick(EVENT_CPU_COOLER, params, index, CpuCoolerActivity.class);
    }

    public static void onStringResult(HomeFragment fragment, String result) {
        Log.d(TAG, "string result " + result);
    }

    public static void onBooleanResult(HomeFragment fragment, String source, Boolean result) {
        Log.d(TAG, "boolean result " + source + " " + result);
    }

    public static void onDialogDismissed(HomeFragment fragment, DialogInterface dialog) {
        Log.d(TAG, "dialog dismissed");
    }

    /** A bus message: WeChat files were cleaned, so the list is shown anew. */
    public static void handleMessageEvent(HomeFragment fragment, MessageEvent event) {
        if (event.getCode() == MESSAGE_WX_CLEANED && fragment.mFunAdapter != null) {
            fragment.mFunAdapter.notifyDataSetChanged();
        }
    }
}
