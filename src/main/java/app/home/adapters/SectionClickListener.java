/*
 * Opens the full listing for a titled section from its more button. Every tap goes to
 * AdManager.loadOrShowInterstitial, with no click-gap test and no change to clickCount. Both
 * callbacks do the same thing: wrap the section in a new Element whose name is the section title
 * and whose apps are the section's elements, then start ListingActivity with it as the element
 * extra.
 */
package app.home.adapters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import ads.manager.AdEventListener;
import ads.manager.AdManager;
import pro.evvevia.browser.xxucbrowser.model.Element;
import pro.evvevia.browser.xxucbrowser.model.Section;
import pro.evvevia.browser.xxucbrowser.view.ListingActivity;

public class SectionClickListener implements View.OnClickListener {
    public final Section section;
    public final SectionAdapter adapter;

    public SectionClickListener(SectionAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        AdManager.getInstance().loadOrShowInterstitial(adapter.activity, new AdEventListener() {
            public void onAdSkipped() {
                Intent i = new Intent(adapter.activity, ListingActivity.class);
                // Add the flags to the Intent
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The new Element holds the same list object as the section, not a copy. As with
                // openElement, the Parcelable cast needs Element to implement that interface.
                Element element = new Element();
                element.name = section.sectionTitle;
                element.apps = section.elements;
                i.putExtra("element", (Parcelable) element);
                adapter.activity.startActivity(i);


            }

            public void onAdClosed() {
                Intent i = new Intent(adapter.activity, ListingActivity.class);
                // Add the flags to the Intent
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Element element = new Element();
                element.name = section.sectionTitle;
                element.apps = section.elements;
                i.putExtra("element", (Parcelable) element);
                adapter.activity.startActivity(i);

            }
        });
    }
}
