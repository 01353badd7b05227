/*
 * Shows the child entries of one Element in a three-column grid, titled with that Element's name,
 * and loads a native ad into localizedAdView. The Element must arrive as a Parcelable under
 * "element" in the intent extras. Back press always goes through an interstitial and finishes on
 * skip or close.
 */
package pro.evvevia.browser.xxucbrowser.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapters.ElementAdapter;
import ads.manager.AdEventListener;
import ads.manager.AdManager;
import app.ui.listeners.ListingBackListener;
import app.home.layout.GridSpaceDecoration;
import app.home.layout.SectionLoader;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import pro.evvevia.browser.xxucbrowser.R;
import pro.evvevia.browser.xxucbrowser.model.Element;

public class ListingActivity extends AppCompatActivity {

    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView appsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing);

        Bundle extras = getIntent().getExtras();
        // Precondition: the intent carries extras with an Element at "element"; otherwise extras
        // or element is null and the next lines throw.
        Element element = (Element) extras.getParcelable("element");
        String folderName = element.name;

        Toolbar toolbar = (Toolbar) findViewById(R.id.listingToolbar);
        // setSupportActionBar installs its own navigation click handler on the toolbar; the
        // ListingBackListener set below replaces it, so a tap on the icon reaches that listener
        // instead of onOptionsItemSelected.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(folderName);
        }
        //listing back button functionality
        toolbar.setNavigationOnClickListener(new ListingBackListener(this));
        List<Element> pics = element.apps;

        int spaceItem = 3; //number of items to a row
        layoutManager = new GridLayoutManager(this, spaceItem);
        appsList = (RecyclerView) findViewById(R.id.appsList);
        // A fixed size tells RecyclerView that adapter changes do not change the list's own size,
        // so it can skip a full relayout.
        appsList.setHasFixedSize(true);
        appsList.setLayoutManager(layoutManager);

        //space between the items
        int itemVSpace = SectionLoader.toPixels(this, 30);

        boolean itemSpaceInclude = true;

        // 30dp spacing over 3 columns; the true flag is passed as itemSpaceInclude to
        // GridSpaceDecoration.
        appsList.addItemDecoration(new GridSpaceDecoration(itemVSpace, spaceItem, itemSpaceInclude));
        ElementAdapter adapter = new ElementAdapter(this, pics);
        appsList.setAdapter(adapter);

        // Let's load native ads into appropriate container
        NativeAdView adContainer = (NativeAdView) findViewById(R.id.localizedAdView);
        TextView headingControl = (TextView) findViewById(R.id.headingText);
        AdManager.getInstance().loadNativeAd(this, adContainer, headingControl, true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the home id, then still returns the base class's result.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // finish runs only from the skip or close callback, so the screen stays open until one of
        // them fires.
        AdManager.getInstance().loadOrShowInterstitial(this, new AdEventListener() {

            @Override
            public void onAdSkipped() {
                finish();
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
