// Stand-in for androidx's FragmentPagerAdapter: c() is the page count and k(int) makes a page.
// Each page is added to the fragment manager in the pager, tagged
// "android:switcher:<pager id>:<position>"; a page already there under its tag is kept.
package b.n.b;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class g0 {
    public final b0 fragments;

    public g0(b0 fragments) {
        this.fragments = fragments;
    }

    public abstract int c();

    public abstract Fragment k(int position);

    /** instantiateItem: the page at position, added to the pager if it is not there yet. */
    public Fragment page(ViewGroup pager, int position) {
        String tag = "android:switcher:" + pager.getId() + ":" + position;
        Fragment page = fragments.I(tag);
        if (page == null) {
            page = k(position);
            fragments.manager.beginTransaction().add(pager.getId(), page, tag).commitNow();
        }
        return page;
    }
}
