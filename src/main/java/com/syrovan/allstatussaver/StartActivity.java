/*
 * Runs the home screen: five image tiles, a back arrow and a dots icon all send clicks to one
 * onClick, which first asks Dexter for read and write storage access and only then acts. Each tile
 * then calls AdManager.loadOrShowInterstitial with its own listener, which decides what follows
 * the ad. The back arrow reuses onBackPressed, which shows an interstitial and then finishes. The
 * dots icon toggles a popup holding report and rate entries, kept in the popupWindow field so that
 * a later click can dismiss it.
 */
package com.syrovan.allstatussaver;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import base.app.ui.BaseActivity;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import ads.manager.AdEventListener;
import ads.manager.AdManager;

import app.start.listeners.AboutAdListener;
import app.start.listeners.DownloadsAdListener;
import app.start.listeners.HelpAdListener;
import app.start.listeners.RateClickListener;
import app.start.listeners.ReportClickListener;
import app.start.listeners.SavedAdListener;
import app.start.listeners.StartAdListener;

import java.util.List;

/**
 * Home screen. Every tile, the back arrow and the dots menu first pass a storage permission check
 * (only the tiles need it granted), and most actions then go through an interstitial ad.
 */
public class StartActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout legacyLayout;
    /**
     * The dots icon. It is set in onCreate and the popup drops down below it, so it must exist
     * before any dots click.
     */
    public ImageView anchorView;
    /**
     * Null until the first dots click. After that, each dots click reads it to decide between
     * dismissing the visible popup and building a new one.
     */
    public PopupWindow popupWindow;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls below, which would otherwise return null and fail
        // at the casts' first use.
        setContentView(R.layout.activity_start);

        // Hidden from Android 11 on
        legacyLayout = (LinearLayout) findViewById(R.id.legacy_layout);
        // R is API level 30. Older devices keep the block visible.
        legacyLayout.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? View.GONE : View.VISIBLE);

        ((ImageView) findViewById(R.id.startLl)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.downloadsLl)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.savedLl)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.aboutLl)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.helpLl)).setOnClickListener(this);

        // Loaded from the app's assets folder. If the file is missing, this call throws and the
        // screen never opens.
        Typeface appNameTypeface = Typeface.createFromAsset(getAssets(), "fint.ttf");
        TextView appNameTv = (TextView) findViewById(R.id.appNameTv);
        appNameTv.setTypeface(appNameTypeface);

        anchorView = (ImageView) findViewById(R.id.threeDotIv);
        anchorView.setOnClickListener(this);

        ((ImageView) findViewById(R.id.backIv)).setOnClickListener(this);

        // Fills the ad_view container with a native ad and uses the add_button text view for it.
        AdManager.getInstance().loadNativeAd(this,
                (NativeAdView) findViewById(R.id.ad_view),
                (TextView) findViewById(R.id.add_button),
                true);
    }

    @Override
    public void onBackPressed() {
        // Both callbacks finish the activity, so back always closes the screen, whether the ad was
        // shown or skipped. The close happens only when the listener fires, not at once, and
        // super.onBackPressed is never called.
        AdManager.getInstance().loadOrShowInterstitial(this,
                new AdEventListener() {
                    @Override
                    public void onAdSkipped() {
                        StartActivity.this.finish();
                    }

                    @Override
                    public void onAdClosed() {
                        StartActivity.this.finish();
                    }
                });
    }

    /**
     * v is final because the permission listener runs later and still needs to know which view was
     * clicked.
     */
    @Override
    public void onClick(final View v) {
        // Every action asks for storage access first
        Dexter.withContext(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // When any permission is denied, a tile click does nothing and shows no
                        // message; the back arrow and the dots menu need no storage and still work.
                        if (report.areAllPermissionsGranted() || v.getId() == R.id.backIv || v.getId() == R.id.threeDotIv) {
                            // Each tile hands this activity to its own listener. What opens after
                            // the ad is up to that listener, not to this method.
                            if (v.getId() == R.id.startLl) {
                                AdManager.getInstance().loadOrShowInterstitial(
                                        StartActivity.this,
                                        new StartAdListener(StartActivity.this));
                            } else if (v.getId() == R.id.downloadsLl) {
                                AdManager.getInstance().loadOrShowInterstitial(
                                        StartActivity.this,
                                        new DownloadsAdListener(StartActivity.this));
                            } else if (v.getId() == R.id.savedLl) {
                                AdManager.getInstance().loadOrShowInterstitial(
                                        StartActivity.this,
                                        new SavedAdListener(StartActivity.this));
                            } else if (v.getId() == R.id.aboutLl) {
                                AdManager.getInstance().loadOrShowInterstitial(
                                        StartActivity.this,
                                        new AboutAdListener(StartActivity.this));
                            } else if (v.getId() == R.id.helpLl) {
                                AdManager.getInstance().loadOrShowInterstitial(
                                        StartActivity.this,
                                        new HelpAdListener(StartActivity.this));
                            } else if (v.getId() == R.id.backIv) {
                                // Sends the back arrow down the same path as the system back key:
                                // an interstitial, then finish.
                                onBackPressed();
                            } else if (v.getId() == R.id.threeDotIv) {
                                // A second tap on the dots while the popup is open only closes it.
                                // The return stops a second popup from being stacked on top.
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                    return;
                                }

                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                // With a null root, no parent layout params apply. The popup's
                                // size comes from the WRAP_CONTENT values passed to the
                                // constructor below.
                                View popupView = inflater.inflate(R.layout.popup_window_layout, null);

                                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    // setElevation only exists from API 21, hence the version
                                    // guard.
                                    popupWindow.setElevation(5.0f);
                                }

                                TextView reportTv = (TextView) popupView.findViewById(R.id.reportTv);
                                reportTv.setTypeface(Typeface.createFromAsset(getAssets(), "sub.ttf"));
                                reportTv.setOnClickListener(new ReportClickListener(StartActivity.this));

                                TextView rateTv = (TextView) popupView.findViewById(R.id.rateTv);
                                rateTv.setTypeface(Typeface.createFromAsset(getAssets(), "sub.ttf"));
                                rateTv.setOnClickListener(new RateClickListener(StartActivity.this));

                                // Together these let a tap outside the popup, or the back key,
                                // dismiss it. Focusable also lets the popup take key events.
                                popupWindow.setOutsideTouchable(true);
                                popupWindow.setFocusable(true);

                                // Zero offsets place the popup's top-left corner at the anchor's
                                // bottom-left corner.
                                int x = 0;
                                int y = 0;
                                popupWindow.showAsDropDown(anchorView, x, y);
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Skips any custom rationale and lets the system permission dialog appear
                        // directly. The result still arrives in onPermissionsChecked.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onDestroy() {
        // Only the superclass teardown runs here. No ad or popup cleanup is done in this method.
        super.onDestroy();
    }
}
