// Stand-in for androidx's FragmentPagerAdapter: getCount() is the page count and getItem(int)
// makes a page. Each page is added to the fragment manager in the pager, tagged
// "android:switcher:<pager id>:<position>"; a page already there under its tag is kept.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    public final FragmentManager fragments;

    public FragmentPagerAdapter(FragmentManager fragments) {
        this.fragments = fragments;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    /** instantiateItem: the page at position, added to the pager if it is not there yet. */
    public Fragment page(ViewGroup pager, int position) {
        String tag = "android:switcher:" + pager.getId() + ":" + position;
        Fragment page = fragments.findFragmentByTag(tag);
        if (page == null) {
            page = getItem(position);
            fragments.manager.beginTransaction().add(pager.getId(), page, tag).commitNow();
        }
        return page;
    }
}
