/*
 * Places ads for an activity from a lazily created shared AdManager: a banner into a given
 * container, a native ad into a NativeAdView, and one interstitial kept between calls. Each load
 * first checks isNetworkAvailable, then reads its unit id from the "ADS_PREFS" preferences under
 * "adm_bannerid", "adm_interstitial" or "adm_native". loadOrShowInterstitial depends on the fields
 * isLoading and interstitialAd: with no cached ad it starts a load, a later call shows the cached
 * one, and the show callbacks clear it and reload. During a show it sets the static
 * AppOpenManager.isInterstitialShowing flag, which it shares with that class. loadNativeAd passes
 * a loaded ad to populateNativeAdView, which fills whatever asset views the layout holds.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import d.e.b.b.a.e_2;
import d.e.b.b.a.f_2;
import d.e.b.b.a.h_2;
import d.e.b.b.a.j_2;
import d.e.b.b.a.k_2;
import d.e.b.b.a.l_2;
import d.e.b.b.e.l.p;
import d.e.b.b.h.a.bl;
import d.e.b.b.h.a.ho;
import d.e.b.b.h.a.io;
import d.e.b.b.h.a.qm;
import d.e.b.b.h.a.ro;
import d.e.b.b.h.a.so;
import d.e.b.b.h.a.uk;
import d.e.b.b.h.a.vl;
import d.e.b.b.h.a.wz;
import d.e.b.b.h.a.xl;
import d.e.b.b.h.a.y20;
import d.e.b.b.h.a.z20;
import d.e.b.b.h.a.zl;

import java.util.Objects;

import pro.evvevia.browser.xxucbrowser.R;
import pro.evvevia.browser.xxucbrowser.ads.AppOpenManager;

/**
 * Only the interstitial fields (interstitialAd, isLoading, callback) carry state from one call to
 * the next; banner and native loads use no fields, so each of those calls stands alone.
 */
public class AdManager {

    public static final String TAG = "a";

    /**
     * Cached interstitial, null when none is held. Only the load success callback sets it; load
     * failure, a close and a failed show clear it. A non-null value makes the next call show the
     * ad instead of loading one.
     */
    public d.e.b.b.a.x.a_2 interstitialAd;

    /**
     * Created on the first getInstance call and kept for the life of the process. The constructor
     * is public, so an AdManager constructed separately has its own interstitial state.
     */
    public static AdManager instance;
    /**
     * True from the start of an interstitial load until its success or failure callback runs.
     * While it is set, loadOrShowInterstitial only reports onAdSkipped.
     */
    public boolean isLoading = false;
    /**
     * Listener from the most recent loadOrShowInterstitial call. The show callbacks read this
     * field when they run, so they reach whichever listener is current at that moment; the reload
     * after a show passes null, which clears it.
     */
    public AdEventListener callback;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public long clickCount = 0;

    public AdManager() {
    }

    /**
     * Returns without touching the container when offline. Otherwise it creates a new h_2 on each
     * call, gives it admBanner as its size and the unit id stored under "adm_bannerid", calls its
     * a with a request made from a new e_2.a_2, and places it in the container.
     */
    public void loadBannerAd(Activity context, ViewGroup adContainerView, f_2 admBanner) {
        if (isNetworkAvailable(context)) {
            SharedPreferences mSharedPreferences = context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            String admmBanner = mSharedPreferences.getString("adm_bannerid", "");

            j_2 adView = new h_2(context);
            adView.setAdSize(admBanner);
            adView.setAdUnitId(admmBanner);
            e_2.a_2 adRequestBuilder = new e_2.a_2();
            e_2 adRequest = new e_2(adRequestBuilder);
            adView.a(adRequest);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Clearing first means repeated calls leave one banner in the container rather than
            // stacking them.
            adContainerView.removeAllViews();
            adContainerView.addView(adView, adParams);
        }
    }

    /**
     * A null active network gives false. A network that is still connecting already counts as
     * available, so a load may start before the link carries data.
     */
    public boolean isNetworkAvailable(Activity context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean connected = false;
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            connected = true;
        } else {
            connected = false;
        }
        return connected;
    }

    /**
     * Works in two phases. With no cached ad, the call starts a load and reports onAdSkipped at
     * once. A later call, made once an ad is cached, shows it. The listener stays in callback
     * until the next call replaces it.
     */
    public void loadOrShowInterstitial(final Activity activity, AdEventListener adEventListener) {
        Log.d(TAG, "loadOrShowAdmInterstial: ");
        this.callback = adEventListener;
        // If a load is already running or there is no network, the call ends here with
        // onAdSkipped.
        if (isLoading || !isNetworkAvailable(activity)) {
            if (this.callback != null) {
                this.callback.onAdSkipped();
            }
            return;
        }

        if (interstitialAd == null) {
            if (this.callback != null) {
                this.callback.onAdSkipped();
            }
            // This is set only after onAdSkipped has returned, and either load callback clears it;
            // any call made in between takes the early return above.
            isLoading = true;
            SharedPreferences mSharedPreferences = activity.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            String strAdmFB = mSharedPreferences.getString("adm_interstitial", "");

            e_2 adRequest = new e_2(new e_2.a_2());
            // b casts its argument and caches it as the interstitial, and a drops any cached one.
            // Neither tells the listener anything, because it already heard onAdSkipped above.
            d.e.b.b.a.x.a_2.a(activity, strAdmFB, adRequest,
                    new d.e.b.b.a.x.b_2() {
                        @Override
                        public void a(l_2 loadAdError) {
                            Log.d(TAG, "onAdFailedToLoad: "+loadAdError.b);
                            isLoading = false;
                            // With nothing cached, the next call that finds a network starts a new
                            // load.
                            interstitialAd = null;
                        }

                        @Override
                        public void b(Object interstitialAd) {
                            Log.d(TAG, "onAdLoaded: ");
                            isLoading = false;
                            // AdManager.this is required because the parameter of the same name
                            // hides the field.
                            AdManager.this.interstitialAd = (d.e.b.b.a.x.a_2) interstitialAd;
                        }
                    });
        } else {
            // This exit tells no listener, so the caller receives neither onAdSkipped nor
            // onAdClosed, and the ad stays cached for the next call.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Both methods read the callback field when they run, not the listener passed into
            // this call. Each clears the cached ad before reloading, so the reload cannot show the
            // same ad again.
            interstitialAd.b(new k_2() {
                @Override
                public void a() {
                    AppOpenManager.isInterstitialShowing = false;
                    interstitialAd = null;
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                    // With interstitialAd now null and callback replaced by null, this call starts
                    // the next load and the old listener hears nothing more. If the device is
                    // offline or a load is running, the call just returns.
                    loadOrShowInterstitial(activity, null);
                }

                @Override
                public void b(d.e.b.b.a.a_2 adError) {
                    // A failed show drops the ad, tells the listener it was not shown and loads a
                    // new one, as a dismissal does.
                    AppOpenManager.isInterstitialShowing = false;
                    interstitialAd = null;
                    if (callback != null) {
                        callback.onAdSkipped();
                    }
                    loadOrShowInterstitial(activity, null);
                }
            });
            // Only show while the app process is at least started.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                // This is set just before showing and reset by both callbacks above. If the
                // lifecycle check fails, nothing is shown, the listener hears onAdSkipped and the
                // ad stays cached for a later call.
                AppOpenManager.isInterstitialShowing = true;
                interstitialAd.d(activity);
            } else if (callback != null) {
                callback.onAdSkipped();
            }
        }
    }

    /**
     * tvLoading is made visible first. When offline, it and nav are hidden at once. When online,
     * the success listener hides it, shows nav and fills nav through populateNativeAdView with
     * showMedia, and the failure listener hides both.
     */
    public void loadNativeAd(final Activity context, final NativeAdView nav, final TextView tvLoading, boolean showMedia) {
        tvLoading.setVisibility(View.VISIBLE);
        if (isNetworkAvailable(context)) {
            SharedPreferences mSharedPreferences = context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            String strAdmFB = mSharedPreferences.getString("adm_native", "");
            Log.d(TAG, "AmNativeLoad: strNativeAdsID: " + strAdmFB);

            p.j(context, "context cannot be null");
            xl clientApi = zl.f.b;
            wz adapterCreator = new wz();
            Objects.requireNonNull(clientApi);
            // Both listeners below are attached to loaderBuilder before its b result is used to
            // build adLoader, and the request is sent only after that.
            qm loaderBuilder = (qm) new vl(clientApi, context, strAdmFB, adapterCreator).d(context, false);
            d.e.b.b.a.z.b_2.c_2 nativeAdLoadedListener = new d.e.b.b.a.z.b_2.c_2() {
                @Override
                public void a(d.e.b.b.a.z.b_2 unifiedNativeAd) {
                    Log.d(TAG, "onUnifiedNativeAdLoaded: ");
                    tvLoading.setVisibility(View.GONE);
                    nav.setVisibility(View.VISIBLE);
                    populateNativeAdView(unifiedNativeAd, nav, showMedia);
                }
            };
            // A RemoteException here is only logged and the load still goes ahead, so on success
            // the views would stay in their loading state.
            try {
                loaderBuilder.O2(new z20(nativeAdLoadedListener));
            } catch (RemoteException e) {
                d.e.b.b.c.a_2.X1("Failed to add google native ad listener", e);
            }

            d.e.b.b.a.b_2 adListener = new d.e.b.b.a.b_2() {
                @Override
                public void c(l_2 loadAdError) {
                    // After a failed load, neither the loading text nor nav is left on screen.
                    tvLoading.setVisibility(View.GONE);
                    nav.setVisibility(View.GONE);
                    Log.d(TAG, "onAdFailedToLoad: native: " + loadAdError.b);
                }
            };
            try {
                loaderBuilder.m1(new uk(adListener));
            } catch (RemoteException e) {
                d.e.b.b.c.a_2.X1("Failed to set AdListener.", e);
            }

            d.e.b.b.a.d_2 adLoader;
            // If b throws, adLoader is built instead around a ro wrapping a new so, so adLoader is
            // never null when the request is sent below.
            try {
                adLoader = new d.e.b.b.a.d_2(context, loaderBuilder.b(), bl.a);
            } catch (RemoteException e) {
                d.e.b.b.c.a_2.U1("Failed to build AdLoader.", e);
                so fallbackBuilder = new so();
                adLoader = new d.e.b.b.a.d_2(context, new ro(fallbackBuilder), bl.a);
            }

            ho consent = new ho();
            String admeb = "B3EEABB8EE11C2BE770B684D95219ECB";
            consent.d.add(admeb);
            io req = new io(consent);
            try {
                // A RemoteException from sending is only logged. This method changes no view in
                // that case, so tvLoading stays visible unless a listener runs later.
                adLoader.c.W(adLoader.a.a(adLoader.b, req));
            } catch (RemoteException e) {
                d.e.b.b.c.a_2.U1("Failed to load ad.", e);
            }
        }  else {
            tvLoading.setVisibility(View.GONE);
            nav.setVisibility(View.GONE);
        }

    }

    /**
     * nativeAd must be a y20, since most assets are read through that cast. Each asset is bound
     * only when its id exists inside adView. Missing text values make the view INVISIBLE, which
     * keeps its space, while a missing icon uses GONE. The call-to-action view must be a Button,
     * the icon an ImageView and the stars a RatingBar, to match the casts below.
     */
    public void populateNativeAdView(d.e.b.b.a.z.b_2 nativeAd, NativeAdView adView, boolean showMedia) {
        // A null adView returns before anything is registered or shown.
        if (adView == null) return;
        // Set the media view.
        if (showMedia) {
            // With showMedia false, no media view is registered, even if the layout contains one.
            if (adView.findViewById(R.id.ad_media) != null) {
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                adView.setMediaView(mediaView);
                mediaView.setVisibility(View.VISIBLE);
            }
        }

        // Set other ad assets. Each text asset is read from the SDK's remote service,
        // which may fail; a failed read counts as a missing asset.
        if (adView.findViewById(R.id.ad_headline) != null) {
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

            // Unlike the other text assets, the headline is never hidden; a failed read passes
            // null to setText, which leaves the view empty.
            if (adView.getHeadlineView() != null) {
                y20 nativeAdImpl = (y20) nativeAd;
                String headline;
                try {
                    headline = nativeAdImpl.a.b();
                } catch (RemoteException e) {
                    d.e.b.b.c.a_2.U1("", e);
                    headline = null;
                }
                ((TextView) adView.getHeadlineView()).setText(headline);
            }
        }

        if (adView.findViewById(R.id.ad_body) != null) {
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            View bodyView = adView.getBodyView();
            y20 nativeAdImpl = (y20) nativeAd;
            String body;
            try {
                body = nativeAdImpl.a.e();
            } catch (RemoteException e) {
                d.e.b.b.c.a_2.U1("", e);
                body = null;
            }
            // The body is read once to choose visibility and again for its text, so the view shows
            // only when the first read returned non-null. Price, store and advertiser below follow
            // the same steps.
            if (body == null) {
                if (bodyView != null) {
                    bodyView.setVisibility(View.INVISIBLE);
                }
            } else if (bodyView != null) {
                bodyView.setVisibility(View.VISIBLE);
                String bodyText;
                try {
                    bodyText = nativeAdImpl.a.e();
                } catch (RemoteException e) {
                    d.e.b.b.c.a_2.U1("", e);
                    bodyText = null;
                }
                ((TextView) adView.getBodyView()).setText(bodyText);
            }
        }


        if (adView.findViewById(R.id.ad_call_to_action) != null) {
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            View callToActionView = adView.getCallToActionView();
            y20 nativeAdImpl = (y20) nativeAd;
            String callToAction;
            try {
                callToAction = nativeAdImpl.a.j();
            } catch (RemoteException e) {
                d.e.b.b.c.a_2.U1("", e);
                callToAction = null;
            }
            if (callToAction == null) {
                if (callToActionView != null) {
                    callToActionView.setVisibility(View.INVISIBLE);
                }
            } else if (callToActionView != null) {
                callToActionView.setVisibility(View.VISIBLE);
                String callToActionText;
                try {
                    callToActionText = nativeAdImpl.a.j();
                } catch (RemoteException e) {
                    d.e.b.b.c.a_2.U1("", e);
                    callToActionText = null;
                }
                ((Button) adView.getCallToActionView()).setText(callToActionText);
            }
        }


        if (adView.findViewById(R.id.ad_app_icon) != null) {
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            View iconView = adView.getIconView();
            y20 nativeAdImpl = (y20) nativeAd;
            // A null c on the y20 means there is no icon, and the view is taken out of the layout
            // with GONE. Otherwise c.b is drawn in the view.
            if (nativeAdImpl.c == null) {
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
            } else if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            }
        }

        if (adView.findViewById(R.id.ad_price) != null) {
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            View priceView = adView.getPriceView();
            y20 nativeAdImpl = (y20) nativeAd;
            String price;
            try {
                price = nativeAdImpl.a.l();
            } catch (RemoteException e) {
                d.e.b.b.c.a_2.U1("", e);
                price = null;
            }
            if (price == null) {
                if (priceView != null) {
                    priceView.setVisibility(View.INVISIBLE);
                }
            } else if (priceView != null) {
                priceView.setVisibility(View.VISIBLE);
                String priceText;
                try {
                    priceText = nativeAdImpl.a.l();
                } catch (RemoteException e) {
                    d.e.b.b.c.a_2.U1("", e);
                    priceText = null;
                }
                ((TextView) adView.getPriceView()).setText(priceText);
            }
        }


        if (adView.findViewById(R.id.ad_stars) != null) {
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            View starRatingView = adView.getStarRatingView();
            // The rating is read with a through the b_2 type, not through y20, and read again for
            // the value. The Double becomes a float by way of text: 4.5 gives "4.5" and then 4.5f.
            Double starRating = nativeAd.a();
            if (starRating == null) {
                if (starRatingView != null) {
                    starRatingView.setVisibility(View.INVISIBLE);
                }
            } else if (starRatingView != null) {
                starRatingView.setVisibility(View.VISIBLE);
                ((RatingBar) adView.getStarRatingView()).setRating(Float.parseFloat(String.valueOf(nativeAd.a().doubleValue())));
            }
        }

        if (adView.findViewById(R.id.ad_store) != null) {
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            View storeView = adView.getStoreView();
            y20 nativeAdImpl = (y20) nativeAd;
            String store;
            try {
                store = nativeAdImpl.a.k();
            } catch (RemoteException e) {
                d.e.b.b.c.a_2.U1("", e);
                store = null;
            }
            if (store == null) {
                if (storeView != null) {
                    storeView.setVisibility(View.INVISIBLE);
                }
            } else if (storeView != null) {
                storeView.setVisibility(View.VISIBLE);
                String storeText;
                try {
                    storeText = nativeAdImpl.a.k();
                } catch (RemoteException e) {
                    d.e.b.b.c.a_2.U1("", e);
                    storeText = null;
                }
                ((TextView) adView.getStoreView()).setText(storeText);
            }
        }

        if (adView.findViewById(R.id.ad_advertiser) != null) {
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            View advertiserView = adView.getAdvertiserView();
            y20 nativeAdImpl = (y20) nativeAd;
            String advertiser;
            try {
                advertiser = nativeAdImpl.a.h();
            } catch (RemoteException e) {
                d.e.b.b.c.a_2.U1("", e);
                advertiser = null;
            }
            if (advertiser == null) {
                if (advertiserView != null) {
                    advertiserView.setVisibility(View.INVISIBLE);
                }
            } else if (advertiserView != null) {
                advertiserView.setVisibility(View.VISIBLE);
                // Starts as null so the catch needs no assignment; a failed second read sets null
                // text.
                String advertiserText = null;
                try {
                    advertiserText = nativeAdImpl.a.h();
                } catch (RemoteException e) {
                    d.e.b.b.c.a_2.U1("", e);
                }
                ((TextView) adView.getAdvertiserView()).setText(advertiserText);
            }
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        if (adView.getHeadlineView() != null) {
            adView.setNativeAd(nativeAd);
        }

        // Reached for every non-null adView, whether or not any asset view was found.
        adView.setVisibility(View.VISIBLE);
    }

}
