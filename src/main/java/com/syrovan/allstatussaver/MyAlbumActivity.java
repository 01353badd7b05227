/*
 * Album screen with a ViewPager fed by MainPagerAdapter and a TabLayout whose tabs show icons,
 * plus banner and native ads and a back button. Each tab holds an inflated tab_item view. The
 * current tab shows its icon from selectedIcons and the others use unselectedIcons, both indexed
 * by tab position. The tab listener swaps these views as the selection changes and moves the pager
 * to the chosen page.
 */
package com.syrovan.allstatussaver;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.tabs.TabLayout;

import app.common.MediaUtils;
import app.status.action.MainPagerAdapter;
import d.e.b.b.a.f_2;
import ads.manager.AdManager;

public class MyAlbumActivity extends AppCompatActivity {
    /**
     * Parallel arrays of four icons indexed by tab position. The adapter must have at most four
     * pages, or createTabView and the listener read past the end.
     */
    public int[] unselectedIcons = new int[]{R.drawable.ic_photo, R.drawable.ic_video, R.drawable.ic_whatsapp, R.drawable.ic_dwn};
    public int[] selectedIcons = new int[]{R.drawable.ic_photo_active, R.drawable.ic_video_active, R.drawable.ic_whatsapp_active, R.drawable.ic_dwn_active};
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_albums);
        AdManager.getInstance().loadBannerAd(this, (ViewGroup) findViewById(R.id.banner_container), f_2.h);

        AdManager.getInstance().loadNativeAd(this,
            (NativeAdView) findViewById(R.id.nativeAdView),(TextView) findViewById(R.id.tv_loading),false);
        TextView caption = (TextView) findViewById(R.id.tv_album_title);
        caption.setTypeface(Typeface.createFromAsset(getAssets(), "fint.ttf"));

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        viewPager = findViewById(R.id.view_pager);
        // Keeps up to four pages alive on each side of the current one, so with four tabs no page
        // is destroyed while switching.
        viewPager.setOffscreenPageLimit(4);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mainPagerAdapter);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs exist only after setupWithViewPager, so this loop must follow it; every tab starts
        // with its unselected icon.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.g_2 tab = tabLayout.g(i);
            tab.e = createTabView(i);
            tab.b();
        }

        // Tab 0 starts selected, so its view is replaced with one showing the selected icon. The
        // view is cleared to null and b() is called before the new view is assigned, the same
        // two-step swap the listener uses.
        View inflate = LayoutInflater.from(this).inflate( R.layout.tab_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.tab_icon);
        imageView.setImageResource(this.selectedIcons[0]);
        imageView.setLayoutParams(MediaUtils.getLayoutParams(this, 174, 172));
        tabLayout.g(0).e = null;
        tabLayout.g(0).b();
        tabLayout.g(0).e = inflate;
        tabLayout.g(0).b();
        // The listener's a does nothing. b puts back the unselected icon view for the tab it
        // receives. c moves the pager to that tab and shows its selected icon at the same 174 by
        // 172 size as createTabView.
        tabLayout.setOnTabSelectedListener((TabLayout.c_2) new TabLayout.d_2() {
            public void a(TabLayout.g_2 tabVar) {
            }

            public void b(TabLayout.g_2 tabVar) {
                tabLayout.g(tabVar.d).e = null;
                tabLayout.g(tabVar.d).b();
                tabLayout.g(tabVar.d).e = createTabView(tabVar.d);
                tabLayout.g(tabVar.d).b();
            }

            public void c(TabLayout.g_2 tabVar) {
                viewPager.setCurrentItem(tabVar.d);
                tabLayout.g(tabVar.d).e = null;
                tabLayout.g(tabVar.d).b();
                View inflate = LayoutInflater.from(MyAlbumActivity.this).inflate(R.layout.tab_item, null);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.tab_icon);
                imageView.setImageResource(selectedIcons[tabVar.d]);
                imageView.setLayoutParams(MediaUtils.getLayoutParams(MyAlbumActivity.this, 174, 172));
                tabLayout.g(tabVar.d).e = inflate;
                tabLayout.g(tabVar.d).b();
            }
        });
        viewPager.setCurrentItem(0);
    }

    /**
     * Inflates a fresh view on each call, since one view cannot sit in two tabs; i must be 0 to 3.
     */
    public View createTabView(int i) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.tab_icon);
        imageView.setImageResource(this.unselectedIcons[i]);
        imageView.setLayoutParams(MediaUtils.getLayoutParams(this, 174, 172));
        return inflate;
    }
}
