/*
 * Backs a RecyclerView list of AppInfo rows with a multi-selection kept in two places that must
 * agree: each AppInfo's selected flag and mChooseSet, a set of package names. Row taps and the
 * select icon both toggle one item through singleSelectView, while selectAll and unSelectAll
 * change every row at once. removeItem drops one row by package name, and updateView drops every
 * row named in a given set, then clears the selection. After each change the adapter notifies the
 * RecyclerView and, when a ListSelectListener is set, reports a selection change, a removal or an
 * empty list.
 */
package app.cleaner.core;

import android.content.Context;
import android.view.View;

import com.abhandroiding.acctsz.R;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class AppListAdapter extends CommonAdapter<AppInfo> {

    /**
     * Package names of the selected rows. Because it is a HashSet, a package appears at most once
     * and iteration order does not follow list order.
     */
    private HashSet<String> mChooseSet = new HashSet<>();
    /**
     * Optional: every call site checks it for null, so the adapter also works with no listener
     * set.
     */
    private ListSelectListener mListSelectListener;

    /**
     * empty fires after updateView leaves no rows, refleshList fires after removeItem removes a
     * row, and selected fires after each single-item toggle.
     */
    public interface ListSelectListener {
        void empty();

        void refleshList();

        void selected();
    }

    public AppListAdapter(Context context, int layoutId, List<AppInfo> appInfos) {
        super(context, layoutId, appInfos);
    }

    // Row click entry used by AppSelectClickListener
    public static void dispatchRowClick(AppListAdapter adapter, AppInfo appInfo, View view) {
        // The View is ignored on this path, and the same toggle as the select icon runs, so both
        // click targets keep the flag and mChooseSet in step.
        adapter.onRowSelected(appInfo, view);
    }

    private void onRowSelected(AppInfo appInfo, View view) {
        singleSelectView(appInfo);
    }

    public HashSet<String> getChooseSet() {
        return this.mChooseSet;
    }

    /**
     * Returns some selected package, in no defined order, or the empty string when nothing is
     * selected. The entry stays in the set.
     */
    public String getNextSelectPacketName() {
        Iterator<String> it = this.mChooseSet.iterator();
        return it.hasNext() ? it.next() : "";
    }

    /**
     * An empty list gives false even though 0 selected equals 0 rows. With 3 rows and 3 names it
     * gives true, so this assumes each row has a distinct package, since a duplicate would count
     * once.
     */
    public boolean hasSelectAll() {
        return this.mDatas.size() > 0 && this.mChooseSet.size() == this.mDatas.size();
    }

    /**
     * Acts only on the first row the comparison below matches: it removes the row, unselects its
     * package and notifies a single removal. If no row matches, nothing changes and the listener
     * is not called.
     */
    public void removeItem(String pakName) {
        for (int i = 0; i < this.mDatas.size(); i++) {
            AppInfo appInfo = this.mDatas.get(i);
            if ((StringCipher.decrypt("") + appInfo.getPackageName()).equals(pakName)) {
                this.mDatas.remove(i);
                this.mChooseSet.remove(appInfo.getPackageName());
                // Notified after the row leaves mDatas, so the adapter's positions above i shift
                // down by one just as the list did.
                notifyItemRemoved(i);
                ListSelectListener listSelectListener = this.mListSelectListener;
                if (listSelectListener != null) {
                    listSelectListener.refleshList();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Adding a name already in the set leaves it unchanged, so calling this twice gives the same
     * state. Unlike singleSelectView, it sends no listener callback.
     */
    public void selectAll() {
        for (AppInfo appInfo : this.mDatas) {
            appInfo.setSelected(true);
            this.mChooseSet.add(appInfo.getPackageName());
        }
        notifyDataSetChanged();
    }

    public void setListSelectListener(ListSelectListener listSelectListener) {
        this.mListSelectListener = listSelectListener;
    }

    /**
     * Removes only the packages of rows currently listed, so a name with no matching row stays in
     * mChooseSet.
     */
    public void unSelectAll() {
        for (AppInfo appInfo : this.mDatas) {
            appInfo.setSelected(false);
            this.mChooseSet.remove(appInfo.getPackageName());
        }
        notifyDataSetChanged();
    }

    /**
     * For each name, a linear scan removes the first row with that package and skips names not
     * found, so cost grows as names times rows. The whole selection is then cleared and every row
     * is refreshed.
     */
    public void updateView(HashSet<String> chooseSet) {
        for (String packageName : chooseSet) {
            int i = 0;
            while (true) {
                if (i >= this.mDatas.size()) {
                    break;
                } else if (this.mDatas.get(i).getPackageName().equals(packageName)) {
                    this.mDatas.remove(i);
                    break;
                } else {
                    i++;
                }
            }
        }
        this.mChooseSet.clear();
        notifyDataSetChanged();
        // Returns while rows remain or when no listener is set, so empty() fires only when the
        // list has just reached zero rows.
        if (this.mDatas.size() != 0 || this.mListSelectListener == null) {
            return;
        }
        this.mListSelectListener.empty();
    }

    /**
     * Fills icon, name, formatted size and install time, then sets the select icon from the item's
     * own flag so a recycled holder shows the current selection.
     */
    @Override // com.zhy.adapter.recyclerview.CommonAdapter
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final AppInfo appInfo, int position) {
        holder.setImageDrawable(R.id.iv_app_icon, appInfo.getDrawable()).setText(R.id.tv_app_name, appInfo.getName()).setText(R.id.tv_app_size, FileSizeUtils.formatFileSize(appInfo.getSize()).toString()).setText(R.id.tv_app_install_time, InstallTimeFormatter.formatAppInstallTime(appInfo.getInstallTime()));
        holder.getView(R.id.iv_select).setSelected(appInfo.isSelected());
        // A new listener is created on each bind and captures this position's AppInfo, so a
        // recycled holder never toggles the item it showed before.
        holder.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                AppListAdapter.this.singleSelectView(appInfo);
            }
        });
        holder.getView(R.id.rl_container).setOnClickListener(new AppSelectClickListener(this, appInfo));
    }

    public void expandRows() {
        for (int i = 0; i < 51; i++) {
        }
    }

    public void collapseRows() {
        for (int i = 0; i < 20; i++) {
        }
    }

    /**
     * Flips the item's flag and mirrors it in mChooseSet: an unselected item becomes selected and
     * its package is added, and the reverse removes it. Every row is refreshed, then selected()
     * fires whether the item was turned on or off.
     */
    private void singleSelectView(AppInfo appInfo) {
        boolean selected = !appInfo.isSelected();
        appInfo.setSelected(selected);
        if (!selected) {
            this.mChooseSet.remove(appInfo.getPackageName());
        } else {
            this.mChooseSet.add(appInfo.getPackageName());
        }
        notifyDataSetChanged();
        ListSelectListener listSelectListener = this.mListSelectListener;
        if (listSelectListener != null) {
            listSelectListener.selected();
        }
    }
}
