/*
 * Renders a RecyclerView from a list of data items and an ordered list of row binders.
 * getItemViewType asks each binder in turn whether it takes the item, and the index of the first
 * match becomes the view type. onCreateViewHolder builds the view from that binder's layout, and
 * onBindViewHolder has the same binder fill the row and answer taps on it. ViewHolder caches a
 * row's subviews by id and offers chained setters that do nothing when the view is missing or of
 * the wrong kind.
 */
package com.bytedance.sdk.dp.proguard.news2;

import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are drawn by registered row binders: each item takes the
 * first binder that matches it, and a tap on a row goes to that binder.
 */
public class MultiItemAdapter extends RecyclerView.Adapter<MultiItemAdapter.ViewHolder> {

    /**
     * Registration order is priority: when several binders match an item, the earliest one added
     * wins, and its index is the view type.
     */
    private final List<BaseItem> binders = new ArrayList<>();
    private final List<Object> data = new ArrayList<>();

    protected void addItemView(BaseItem binder) {
        binders.add(binder);
    }

    /**
     * Copies the item references into the adapter's own list, so later changes to the caller's
     * list are not seen until setData runs again; null empties the list.
     */
    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // Every row is redrawn, since no finer change is known.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        // Example: with binders [three-image, video] and an item only the video binder matches,
        // the loop returns 1.
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).isMatch(item, position)) {
                return i;
            }
        }
        // -1 means no binder takes the item; both the create step and the bind step check for it.
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For type -1 no binder is asked, and the row becomes an empty View.
        Object layout = viewType < 0 ? null : binders.get(viewType).getLayoutId();
        View view;
        if (layout instanceof Integer) {
            // attachToRoot is false because RecyclerView adds the view itself, but passing the
            // parent still gives the inflated root its layout params.
            view = LayoutInflater.from(parent.getContext()).inflate((Integer) layout, parent, false);
        } else if (layout instanceof View) {
            view = (View) layout;
        } else {
            view = new View(parent.getContext());
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The holder's type was fixed when it was created, so this is the same binder that
        // supplied its view.
        final int viewType = holder.getItemViewType();
        if (viewType < 0) {
            return;
        }
        final BaseItem binder = binders.get(viewType);
        binder.bindItem(holder, data.get(position), position);
        // Each bind sets a new listener that replaces the old one, so a recycled row never reports
        // a tap to an earlier binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, because inserts and
                // removals since binding shift it. NO_POSITION means the row is leaving or the
                // data changed and has not yet been laid out.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    binder.handleItemClick(holder, data.get(pos), pos);
                }
            }
        });
    }

    /** Draws one kind of row: its layout, which items it takes, binding and tap. */
    public abstract static class BaseItem {
        /** A layout id, or a ready View. */
        public abstract Object getLayoutId();

        /**
         * Called with each item and its position; returning true claims the item ahead of every
         * later binder.
         */
        public abstract boolean isMatch(Object item, int position);

        public abstract void bindItem(ViewHolder holder, Object item, int position);

        public abstract void handleItemClick(ViewHolder holder, Object item, int position);
    }

    /** A row's views, found once by id. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are keyed by id. A view that is not found is stored as null and looked up again on
         * the next call, because get returns null in both cases.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The row's view tree is searched only the first time an id is asked for; later calls read
         * the cache.
         */
        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        public ViewHolder setTag(int key, Object tag) {
            itemView.setTag(key, tag);
            return this;
        }

        public ViewHolder setText(int id, CharSequence text) {
            View view = getView(id);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            return this;
        }

        public ViewHolder setTextSize(int id, float sp) {
            View view = getView(id);
            if (view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            }
            return this;
        }

        public ViewHolder setTextColor(int id, int color) {
            View view = getView(id);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
            return this;
        }

        /**
         * Hiding uses GONE, so the view also gives up its space in the layout.
         */
        public ViewHolder setVisible(int id, boolean visible) {
            View view = getView(id);
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            return this;
        }

        public ViewHolder setOnClickListener(int id, View.OnClickListener listener) {
            View view = getView(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
            return this;
        }

        /** Shows the image at url, fetched at the given size; no url clears it. */
        public ViewHolder loadImage(int id, String url, int width, int height) {
            View view = getView(id);
            if (!(view instanceof ImageView)) {
                return this;
            }
            // Clearing the image for a null or empty url stops a recycled row from still showing
            // its previous item's picture.
            if (url == null || url.isEmpty()) {
                ((ImageView) view).setImageDrawable(null);
            } else {
                // Each dimension is raised to at least 1, so width 0 and height 120 request
                // override(1, 120) rather than a zero size.
                Glide.with(view).load(url).override(Math.max(width, 1), Math.max(height, 1)).into((ImageView) view);
            }
            return this;
        }
    }
}
