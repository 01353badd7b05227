/*
 * Turns an interstitial outcome into continued navigation for one click. Whether the ad is skipped
 * or closed, the stored listener's element opens through ElementListAdapter.openElement with that
 * listener's adapter.
 */
package app.home.adapters;

import ads.manager.AdEventListener;

public class AdCallbackHandler implements AdEventListener {
    public final ElementClickListener clickListener;

    public AdCallbackHandler(ElementClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdSkipped() {
        ElementClickListener listener = clickListener;
        ElementListAdapter.openElement(listener.adapter, listener.element);
    }

    @Override
    public void onAdClosed() {
        ElementClickListener listener = clickListener;
        ElementListAdapter.openElement(listener.adapter, listener.element);
    }
}
