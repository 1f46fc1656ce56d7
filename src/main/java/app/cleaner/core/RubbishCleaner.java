package app.cleaner.core;

import com.trello.rxlifecycle4.android.FragmentEvent;

/** Starts the junk scans of a RubbishFragment and hands the cleaned size back to it. */
public class RubbishCleaner {
    private final RubbishFragment fragment;

    public RubbishCleaner(RubbishFragment fragment) {
        this.fragment = fragment;
    }

    /** Lists the groups, watches the three scans and starts them. */
    public static void loadRubbish(RubbishCleaner owner) {
        RubbishFragment fragment = owner.fragment;
        RubbishCleanPresenter presenter = fragment.mPresenter;
        if (presenter == null || fragment.getActivity() == null) {
            return;
        }
        presenter.startScan();
        presenter.scanSystemCache();
        presenter.scanDirectory();
        presenter.scanMemory();
        BatteryManagerProvider provider = BatteryManagerProvider.getInstance(fragment.getActivity());
        provider.getSystemCacheManager().startScanSystemCacheInfo(fragment, FragmentEvent.DESTROY);
        provider.getDirectoryManager().startScanDirectory(fragment, FragmentEvent.DESTROY);
        presenter.retryScan();
    }

    /** The clean is done: keeps the size and shows the result page. */
    public static void updateCleanSize(RubbishCleaner owner, long cleanSize) {
        owner.fragment.onCleanFinished(cleanSize);
    }
}
