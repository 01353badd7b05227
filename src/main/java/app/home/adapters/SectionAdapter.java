/*
 * Renders the home screen as a list of sections, each row choosing one of three layouts from its
 * sectionType. STORIES becomes a row holding a nested list of ElementListAdapter cells.
 * DATA_CONTAINER becomes a titled four-column grid of ElementAdapter cells, with a more button
 * wired to SectionClickListener. NATIVE_AD becomes a row that loads a native ad when AdPrefs
 * enables it and the network is available. Nested adapters are remembered per outer position in
 * nestedAdapters, the titled grids share one RecycledViewPool, and any other type gets an empty
 * strip row.
 */
package app.home.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

import d.e.b.b.a.l_2;
import d.e.b.b.a.r;
import d.e.b.b.e.l.p;
import d.e.b.b.h.a.bl;
import d.e.b.b.h.a.cp;
import d.e.b.b.h.a.ho;
import d.e.b.b.h.a.io;
import d.e.b.b.h.a.qm;
import d.e.b.b.h.a.ro;
import d.e.b.b.h.a.so;
import d.e.b.b.h.a.uk;
import d.e.b.b.h.a.vl;
import d.e.b.b.h.a.wz;
import d.e.b.b.h.a.xl;
import d.e.b.b.h.a.yr;
import d.e.b.b.h.a.z20;
import d.e.b.b.h.a.zl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.manager.AdManager;
import ads.manager.AdPrefs;
import app.home.layout.SectionLoader;
import app.home.layout.SpaceItemDecoration;
import pro.evvevia.browser.xxucbrowser.R;
import pro.evvevia.browser.xxucbrowser.model.Section;

public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; -1 marks an unknown sectionType.
     */
    private static final int CONFIG_DATA_CONTAINER = 1;
    private static final int CONFIG_DATA_TITLED_CONTAINER = 2;
    private static final int NATIVE_AD = 3;

    public Activity activity;
    // Nested adapters stored by section position
    public Map<Integer, RecyclerView.Adapter> nestedAdapters = new HashMap<>();
    /**
     * Only the titled grids attach this pool, so their element cells can be recycled from one grid
     * to another; strip rows keep their own pools.
     */
    public RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();
    public List<Section> sections;

    public SectionAdapter(Activity activity, List<Section> sections) {
        this.activity = activity;
        this.sections = sections;
        List<Integer> adList = new ArrayList<>(); // List to hold section indices that have Ads
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).sectionType.equals("NATIVE_AD")) {
                adList.add(i);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CONFIG_DATA_CONTAINER) {
            return new RecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_strip_row, parent, false));
        } else if (viewType == CONFIG_DATA_TITLED_CONTAINER) {
            return new TitledRecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_titled_grid, parent, false));
        } else if (viewType == NATIVE_AD) {
            return new AdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_row, parent, false));
        }
        // Reached for the -1 type: an unknown section gets a strip row that onBindViewHolder then
        // leaves unbound.
        return new RecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_strip_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder's type, which matches the section because RecyclerView
        // creates the holder from getItemViewType at this position.
        if (holder.getItemViewType() == CONFIG_DATA_CONTAINER) {
            RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
            Section section = sections.get(position);

            // A new holder's list gets its layout manager and spacing decoration once, whether
            // or not its position already has a cached adapter.
            if (recyclerHolder.recyclerView.getLayoutManager() == null) {
                recyclerHolder.recyclerView.setLayoutManager(
                        new LinearLayoutManager(0, false));
                recyclerHolder.recyclerView.addItemDecoration(
                        new SpaceItemDecoration(SectionLoader.toPixels(activity, 10))
                );
            }

            // Check if we already have an adapter for this section
            if (nestedAdapters.get(position) != null) {
                // Use existing adapter
                recyclerHolder.recyclerView.setAdapter(nestedAdapters.get(position));
            } else {
                // Create the adapter only if needed
                ElementListAdapter adapter = new ElementListAdapter(activity, section.elements);
                // With no cached adapter for this position, one is built over section.elements and
                // cached. Later binds of the same index reuse it, because the cache is keyed by
                // position alone.
                recyclerHolder.recyclerView.setAdapter(adapter);

                // Store the adapter for future use
                nestedAdapters.put(position, adapter);
            }
        } else if (holder.getItemViewType() == CONFIG_DATA_TITLED_CONTAINER) {
            TitledRecyclerHolder titledHolder = (TitledRecyclerHolder) holder;
            Section section = sections.get(position);

            // Set the title
            titledHolder.titleView.setText(section.sectionTitle);

            // Create and configure the RecyclerView for elements
            GridLayoutManager lm = new GridLayoutManager(activity, 4);
            // Prefetching all of the section's elements lets this nested grid lay out every cell
            // before it scrolls into view.
            lm.setInitialPrefetchItemCount(section.elements.size());
            // Unlike strip rows, a titled row gets a new layout manager and a new ElementAdapter
            // on every bind.
            titledHolder.recyclerView.setLayoutManager(lm);

            // Create the adapter
            ElementAdapter adapter = new ElementAdapter(activity, section.elements);
            titledHolder.recyclerView.setAdapter(adapter);

            // Add decoration only once per list view, so a reused holder does not stack another
            if (titledHolder.recyclerView.getItemDecorationCount() == 0) {
                titledHolder.recyclerView.addItemDecoration(
                        new SpaceItemDecoration(SectionLoader.toPixels(activity, 10))
                );
            }
            // Only the first adapter built for a position is recorded; later binds replace the
            // grid's adapter but leave the map entry as it was.
            if (nestedAdapters.get(position) == null) {
                nestedAdapters.put(position, adapter);
            }
            // Share one view pool across the nested lists
            titledHolder.recyclerView.setRecycledViewPool(sharedPool);

            // Set click listener for the more button
            titledHolder.moreView.setOnClickListener(
                    new SectionClickListener(this, section)
            );
        } else if (holder.getItemViewType() == NATIVE_AD) {
            AdHolder adHolder = (AdHolder) holder;
            // The flag defaults to off. When it is off, or there is no network, the container is
            // emptied so a recycled row shows no earlier ad.
            if (AdPrefs.getInstance(activity).prefs.getBoolean("native_list_enable", false)) {
                if (AdManager.getInstance().isNetworkAvailable(activity)) {
                    // adLoaded lives on the holder and is set only inside the listener below. A
                    // holder that already shows an ad therefore skips new requests even when
                    // rebound to another position, and binds before that point start another
                    // request.
                    if (!adHolder.adLoaded) {
                        ho adRequest = new ho();
                        adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

                        // Clearing before adding a fresh ad layout keeps repeated binds from
                        // stacking layouts.
                        adHolder.adContainer.removeAllViews();
                        // Inflated without a parent and then added by hand, so adView is the
                        // layout root that the listeners below search.
                        View adView = LayoutInflater.from(activity).inflate(R.layout.item_native_ad, null);
                        adHolder.adContainer.addView(adView);

                        SharedPreferences prefs = activity.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // The ad unit id comes from the private ADS_PREFS store under the key
                        // adm_native.
                        String adUnitId = prefs.getString("adm_native", "");

                        // Build the native ad loader for the stored ad unit
                        p.j(activity, "context cannot be null");
                        xl builder = zl.f.b;
                        wz adapterCreator = new wz();
                        qm adLoader = (qm) new vl(builder, activity, adUnitId, adapterCreator).d(activity, false);
                        d.e.b.b.a.z.b_2.c_2 adLoadedListener = new d.e.b.b.a.z.b_2.c_2() {
                            @Override
                            public void a(d.e.b.b.a.z.b_2 unifiedNativeAd) {
                                // This listener's body checks the container, marks the holder
                                // loaded, hides the placeholder and fills the NativeAdView through
                                // AdManager with the received object.
                                if (adHolder.adContainer != null) {
                                    adHolder.adLoaded = true;
                                    NativeAdView nativeAdView = adView.findViewById(R.id.native_ad_view);
                                    adView.findViewById(R.id.ad_placeholder).setVisibility(View.GONE);
                                    AdManager.getInstance().populateNativeAdView(unifiedNativeAd, nativeAdView, true);
                                }
                            }
                        };
                        // Each setup call catches RemoteException on its own, so a failing step is
                        // logged and the steps after it still run.
                        try {
                            adLoader.O2(new z20(adLoadedListener));
                        } catch (RemoteException e) {
                            d.e.b.b.c.a_2.X1("Failed to add google native ad listener", e);
                        }
                        d.e.b.b.a.b_2 adListener = new d.e.b.b.a.b_2() {
                            @Override
                            public void c(l_2 loadAdError) {
                                // This second listener's body empties the container, which removes
                                // the placeholder and leaves the row blank.
                                if (adHolder.adContainer != null) {
                                    adHolder.adContainer.removeAllViews();
                                }
                            }
                        };
                        try {
                            adLoader.m1(new uk(adListener));
                        } catch (RemoteException e) {
                            d.e.b.b.c.a_2.X1("Failed to set AdListener.", e);
                        }
                        r.a_2 builder1 = new r.a_2();
                        builder1.a = true;
                        r videoOptions = new r(builder1);
                        try {
                            adLoader.V2(new yr(4, false, -1, false, 1, new cp(videoOptions), false, 0));
                        } catch (RemoteException e) {
                            d.e.b.b.c.a_2.X1("Failed to specify native ad options", e);
                        }
                        d.e.b.b.a.d_2 adLoader1;
                        // Both paths assign adLoaded1's holder variable adLoader1, so the load
                        // call below always has an object; a failed build is logged and replaced
                        // by a fallback.
                        try {
                            adLoader1 = new d.e.b.b.a.d_2(activity, adLoader.b(), bl.a);
                        } catch (RemoteException e) {
                            d.e.b.b.c.a_2.U1("Failed to build AdLoader.", e);
                            adLoader1 = new d.e.b.b.a.d_2(activity, new ro(new so()), bl.a);
                        }
                        try {
                            // Wraps the request built at the top of this branch; any
                            // RemoteException here is only logged.
                            adLoader1.c.W(adLoader1.a.a(adLoader1.b, new io(adRequest)));
                        } catch (RemoteException e) {
                            d.e.b.b.c.a_2.U1("Failed to load ad.", e);
                        }
                    }

                } else {
                    if (adHolder.adContainer != null) {
                        adHolder.adContainer.removeAllViews();
                    }
                }
            } else {
                if (adHolder.adContainer != null) {
                    adHolder.adContainer.removeAllViews();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per section, ad rows included.
        return sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Switching on a null sectionType throws NullPointerException; a value with no case
        // returns -1.
        String sectionType = sections.get(position).sectionType;
        switch (sectionType) {
            case "STORIES":
                return CONFIG_DATA_CONTAINER;

            case "DATA_CONTAINER":
                return CONFIG_DATA_TITLED_CONTAINER;
            case "NATIVE_AD":
                return NATIVE_AD;
        }
        return -1;
    }


    public class AdHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        /**
         * Starts false for each new holder and is never reset in this class.
         */
        public boolean adLoaded;

        public AdHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ad_row_container);
        }
    }

    public static class RecyclerHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public RecyclerHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.strip_list);
        }
    }

    public static class TitledRecyclerHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView recyclerView;
        /**
         * Rewired on every bind to a listener for the section now shown.
         */
        public TextView moreView;

        public TitledRecyclerHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.grid_title);
            recyclerView = itemView.findViewById(R.id.grid_list);
            moreView = itemView.findViewById(R.id.more_button);
        }
    }
}
