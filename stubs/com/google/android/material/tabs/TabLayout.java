// Stand-in for Material's TabLayout: a row of tabs, one per page of a ViewPager. A tap on a tab
// selects it: the pager shows its page and the listener hears of it.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<g_2> tabs = new ArrayList<>();
    private g_2 selected;
    private ViewPager pager;
    private c_2 listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One tab per page; the pager's current page is selected. */
    public void setupWithViewPager(ViewPager pager) {
        this.pager = pager;
        pager.tabs = this;
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            g_2 tab = new g_2(getContext(), i);
            tab.view.setOnClickListener(v -> select(tab));
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        selected = tabs.get(pager.getCurrentItem());
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** getTabAt */
    public g_2 g(int index) {
        return tabs.get(index);
    }

    public void setOnTabSelectedListener(c_2 listener) {
        this.listener = listener;
    }

    /** The pager moved to another page: its tab is selected. */
    public void pageSelected(int position) {
        if (selected != tabs.get(position)) {
            select(tabs.get(position));
        }
    }

    private void select(g_2 tab) {
        g_2 old = selected;
        if (tab == old) {
            if (listener != null) {
                listener.a(tab);
            }
            return;
        }
        selected = tab;
        if (listener != null && old != null) {
            listener.b(old);
        }
        pager.setCurrentItem(tab.d);
        if (listener != null) {
            listener.c(tab);
        }
    }

    /** A tab: d is its position, e its custom view, b() shows e in the tab. */
    public static class g_2 {
        public final int d;
        public View e;
        public final FrameLayout view;

        g_2(Context context, int position) {
            d = position;
            view = new FrameLayout(context);
            view.setClickable(true);
        }

        /** updateView */
        public void b() {
            view.removeAllViews();
            if (e != null) {
                if (e.getParent() != null) {
                    ((ViewGroup) e.getParent()).removeView(e);
                }
                view.addView(e);
            }
        }
    }

    /** Tab listener: a reselected, b unselected, c selected. */
    public interface c_2 {
        void a(g_2 tab);

        void b(g_2 tab);

        void c(g_2 tab);
    }

    public interface d_2 extends c_2 {
    }
}
