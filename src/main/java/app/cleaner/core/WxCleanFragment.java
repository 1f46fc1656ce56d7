/*
 * Shows the total size of the WeChat junk that CleanFileManager finds for the nine clean types in
 * WX_TYPES, and deletes it on a button tap. The query started in onViewCreated delivers events
 * that each carry one type's list. Each event fills mFound and refreshes the total label and the
 * button. clean deletes the lists, records the total in mCleanSize and, when hosted by a
 * BaseCleanActivity, sets its result text and turns to its result page. onDestroyView disposes the
 * query.
 */
package app.cleaner.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.abhandroiding.acctsz.R;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** WeChat junk of CleanWxActivity: scans the WeChat clean types (3-11) with CleanFileManager, shows the size, cleans them. */
public class WxCleanFragment extends Fragment {
    public static final String TAG = WxCleanFragment.class.getSimpleName();
    /**
     * The length of this array, 9, is the count showTotal waits for before it enables the button.
     */
    static final int[] WX_TYPES = {FileTypes.TYPE_WX_RUBBISH, FileTypes.TYPE_WX_OTHER, FileTypes.TYPE_WX_FRIEND,
            FileTypes.TYPE_WX_FILE_IMAGE, FileTypes.TYPE_WX_FILE_VIDEO, FileTypes.TYPE_WX_FILE_EMOJI,
            FileTypes.TYPE_WX_FILE_AUDIO, FileTypes.TYPE_WX_FILE_SAVE_VIDEO_IMAGE, FileTypes.TYPE_WX_FILE_RECEIVE};

    /** Files found per clean type, in arrival order. */
    private final Map<Integer, List<FileInfo>> mFound = new LinkedHashMap<>();
    private TextView mTotal;
    private Button mClean;
    private Disposable mQuery;
    private long mCleanSize = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wx_clean, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTotal = view.findViewById(R.id.tv_wx_total);
        mClean = view.findViewById(R.id.btn_wx_clean);
        // The button stays disabled until the scan has reported every type.
        mClean.setEnabled(false);
        mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clean();
            }
        });
        // The subscription is kept in mQuery so that onDestroyView can dispose it.
        mQuery = CleanFileManager.getInstance().IoToUiObservableQuery(WX_TYPES).subscribe(event -> {
            // A null list is stored as an empty one, so the type still counts as reported and the
            // size and clean loops never meet null. A repeated type replaces its earlier list but
            // keeps its first place in the map.
            mFound.put(event.mCleanType, event.mInfoList == null ? new ArrayList<>() : event.mInfoList);
            showTotal();
        }, Throwable::printStackTrace);
    }

    private long getTotalSize() {
        long size = 0;
        for (List<FileInfo> files : mFound.values()) {
            for (FileInfo file : files) {
                size += file.getSize();
            }
        }
        return size;
    }

    private void showTotal() {
        long size = getTotalSize();
        mTotal.setText(FileSizeFormatter.formatFileSizeBy1024(size));
        mClean.setText(getString(R.string.rubbish_clean, FileSizeFormatter.formatFileSizeBy1024(size)));
        // For example, with 8 of the 9 types in and 5 MB found, the button stays off, and with all
        // 9 types in but 0 bytes found it also stays off.
        mClean.setEnabled(mFound.size() == WX_TYPES.length && size > 0);
    }

    /** Deletes the found WeChat files, then the result page is shown. */
    public void clean() {
        // The total is taken before any deletion starts.
        mCleanSize = getTotalSize();
        for (Map.Entry<Integer, List<FileInfo>> entry : mFound.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                // deleteFiles gets a copy, so whatever it does to its list leaves mFound
                // untouched.
                CleanFileManager.getInstance().deleteFiles(new ArrayList<>(entry.getValue()), entry.getKey());
            }
        }
        FragmentActivity activity = getActivity();
        // With any other host, the files are still deleted but no result page is shown.
        if (activity instanceof BaseCleanActivity) {
            ((BaseCleanActivity) activity).mResultString = getString(R.string.wx_clean_result,
                    FileSizeFormatter.formatFileSizeBy1024(mCleanSize));
            ((BaseCleanActivity) activity).turnResult();
        }
    }

    public long getCleanSize() {
        return mCleanSize;
    }

    /** True when the page may be left. */
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was destroyed before onViewCreated assigned mQuery.
        if (mQuery != null) {
            mQuery.dispose();
        }
    }
}
