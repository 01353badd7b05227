/*
 * Screen for saving Instagram media and starting a clip helper. The download button checks storage
 * permission and filters the pasted link. A worker thread then resolves the link with
 * VideoLinkResolver and hands the media URL to the system DownloadManager, posting
 * DownloadStartRunnable to the main thread first. Below Android Q, the second button needs storage
 * and overlay permission, starts InstaClipService and opens the Instagram app; from Q on it needs
 * only storage permission and opens the app without the service. Results come back through
 * onRequestPermissionsResult and onActivityResult, matched by the two request codes.
 */
package com.syrovan.allstatussaver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import b.b.c.h_2;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.syrovan.allstatussaver.service.InstaClipService;

import app.common.MediaUtils;
import app.status.action.DownloadStartRunnable;
import app.overlay.VideoLinkResolver;
import ads.manager.AdManager;

import java.io.File;

public class InsActivity extends Activity {
    /**
     * These codes tie the permission request and the overlay settings launch to their result
     * callbacks, so the two values must stay distinct.
     */
    public int overlayRequestCode = 1222;
    public int storageRequestCode = 123;
    public LinearLayout bannerLayout;
    public EditText urlInput ;

    /**
     * Returns at once if the permission is already held. If the system says a rationale is due, a
     * dialog built from the sdcard_dialog_summary and alert_dismiss_message strings is shown, and
     * the request happens only when the alert_yes_message button is tapped. Otherwise the system
     * prompt appears directly. Either way, the result arrives in onRequestPermissionsResult under
     * storageRequestCode.
     */
    public void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            h_2.a_2 builder = new h_2.a_2(this);
            builder.a.m = true;
            builder.a.d = builder.a.a.getText(R.string.sdcard_dialog_summary);
            builder.a.f = builder.a.a.getText(R.string.alert_dismiss_message);
            builder.b(R.string.alert_yes_message, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    ActivityCompat.requestPermissions(InsActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, storageRequestCode);
                }
            });
            builder.a();
            builder.c();
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, this.storageRequestCode);
    }

    @SuppressLint({"WrongConstant"})
    public void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ins);

        RelativeLayout n_layout = (RelativeLayout) findViewById(R.id.rl_banner_new);

        AdManager.getInstance().loadNativeAd(this,
            (NativeAdView) findViewById(R.id.nativeAdView),(TextView) findViewById(R.id.tv_loading),false);
        TextView caption = (TextView) findViewById(R.id.tvTitle_new);
        // Titles use fint.ttf and subtitles use sub.ttf, and every call loads its font from assets
        // separately.
        caption.setTypeface(Typeface.createFromAsset(getAssets(), "fint.ttf"));
        TextView tvHelp = (TextView) findViewById(R.id.tvHelp);
        tvHelp.setTypeface(Typeface.createFromAsset(getAssets(), "fint.ttf"));
        TextView tvPaste = (TextView) findViewById(R.id.tvPaste);
        tvPaste.setTypeface(Typeface.createFromAsset(getAssets(), "fint.ttf"));
        TextView tvPasteSub = (TextView) findViewById(R.id.caption2);
        tvPasteSub.setTypeface(Typeface.createFromAsset(getAssets(), "sub.ttf"));
        TextView tvWhatsApp = (TextView) findViewById(R.id.tvWhatsApp);
        tvWhatsApp.setTypeface(Typeface.createFromAsset(getAssets(), "fint.ttf"));
        TextView tvPasteWhatsApp = (TextView) findViewById(R.id.tvPasteWhatsApp);
        tvPasteWhatsApp.setTypeface(Typeface.createFromAsset(getAssets(), "sub.ttf"));
        TextView tvSaveWhatsApp = (TextView) findViewById(R.id.tvSaveWhatsApp);
        tvSaveWhatsApp.setTypeface(Typeface.createFromAsset(getAssets(), "fint.ttf"));
        TextView tvSaveWhatsAppSUb = (TextView) findViewById(R.id.tvVISTApp);
        tvSaveWhatsAppSUb.setTypeface(Typeface.createFromAsset(getAssets(), "sub.ttf"));
        TextView tvLaunchApp = (TextView) findViewById(R.id.tvLaunchApp);
        tvLaunchApp.setTypeface(Typeface.createFromAsset(getAssets(), "fint.ttf"));
        TextView tvLaunchAppSub = (TextView) findViewById(R.id.tvLaunchAppSub);
        tvLaunchAppSub.setTypeface(Typeface.createFromAsset(getAssets(), "sub.ttf"));
        this.bannerLayout = (LinearLayout) findViewById(R.id.bannerLayout);
        this.bannerLayout.setVisibility(View.VISIBLE);
        this.urlInput = (EditText) findViewById(R.id.url_txt);
        ((ImageView) findViewById(R.id.save_insta_btn)).setOnClickListener(new View.OnClickListener() {
            // The checks run in order: storage permission, then a field that is empty after
            // trimming, then the link filter, and each tap produces only one outcome. A tap made
            // without permission only asks for it, so the user must tap again once it is granted.
            public void onClick( View view) {
                if (ContextCompat.checkSelfPermission(InsActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission();
                } else  if (urlInput.getText().toString().trim().length() == 0) {
                    Toast.makeText(InsActivity.this, "Please paste url and download!!!!", Toast.LENGTH_SHORT).show();
                } else {
                    final String url = urlInput.getText().toString();
                    // Only direct post or IGTV links with an http(s) scheme are accepted.
                    if (url.contains("instagram.com")
                            && !url.startsWith("www.") && !url.startsWith("instagram.com")
                            && (url.startsWith("https://") || url.startsWith("http://"))
                            && (url.contains("instagram.com/p/") || url.contains("instagram.com/tv/"))
                            && !url.isEmpty()) {
                        urlInput.getText().clear();
                        // Resolving and enqueueing run on a new Thread so the click returns at
                        // once, and no result is reported back to this handler.
                        new Thread(new Runnable() {
                            public void run() {
                                final String str = new VideoLinkResolver().resolveMediaUrl(url);
                                final InsActivity activity = InsActivity.this;
                                MediaUtils.prepareFolders();
                                final Uri parse = Uri.parse(str);
                                // The name is the app_name string, a dash and the last path
                                // segment of the resolved URL; e.g. .../media/123.mp4 gives
                                // <app_name>-123.mp4. The name serves as both the notification
                                // title and the file name under Downloads/AllInstaSaver. A URL
                                // with no path segment yields a name ending in null through string
                                // concatenation.
                                final String fileName = getResources().getString(R.string.app_name) + "-" + parse.getLastPathSegment();
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(str));
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setTitle(fileName);
                                request.setDescription(getResources().getString(R.string.fetching_insta_videos));
                                StringBuilder stringBuilder = new StringBuilder();
                                String separator = File.separator;
                                stringBuilder.append(separator);
                                stringBuilder.append("AllInstaSaver");
                                stringBuilder.append(separator);
                                stringBuilder.append(fileName);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, stringBuilder.toString());
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                // DownloadStartRunnable must reach the main looper because this is
                                // a worker thread. It is posted before enqueue, so it may run
                                // before or after the download is queued.
                                new Handler(Looper.getMainLooper()).post(new DownloadStartRunnable(activity));
                                ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
                            }
                        }).start();
                    } else {
                        Toast.makeText(InsActivity.this, "Url not exists!!!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
        ((ImageView) findViewById(R.id.save_whatsapp_btn)).setOnClickListener(new View.OnClickListener() {
            // Below Android Q, storage permission is checked first, then overlay permission on M
            // and later. A missing permission starts its request and ends the tap, so the service
            // starts and Instagram opens only when both are held.
            public void onClick( View view) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(InsActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        requestStoragePermission();
                        return;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(InsActivity.this)) {
                        InsActivity insActivity = InsActivity.this;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(insActivity)) {
                            // Opens the overlay settings page for this package, and the outcome
                            // returns to onActivityResult under overlayRequestCode.
                            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + insActivity.getPackageName()));
                            insActivity.startActivityForResult(intent, insActivity.overlayRequestCode);
                        }
                        return;
                    }
                    startService(new Intent(InsActivity.this, InstaClipService.class));
                } else if (ContextCompat.checkSelfPermission(InsActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission();
                    return;
                }
                launchInstagram();
            }
        });
        ((ImageView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick( View view) {
                onBackPressed();
            }
        });
    }

    /**
     * getLaunchIntentForPackage gives null when Instagram is not installed. startActivity then
     * fails, and the catch shows the skip_to_page message instead.
     */
    public void launchInstagram() {
        try {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.instagram.android"));
        } catch (Exception unused) {
            Toast.makeText(getApplicationContext(), R.string.skip_to_page, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the overlay request is handled here. If the permission is still missing, a long toast
     * explains it; if it was granted, nothing starts, so the user taps the button again to start
     * the service.
     */
    public void onActivityResult(int i, int i2, Intent intent) {
        if (i != this.overlayRequestCode) {
            super.onActivityResult(i, i2, intent);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !Settings.canDrawOverlays(this)) {
            Toast.makeText(this, "Draw over other app permission not available. App won't work without permission. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // A denial is asked again only through the rationale dialog, which the user can decline;
        // a denial for good (no rationale due) is not asked again.
        if (i == this.storageRequestCode && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            requestStoragePermission();
        }
    }

    public void onResume() {
        super.onResume();
    }
}
