/*
 * Runs the home screen: a toolbar with a navigation drawer, a search bar, a horizontal strip and a
 * vertical list of sections fetched over HTTP. onCreate wires the views and listeners, builds the
 * shared Retrofit client once, and enqueues the section request with a SectionsCallback that holds
 * this activity. showSections fills both lists, hides placeholderLayout and shows the lists. Back
 * press can pass through an interstitial ad before the exit sheet, and voice results come back
 * through onActivityResult and open WebViewV2.
 */
package pro.evvevia.browser.xxucbrowser.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.internal.view.SupportMenu;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapters.ElementListAdapter;
import app.home.adapters.SectionAdapter;
import ads.manager.AdEventListener;
import ads.manager.AdManager;
import ads.manager.AdPrefs;
import app.ui.listeners.NavIconClickListener;
import app.ui.listeners.NavigationItemListener;
import app.ui.listeners.OpenWebViewListener;
import app.ui.listeners.SectionsCallback;
import app.ui.listeners.VoiceSearchListener;
import app.network.sections.SectionApi;
import app.network.sections.SectionApiClient;
import app.home.layout.SectionLoader;
import app.home.layout.SpaceItemDecoration;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.onesignal.OneSignal;

import d.c.a.f_2;
import d.c.a.g_2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import pro.evvevia.browser.xxucbrowser.R;
import pro.evvevia.browser.xxucbrowser.model.Section;
import pro.evvevia.browser.xxucbrowser.util.UcGoTextView;

public class HomeActivity extends AppCompatActivity {

    /**
     * sectionList is the vertical list of the remaining sections and is set in onCreate;
     * horizontalList is the strip built from the first section and is set in showSections.
     */
    public RecyclerView sectionList;
    public RecyclerView horizontalList;

    public LinearLayout placeholderLayout;

    //Search Section
    public TextView searchText;
    public ImageView leftIcon;
    public UcGoTextView titleText;
    public ImageView rightIcon;

    /**
     * Created in onCreate; onOptionsItemSelected uses it to open or close the drawer from the home
     * button.
     */
    public ActionBarDrawerToggle drawerToggle;

    public static final int initialCount = 0;

    /**
     * Opens an activity looked up by class name at run time. If that class is not in the app, the
     * ClassNotFoundException is printed and nothing opens.
     */
    public static void openStatusSaver(HomeActivity activity) {

        try {
            Intent imageSaverIntent = new Intent(activity.getBaseContext(), Class.forName("com.syrovan.allstatussaver.StartActivity"));
            activity.startActivity(imageSaverIntent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Precondition: sections has at least one entry, since get(0) throws on an empty list. The
     * caller's list is changed in place: its first section is removed and shown in horizontalList,
     * and ad placeholders may be inserted before the rest go to sectionList.
     */
    public static void showSections(HomeActivity activity, List<Section> sections) {
        Section topSection = sections.get(0);

        activity.horizontalList = (RecyclerView) activity.findViewById(R.id.horizontalList);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        activity.horizontalList.setLayoutManager(horizontalLayoutManager);
        activity.horizontalList.setAdapter(new ElementListAdapter(activity, topSection.elements));

        int itemHorizontalSpace = SectionLoader.toPixels(activity, 10);
        // addItemDecoration adds to the existing decorations, so each further call of showSections
        // stacks another gap between strip items.
        activity.horizontalList.addItemDecoration(new SpaceItemDecoration(itemHorizontalSpace));

        activity.horizontalList.setVisibility(View.VISIBLE);
        // The strip adapter has already taken topSection.elements, so removing the first section
        // here only takes it out of the vertical list.
        sections.remove(0);

        activity.placeholderLayout.setVisibility(View.GONE);
        activity.sectionList.setVisibility(View.VISIBLE);

        // With the keys unset, the gap is 1 and ads are off. A gap of 1 puts a placeholder before
        // every section; a stored gap of 0 makes the modulo below throw ArithmeticException.
        long nativeListGap = AdPrefs.getInstance(activity).prefs.getLong("native_list_gap", 1L);
        if (AdPrefs.getInstance(activity).prefs.getBoolean("native_list_enable", false)) {
            // A NATIVE_AD placeholder is inserted wherever the index is a multiple of the gap.
            // Going from the end, each insert shifts only items already handled.
            for (int i = sections.size() - 1; i >= 0; i--) {
                // Example with sections s0 to s4 and a gap of 2: i=4 inserts before s4, i=2 before
                // s2 and i=0 before s0, giving AD s0 s1 AD s2 s3 AD s4.
                if (i % nativeListGap == 0) {
                    Section section = new Section();
                    section.sectionType = "NATIVE_AD";
                    sections.add(i, section);
                }
            }
        }

        activity.sectionList.setAdapter(new SectionAdapter(activity, sections));
        activity.sectionList.setNestedScrollingEnabled(false);
    }


    /**
     * When "interstitial_enable_back_press" is true, an interstitial is loaded or shown first, and
     * the exit sheet follows whether the ad is skipped or closed. Otherwise the sheet shows at
     * once. Back press alone never finishes this activity, since super is not called.
     */
    @Override
    public void onBackPressed() {
        if (AdPrefs.getInstance(this).prefs.getBoolean("interstitial_enable_back_press", false)) {
            AdManager.getInstance().loadOrShowInterstitial(this, new AdEventListener() {

                @Override
                public void onAdSkipped() {
                    showExitDialog();
                }

                @Override
                public void onAdClosed() {
                    showExitDialog();
                }
            });

        } else {
            showExitDialog();
        }

    }

    /**
     * Builds a bottom sheet with two promo images, a native ad slot and exit and cancel buttons.
     * Each button gets its own behaviour, and both images open the same web address through
     * whatever app handles ACTION_VIEW.
     */
    public void showExitDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.popup_interstitial);
        ImageView app1Image = (ImageView) dialog.findViewById(R.id.app1Image);
        ImageView app2Image = (ImageView) dialog.findViewById(R.id.app2Image);
        g_2 requestManager = d.c.a.b_2.b(this).p.d(this);
        f_2 gifRequest = requestManager.k(d.c.a.k.r.g.c_2.class);
        d.c.a.o.e_2 gifOptions = g_2.v;
        gifRequest.a(gifOptions).z(R.drawable.appimage1).y(app1Image);
        g_2 secondRequestManager = d.c.a.b_2.b(this).p.d(this);
        secondRequestManager.k(d.c.a.k.r.g.c_2.class).a(gifOptions).z(R.drawable.appimage2).y(app2Image);

        app1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://quiz.example/"));
                startActivity(intent);
            }
        });
        app2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://quiz.example/"));
                startActivity(intent);
            }
        });


        TextView headingText = (TextView) dialog.findViewById(R.id.headingText);
        NativeAdView adView = (NativeAdView) dialog.findViewById(R.id.localizedAdView);
        // The sheet's localizedAdView and headingText are passed to the ad manager for the native
        // ad.
        AdManager.getInstance().loadNativeAd(this, adView, headingText,  true);

        dialog.findViewById(R.id.exitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the sheet, finishes every activity with this task's affinity, then
                // ends the process with System.exit(0).
                dialog.dismiss();
                finishAffinity();
                System.exit(0);
            }
        });

        dialog.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only hides the sheet and leaves the home screen as it was.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because every findViewById and ButterKnife.bind below
        // read from it.
        setContentView(R.layout.activity_home);

// Initialize the SDK
        OneSignal.logCatLevel = OneSignal.LOG_LEVEL.VERBOSE;
        // Together with the line above, OneSignal logs everything to logcat but shows no on-screen
        // log alerts; initWithContext runs before the app id is set.
        OneSignal.visualLogLevel = OneSignal.LOG_LEVEL.NONE;
        OneSignal.initWithContext(this);
// app id
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.app_name, R.string.app_name);
        // The toggle's arrow drawable is painted black, and invalidateSelf forces a redraw; both
        // are skipped when the paint is already black.
        DrawerArrowDrawable arrowDrawable = this.drawerToggle.mSlider;
        if (Color.BLACK != arrowDrawable.mPaint.getColor()) {
            arrowDrawable.mPaint.setColor(Color.BLACK);
            arrowDrawable.invalidateSelf();
        }
        // register the toggle as a drawer listener
        if (drawerToggle != null) {
            // Adds the toggle to the drawer's listener list directly, creating the list on first
            // use, so the toggle is told as the drawer slides and changes state.
            if (drawer.mListeners == null) {
                drawer.mListeners = new ArrayList<>();
            }
            drawer.mListeners.add(drawerToggle);
        }

        // sync the toggle indicator with the state of the start drawer
        DrawerLayout toggleDrawer = drawerToggle.mDrawerLayout;
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        // Position 1.0 draws the icon in its open-drawer state and 0.0 in its closed state,
        // matching whether the start drawer is open now. If there is no start drawer, it counts as
        // closed.
        drawerToggle.setPosition((startDrawer != null ? toggleDrawer.isDrawerOpen(startDrawer) : false) ? 1.0F : 0.0F);
        DrawerArrowDrawable toggleIcon = drawerToggle.mSlider;
        View currentStartDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        // The content description names what a tap would do: close when the drawer is open, open
        // when it is closed.
        int descriptionRes = (currentStartDrawer != null ? toggleDrawer.isDrawerOpen(currentStartDrawer) : false)
                ? drawerToggle.mCloseDrawerContentDescRes : drawerToggle.mOpenDrawerContentDescRes;
        // Logs the warning at most once per toggle; the flag stops repeat logs.
        if (!drawerToggle.mWarnedForDisplayHomeAsUp && !drawerToggle.mActivityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.mWarnedForDisplayHomeAsUp = true;
        }
        drawerToggle.mActivityImpl.setActionBarUpIndicator(toggleIcon, descriptionRes);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(
                this,
                drawer
        ));


        // Search Bar

        searchText = (TextView) findViewById(R.id.titleText);
        Drawable img = ContextCompat.getDrawable(this, R.drawable.ic_search_black_24dp);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set first to a
        // 20dp square; with empty bounds the icon would draw nothing.
        img.setBounds(0, 0, SectionLoader.toPixels(this, 20), SectionLoader.toPixels(this, 20));
        searchText.setCompoundDrawables(img, null, null, null);

        placeholderLayout = findViewById(R.id.placeholderLayout);

        sectionList = (RecyclerView) findViewById(R.id.sectionList);

        // A vertical list, not reversed; showSections sets its adapter once the sections arrive.
        RecyclerView.LayoutManager mainListLayout = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        sectionList.setLayoutManager(mainListLayout);


        leftIcon = findViewById(R.id.leftIcon);
        // Same id as searchText, so titleText and searchText are the same view, and the click
        // listener below belongs to the search bar.
        titleText = findViewById(R.id.titleText);
        rightIcon = findViewById(R.id.rightIcon);

        // Each of the three views gets a listener that holds this activity.
        leftIcon.setOnClickListener(new NavIconClickListener(this));
        titleText.setOnClickListener(new OpenWebViewListener(this));
        rightIcon.setOnClickListener(new VoiceSearchListener(this));


        // build the shared API client once; its callbacks run on the main thread, as on Android,
        // since they touch views
        if (SectionApiClient.retrofit == null) {
            // Only the first creation builds the client; later HomeActivity instances reuse the
            // static SectionApiClient.retrofit with its base URL and converter.
            SectionApiClient.retrofit = new Retrofit.Builder().baseUrl("https://app-data.example")
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        SectionApi client = SectionApiClient.retrofit.create(SectionApi.class);

        // enqueue runs the request in the background; SectionsCallback gets the outcome on the
        // main looper through the callback executor set above.
        client.fetchSections().enqueue(new SectionsCallback(this));

        // Requests both storage permissions each time this activity is created.
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        report.areAllPermissionsGranted();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // When Android asks for a rationale, the request simply continues without
                        // one being shown.
                        token.continuePermissionRequest();
                    }
                }).check();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The base class's result is kept and returned, so whether the menu shows is unchanged;
        // the divider setup only changes its look.
        boolean result = super.onCreateOptionsMenu(menu);

        // enable groupDividerEnabled property
        if (menu instanceof SupportMenu) {

            // SupportMenu supports group dividers on every API level, but a plain Menu has
            // setGroupDividerEnabled only from API 28 (P), hence the version check.
            SupportMenu m = (SupportMenu) menu;
            m.setGroupDividerEnabled(true);

        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                menu.setGroupDividerEnabled(true);
            }
        }

        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // the home button toggles the drawer
        if (item != null && item.getItemId() == android.R.id.home) {
            drawerToggle.toggle();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is handled; other results are
        // ignored. The results list is assumed to have at least one entry, since get(0) is taken
        // without a check, and entry 0 is the top-ranked transcription.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(this, WebViewV2.class);
            ArrayList<String> res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String spokenText = res.get(0);

            intent.putExtra("searchText", spokenText);

            startActivity(intent);
        }
    }
    @OnClick
    public void onNavIconClicked() {
        // Opens WebViewV2 with no extras, unlike the voice path, which adds "searchText".
        Intent intent = new Intent(this, WebViewV2.class);
        startActivity(intent);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
