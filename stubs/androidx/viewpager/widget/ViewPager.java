// Stand-in for androidx ViewPager: adds every page of its adapter at once and shows only the
// current one (the others are GONE). A TabLayout set up with it follows the current page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private final List<Fragment> pages = new ArrayList<>();
    private int current;
    /** The tabs set up with this pager, or null. */
    public TabLayout tabs;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Every page is kept here, so the limit changes nothing. */
    public void setOffscreenPageLimit(int limit) {
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        pages.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            pages.add(adapter.page(this, i));
        }
        show();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        current = item;
        show();
        if (tabs != null) {
            tabs.pageSelected(item);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        show();
    }

    private void show() {
        for (int i = 0; i < pages.size(); i++) {
            View page = pages.get(i).getView();
            if (page != null) {
                page.setVisibility(i == current ? VISIBLE : GONE);
            }
        }
    }
}
