// Stand-in for Material's NavigationView: a vertical list with a row per item of the menu given
// by app:menu (each row has its item's id); a tap on a row reports the item to the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import pro.evvevia.browser.xxucbrowser.R;

public class NavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int menuRes = values.getResourceId(R.styleable.NavigationView_menu, 0);
        values.recycle();
        if (menuRes == 0) {
            return;
        }
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            // A plain text row: icons, headers and the checked state are not shown, unlike
            // NavigationView.
            TextView row = new TextView(context);
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The returned flag is ignored here; in NavigationView a true result shows
                        // the item as selected.
                        listener.onNavigationItemSelected(item);
                    }
                }
            });
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
