/*
 * Shows AppBatteryInfo rows, each with an icon, a name and a check image chosen by the item's
 * selected flag. addAndRefreshData replaces the list. A row tap flips that item's flag, redraws
 * and then calls the listener, while selectAll sets every flag without calling it. isAllSelected
 * and isSelectOne read the flags for the screen's controls.
 */
package app.cleaner.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.abhandroiding.acctsz.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Battery-saver list: app rows with a check each; tells a listener when the selection changes.
 */
public class BatteryAppListAdapter extends RecyclerView.Adapter<BatteryAppListAdapter.Holder> {
    private final Context mContext;
    /**
     * Holds the same item objects as the list passed in, so selection flags set here are seen by
     * the caller's objects too.
     */
    private final List<AppBatteryInfo> apps = new ArrayList<>();
    private ItemSelectedChangeListener listener;

    /** The selection of a row (or all rows) changed. */
    public interface ItemSelectedChangeListener {
        void change();
    }

    public BatteryAppListAdapter(Context context) {
        mContext = context;
    }

    public void setItemSelectedListener(ItemSelectedChangeListener listener) {
        this.listener = listener;
    }

    public void addAndRefreshData(List<AppBatteryInfo> list) {
        apps.clear();
        // A null list leaves the adapter empty.
        if (list != null) {
            apps.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean selected) {
        for (AppBatteryInfo info : apps) {
            info.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        for (AppBatteryInfo info : apps) {
            if (!info.isSelected()) {
                return false;
            }
        }
        // The loop passes vacuously on an empty list, so this check keeps an empty list from
        // counting as all selected.
        return !apps.isEmpty();
    }

    public boolean isSelectOne() {
        for (AppBatteryInfo info : apps) {
            if (info.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_battery_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final AppBatteryInfo info = apps.get(position);
        holder.icon.setImageDrawable(info.getIcon());
        holder.name.setText(info.getName());
        holder.select.setImageResource(info.isSelected() ? R.drawable.aadb_iackw : R.drawable.aadb_iacec);
        // A new click listener is set on every bind so that a recycled holder acts on the item it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.setSelected(!info.isSelected());
                // Redraws the whole list so that the changed check image appears before the
                // listener reacts.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.change();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final ImageView select;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_battery_app_icon);
            name = itemView.findViewById(R.id.tv_battery_app_name);
            select = itemView.findViewById(R.id.iv_battery_app_select);
        }
    }
}
