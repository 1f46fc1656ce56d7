/*
 * Feeds a ViewPager from two parallel lists, tabs for titles and fragments for pages. setData
 * replaces both lists together, copying the caller's lists, and then notifies the pager.
 */
package ad.content;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed's ViewPager adapter: one fragment per tab, titled by the tab.
 */
public class FeedPagerAdapter extends FragmentPagerAdapter {

    private final List<FeedTab> tabs = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public FeedPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<FeedTab> tabList, List<Fragment> fragmentList) {
        tabs.clear();
        tabs.addAll(tabList);
        fragments.clear();
        fragments.addAll(fragmentList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so getPageTitle reads the tab at the
        // same index. setData callers pass a tab list at least as long as the fragment list, or a
        // title lookup throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
