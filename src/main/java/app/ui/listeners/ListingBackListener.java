/*
 * Click handler that forwards the click to the listing screen's onBackPressed, so it behaves
 * exactly like the system back action.
 */
package app.ui.listeners;

import android.view.View;

import pro.evvevia.browser.xxucbrowser.view.ListingActivity;

public class ListingBackListener implements View.OnClickListener {

    public final ListingActivity activity;

    public ListingBackListener(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
