/*
 * Drives the audio manager. It queries MediaStore audio files on io into MusicInfo items for the
 * view, opens one file in another app through a FileProvider content URI, and deletes the chosen
 * files before listing again. Each Rx chain is bound to the activity lifecycle, so results that
 * arrive after the screen ends are dropped. mDeleteData gathers every path removed across
 * deletions, for the screen to read.
 */
package app.cleaner.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Presenter of the audio manager: lists the MediaStore audio files, plays one, deletes the selected ones. */
public class AudioManagerPresenter extends BasePresenter2<AudioManagerView> {
    /**
     * This class only adds to the set and never clears it; a path removed twice is stored once.
     */
    private final HashSet<String> mDeleteData = new HashSet<>();

    public AudioManagerPresenter(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void initData() {
    }

    /** Reads the audio files on the io thread and hands them to the view. */
    public void initAudioInfo() {
        // queryAudio reads viewModel on the io thread, so a view must be attached before this is
        // called.
        Observable.fromCallable(this::queryAudio)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindToLifecycle())
                .subscribe(list -> {
                    // The list is skipped when the presenter has no view.
                    if (viewModel != null) {
                        viewModel.setAdapterData(list);
                    }
                }, Throwable::printStackTrace);
    }

    private List<MusicInfo> queryAudio() {
        List<MusicInfo> list = new ArrayList<>();
        // The callback gets the path, name and size of each row MediaStoreFiles reports, and the
        // list keeps that order.
        MediaStoreFiles.query(viewModel.getActivity(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, (path, name, size) -> {
            MusicInfo info = new MusicInfo();
            info.path = path;
            info.name = name;
            info.size = size;
            list.add(info);
        });
        return list;
    }

    /** Plays the file with the phone's audio player, handing it over through the app's FileProvider (as UpdateAgent does). */
    public void onItemClick(String path) {
        Activity activity = viewModel.getActivity();
        // The authority is the package name plus ".updateprovider" and must match a provider
        // declared for the app; a path outside that provider's roots makes getUriForFile throw
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".updateprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "audio/*");
        // The read grant lets the receiving player open the content URI without any storage
        // permission of its own; NEW_TASK starts it in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast(e.getMessage());
        }
    }

    /** Deletes the files and their MediaStore rows, tells the view which went, then lists again. */
    public void removeSelectAudio(List<MusicInfo> list) {
        // The paths go into a set, so a path chosen twice is asked for removal only once.
        HashSet<String> paths = new HashSet<>();
        for (MusicInfo info : list) {
            paths.add(info.path);
        }
        // MediaStoreFiles.remove runs on io and hands back the paths it reports as removed.
        Observable.fromCallable(() -> MediaStoreFiles.remove(viewModel.getActivity(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, paths))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindToLifecycle())
                .subscribe(deleted -> {
                    // The removed paths are recorded even when the view is gone; the view update
                    // and the fresh listing run only while a view is attached.
                    mDeleteData.addAll(deleted);
                    if (viewModel != null) {
                        viewModel.removeSucessUpdate(deleted);
                        initAudioInfo();
                    }
                }, Throwable::printStackTrace);
    }

    /** Paths deleted so far. */
    public HashSet<String> getDeleteData() {
        // This returns the live set, so a caller sees later additions and any changes it makes
        // affect this presenter.
        return mDeleteData;
    }
}
