/*
 * Handles a tap on a strip element with the same click-gap test on AdManager's clickCount that
 * ElementAdapter uses. On each gap-th count it requests an interstitial through AdCallbackHandler;
 * otherwise it calls ElementListAdapter.openElement directly. It then bumps the counter.
 */
package app.home.adapters;

import android.util.Log;
import android.view.View;

import ads.manager.AdManager;
import ads.manager.AdPrefs;
import pro.evvevia.browser.xxucbrowser.model.Element;

public class ElementClickListener implements View.OnClickListener {
    public final Element element;
    public final ElementListAdapter adapter;

    public ElementClickListener(ElementListAdapter adapter, Element element) {
        this.adapter = adapter;
        this.element = element;
    }

    @Override
    public void onClick(View v) {
        Log.d(ElementListAdapter.TAG, "onClick: ");
        long clickGap = AdPrefs.getInstance(adapter.activity).prefs.getLong("interstitial_common_click_gap", 1L);
        if (AdManager.getInstance().clickCount % clickGap == 0L) {
            // Passing this listener lets the callback reach the adapter and element later.
            AdManager.getInstance().loadOrShowInterstitial(adapter.activity, new AdCallbackHandler(this));
        } else {
            ElementListAdapter.openElement(adapter, element);
        }
        AdManager.getInstance().clickCount++;
    }
}
