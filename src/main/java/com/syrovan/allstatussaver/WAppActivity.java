/*
 * Shows a two-page tabbed screen with banner and native ads, asks for external storage read and
 * write access through a PermissionFragment with no view, and makes a folder named after the app
 * at the external storage root. The fragment reports back through showRationaleDialog,
 * showSettingsDialog and onPermissionsDenied. Declining in either dialog, or a denial, finishes
 * the activity. Each tab carries a custom icon view built from the two icon arrays. The tab
 * listener swaps a tab between its normal and selected icon, and reloads the first page's media
 * whenever that tab is chosen.
 */
package com.syrovan.allstatussaver;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import b.b.c.h_2;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.tabs.TabLayout;

import d.e.b.b.a.f_2;
import app.permission.helper.PermissionCallbacks;
import app.permission.helper.PermissionFragment;
import app.permission.helper.PermissionGrantCallbacks;
import app.permission.helper.PermissionRequest;
import app.permission.helper.PermissionRetryRequest;
import app.common.MediaUtils;
import ads.manager.AdManager;
import app.status.action.TabPagerAdapter;
import app.statuses.WhatsAppStatusFragment;

import java.io.File;

public class WAppActivity extends AppCompatActivity implements PermissionCallbacks, PermissionGrantCallbacks,
        View.OnClickListener {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Both icon arrays are indexed by tab position, so each needs one entry per pager page; a
     * position past the end throws ArrayIndexOutOfBoundsException in createTabView or in the tab
     * listener.
     */
    public int[] tabIconsNormal = {R.drawable.vidgray, R.drawable.picgray};

    public int[] tabIconsSelected = {R.drawable.vidwhite, R.drawable.picwhite};


    /**
     * Accepting casts the request to PermissionRetryRequest, so the fragment must pass that
     * subtype or a ClassCastException is thrown; it then asks its requester again with the same
     * permissions and request code. Declining closes the whole screen.
     */
    @Override
    public void showRationaleDialog(final PermissionRequest permissionRequest, int i) {
        h_2.a_2 builder = new h_2.a_2(this);
        builder.a.f = "We need permissions for this app.";
        builder.b(R.string.accept, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PermissionRetryRequest retryRequest = (PermissionRetryRequest) permissionRequest;
                retryRequest.requester.request(retryRequest.permissions, retryRequest.requestCode);
            }
        });
        // negative button
        AlertController.b_2 params = builder.a;
        params.i = params.a.getText(R.string.decline);
        params.j = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                WAppActivity.this.finish();
            }
        };
        builder.c();
    }

    /**
     * Like showRationaleDialog, except accepting opens this app's details page in system settings
     * rather than asking again; declining still finishes the activity.
     */
    @Override
    public void showSettingsDialog(final PermissionRequest permissionRequest, int i) {
        h_2.a_2 builder = new h_2.a_2(this);
        builder.a.f = "We need permissions for this app. Open setting screen?";
        builder.b(R.string.accept, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PermissionRetryRequest retryRequest = (PermissionRetryRequest) permissionRequest;
                // open this app's details screen in the system settings
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + retryRequest.context.getPackageName()));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the request's context
                // is not an activity; NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page
                // out of the back stack and the recents list once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                retryRequest.context.startActivity(intent);
            }
        });
        // negative button
        AlertController.b_2 params = builder.a;
        params.i = params.a.getText(R.string.decline);
        params.j = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                WAppActivity.this.finish();
            }
        };
        builder.c();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.act_whatsapp_images);

        AdManager.getInstance().loadBannerAd(this,
                (ViewGroup) findViewById(R.id.bannerAdsContainer),
                f_2.h);

        AdManager.getInstance().loadNativeAd(this, (NativeAdView) findViewById(R.id.nativeAdsContacontainer),
                (TextView) findViewById(R.id.pbNative), false);

        TextView textView = (TextView) findViewById(R.id.toolbar_title);
        // createFromAsset throws if fint.ttf is missing from the assets.
        Typeface font = Typeface.createFromAsset(getAssets(), "fint.ttf");
        textView.setTypeface(font);


        ((ImageView) findViewById(R.id.backbutton)).setOnClickListener(this);
        String[] permissions = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

        // Every field is set before the add, so the fragment's callbacks reach this activity with
        // request code 20.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            PermissionFragment permissionFragment = new PermissionFragment();
            permissionFragment.callbacks = this;
            permissionFragment.grantCallbacks = this;
            permissionFragment.permissions = permissions;
            permissionFragment.requestCode = 20;
            permissionFragment.requestAgain = false;

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(permissionFragment, "permission");
            // commit only schedules the transaction, so the fragment attaches after onCreate and
            // the folder step below runs without waiting for any grant.
            transaction.commit();
        }


        // mkdir creates only the last folder of this path, and its false return on failure is not
        // checked.
        String SavePath = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + getResources().getString(R.string.app_name) + File.separator;
        File file = new File(SavePath);
        if (!file.exists()) {
            new File(SavePath).mkdir();
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 2 keeps both pages alive, so the page fragment the listener looks up by tag
        // is not destroyed by switching tabs.
        viewPager.setOffscreenPageLimit(2);
        TabPagerAdapter viewPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        // setupWithViewPager makes one tab per adapter page; the loop then gives each tab a view
        // from createTabView with its normal icon.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.g_2 tabItem = tabLayout.g(i);
            tabItem.e = createTabView(i);
            tabItem.b();
        }

        // first tab icon
        View view = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ImageView icon = (ImageView) view.findViewById(R.id.tab_icon);

        icon.setImageResource(tabIconsSelected[0]);
        icon.setLayoutParams(MediaUtils.getLayoutParams(WAppActivity.this, 540, 196));
        TabLayout.g_2 tabItem = tabLayout.g(0);
        tabItem.e = null;
        tabItem.b();
        tabItem.e = view;
        tabItem.b();

        // The first callback does nothing. The second rebuilds the given tab's view with its
        // normal icon. The third moves the pager to the tab's position, rebuilds its view with the
        // selected icon and, for position 0, reloads that page's media.
        tabLayout.setOnTabSelectedListener((TabLayout.c_2) new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g_2 tab) {

            }

            @Override
            public void b(TabLayout.g_2 tab) {
                int position = tab.d;
                TabLayout.g_2 tabItem = tabLayout.g(position);
                tabItem.e = null;
                tabItem.b();
                tabItem.e = createTabView(position);
                tabItem.b();
            }

            @Override
            public void c(TabLayout.g_2 tab) {
                viewPager.setCurrentItem(tab.d);
                int position = tab.d;
                TabLayout.g_2 tabItem = tabLayout.g(position);
                tabItem.e = null;
                tabItem.b();

                View view = LayoutInflater.from(WAppActivity.this).inflate(R.layout.custom_tab, null);
                ImageView icon = (ImageView) view.findViewById(R.id.tab_icon);

                icon.setImageResource(tabIconsSelected[position]);
                icon.setLayoutParams(MediaUtils.getLayoutParams(WAppActivity.this, 540, 196));
                tabItem.e = view;
                tabItem.b();

                // The tag uses the android:switcher:<pager id>:<position> form under which
                // FragmentPagerAdapter registers its pages; if no fragment has that tag, the
                // lookup returns null and the loadMedia call throws NullPointerException.
                if (tab.d == 0) {
                    ((WhatsAppStatusFragment) getSupportFragmentManager().findFragmentByTag("android" +
                            ":switcher:" + viewPager.getId() + ":" + tab.d))
                            .loadMedia();
                }
            }
        });
        viewPager.setCurrentItem(0);

    }

    /**
     * Returns a new view on each call; position must index tabIconsNormal.
     */
    public View createTabView(final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ImageView icon = (ImageView) view.findViewById(R.id.tab_icon);
        icon.setImageResource(tabIconsNormal[position]);
        icon.setLayoutParams(MediaUtils.getLayoutParams(WAppActivity.this, 540, 196));
        return view;
    }

    /**
     * The request code is ignored, so any denial shows a toast and closes the screen.
     */
    @Override
    public void onPermissionsDenied(int i) {
        Toast.makeText(this, "Permissions Denied.", Toast.LENGTH_LONG).show();
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only request 34 returning RESULT_FIRST_USER shows the move-failure
        // toast. Every other result is ignored.
        if (requestCode == 34 && resultCode == RESULT_FIRST_USER) {

            Toast.makeText(getApplicationContext(), "Sorry we can't move file. try Other file!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only the back button gets this listener, so any click here acts as a back press.
     */
    @Override
    public void onClick(View view) {
        view.getId();
        onBackPressed();
    }

    @Override
    public void onResume() {

        super.onResume();
    }
}
