/*
 * RecyclerView adapter over a list of ContentSettings that it keeps by reference, not by copy,
 * plus an optional last row holding a load-more footer. An item's value becomes its view type;
 * onCreateViewHolder matches that value against ItemType ordinals to pick a holder class, and
 * onBindViewHolder dispatches on the holder's class. showFooter and hideFooter change the footer
 * state and rebind everything. The LoadMoreListener is handed to the four content holders.
 */
package ad.content;

import ads.core.EmptyHolder;
import ads.core.FeedAdHolder;
import ads.core.FooterHolder;
import ads.core.GroupImageHolder;
import ads.core.LargeImageHolder;
import ads.core.LargeVideoHolder;
import ads.core.R;
import ads.core.SmallImageHolder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * 数据
     */
    public List<ContentSettings> items;

    /**
     * When true, the footer takes one extra position after the last item, and getItemCount counts
     * it.
     */
    public boolean footerVisible = false;

    /**
     * Passed to FooterHolder.bind together with loadMoreText; it changes only through showFooter.
     */
    public boolean hasMore = true;

    /**
     * Starts as the iad_content_load_more string resource and is replaced by each showFooter call.
     */
    public String loadMoreText;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreListener loadMoreListener;

    /**
     * A full notifyDataSetChanged is used because the row count changes by one when the footer
     * appears or goes.
     */
    public void hideFooter() {
        this.footerVisible = false;
        this.notifyDataSetChanged();
    }

    public void showFooter(boolean more, String loadText) {
        this.footerVisible = true;
        this.hasMore = more;
        this.loadMoreText = loadText;
        this.notifyDataSetChanged();
    }

    /**
     * 构造函数
     */
    public FeedAdapter(@NonNull Context context, List<ContentSettings> items) {
        this.context = context;
        this.items = items;
        this.loadMoreText = context.getString(R.string.iad_content_load_more);
    }

    @Override
    public int getItemCount() {
        // For example, 10 items with the footer shown give 11 rows, with the footer at position
        // 10.
        int size = items.size();
        return footerVisible ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test must come first: the footer's position is one past the end of items, so
        // reading items there would throw IndexOutOfBoundsException.
        if (footerVisible && position == getItemCount() - 1) {
            return ItemType.FOOTER.ordinal();
        }
        if (items.isEmpty()) {
            return ItemType.EMPTY.ordinal();
        }
        // The item's getPageSize value is used directly as the view type. It has to equal an
        // ItemType ordinal, for example 2 for SMALL_IMG; any other value gets an EmptyHolder.
        return items.get(position).getPageSize();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LargeImageHolder) {
            ContentSettings commodity = items.get(position);
            // Every content branch records the row position on its item with setTtl before
            // binding. Only the four content holders also get the position and loadMoreListener;
            // FeedAdHolder gets just the context and item.
            commodity.setTtl(position);
            ((LargeImageHolder) holder).bind(position, context, commodity, loadMoreListener);
        } else if (holder instanceof SmallImageHolder) {
            ContentSettings commodity = items.get(position);
            commodity.setTtl(position);
            ((SmallImageHolder) holder).bind(position, context, commodity, loadMoreListener);
        } else if (holder instanceof GroupImageHolder) {
            ContentSettings commodity = items.get(position);
            commodity.setTtl(position);
            ((GroupImageHolder) holder).bind(position, context, commodity, loadMoreListener);
        } else if (holder instanceof LargeVideoHolder) {
            ContentSettings commodity = items.get(position);
            commodity.setTtl(position);
            ((LargeVideoHolder) holder).bind(position, context, commodity, loadMoreListener);
        } else if (holder instanceof FeedAdHolder) {
            ContentSettings commodity = items.get(position);
            commodity.setTtl(position);
            ((FeedAdHolder) holder).bind(context, commodity);
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).bind(context, hasMore, loadMoreText);
        } else {
            ((EmptyHolder) holder).bind(context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Tests the view type against each ordinal in turn. A value matching none of them, EMPTY
        // included, yields an EmptyHolder, which is why the last else in onBindViewHolder can cast
        // to EmptyHolder.
        return ItemType.LARGE_IMG.ordinal() == viewType ? LargeImageHolder.newInstance(context, parent) :
                ItemType.SMALL_IMG.ordinal() == viewType ? SmallImageHolder.newInstance(context, parent) :
                        ItemType.GROUP_IMG.ordinal() == viewType ? GroupImageHolder.newInstance(context, parent) :
                                ItemType.LARGE_VIDEO.ordinal() == viewType ? LargeVideoHolder.newInstance(context, parent) :
                                        ItemType.FEED_AD.ordinal() == viewType ? FeedAdHolder.newInstance(context, parent) :
                                                ItemType.FOOTER.ordinal() == viewType ? FooterHolder.newInstance(context, parent) :
                                                        EmptyHolder.newInstance(context, parent);
    }

    /**
     * Order matters: view types are compared with ordinal(), so inserting or reordering constants
     * changes the numbers that items must carry.
     */
    public enum ItemType {
        /**
         * 空数据占位
         */
        EMPTY,
        /**
         * 大图
         */
        LARGE_IMG,
        /**
         * 小图
         */
        SMALL_IMG,
        /**
         * 多图
         */
        GROUP_IMG,
        /**
         * 视频
         */
        LARGE_VIDEO,
        /**
         * 广告
         */
        FEED_AD,
        /**
         * 底部提示
         */
        FOOTER
    }

    /**
     * Like the two-argument constructor, but also sets the listener given to content holders; with
     * the other constructor it stays null.
     */
    public FeedAdapter(@NonNull Context context, List<ContentSettings> items, LoadMoreListener loadMoreListener) {
        this.context = context;
        this.items = items;
        this.loadMoreText = context.getString(R.string.iad_content_load_more);
        this.loadMoreListener = loadMoreListener;
    }
}
