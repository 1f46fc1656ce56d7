/*
 * Builds the result text from the fragment arguments. The count is the size of a serialized value
 * when that value is a List, else 0. The saved bytes are a long read under a second key and
 * formatted as a file size.
 */
package app.cleaner.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.abhandroiding.acctsz.R;

import java.io.Serializable;
import java.util.List;

/** Result page of the compress screen: how many pictures were compressed and the space saved. */
public class CompressResultFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compress_result, container, false);
        // A missing bundle is replaced by an empty one, so the page shows 0 pictures and 0 bytes
        // instead of failing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Serializable list = args.getSerializable(AppCipher.decrypt(""));
        int count = list instanceof List ? ((List<?>) list).size() : 0;
        long reduced = args.getLong(AppCipher.decrypt(""));
        ((TextView) view.findViewById(R.id.tv_compress_result)).setText(
                getString(R.string.cp_result, count, FileSizeUtils.formatFileSize(reduced).toFullString()));
        return view;
    }
}
