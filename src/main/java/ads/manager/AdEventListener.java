/*
 * AdManager's interstitial flow reports a skipped or closed ad through these.
 */
package ads.manager;

public interface AdEventListener {
    void onAdSkipped();

    void onAdClosed();
}
