/*
 * Binds Element items into strip cells with an icon and a title, giving each cell an
 * ElementClickListener. That listener calls the static openElement here, either directly or after
 * an interstitial via AdCallbackHandler. openElement routes by elementType: VIDEO_DOWNLOADER
 * launches an activity class found by name at runtime, PHONE_BOOSTER does nothing, LINK opens the
 * webview with the landing URL, and every other type, null included, opens ListingActivity
 * carrying the element.
 */
package app.home.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import d.c.a.g_2;

import java.util.List;

import pro.evvevia.browser.xxucbrowser.R;
import pro.evvevia.browser.xxucbrowser.model.Element;
import pro.evvevia.browser.xxucbrowser.view.ListingActivity;
import pro.evvevia.browser.xxucbrowser.view.webview;

public class ElementListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "d";
    public Activity activity;
    public List<Element> elements;

    public ElementListAdapter(Activity activity, List<Element> elements) {
        this.activity = activity;
        this.elements = elements;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ElementListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_strip_element, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ElementListHolder viewHolder = (ElementListHolder) holder;
        Element element = this.elements.get(position);
        // Same icon rule as ElementAdapter: a named drawable first, then a URL; with neither, the
        // recycled view keeps its old image.
        if (element.iconName != null) {
            viewHolder.iconView.setImageResource(this.activity.getResources().getIdentifier(element.iconName, "drawable", this.activity.getPackageName()));
        } else if (element.iconUrl != null) {
            g_2 requestManager = d.c.a.b_2.e(this.activity);
            requestManager.k(Drawable.class).A(element.iconUrl).y(viewHolder.iconView);
        }
        viewHolder.titleView.setText(element.name);
        // A fresh listener on each bind ties the cell to the element now at this position.
        viewHolder.container.setOnClickListener(new ElementClickListener(this, element));
    }


    @Override
    public int getItemCount() {
        return this.elements.size();
    }


    public static class ElementListHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public LinearLayout container;
        public TextView titleView;

        public ElementListHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.strip_icon);
            titleView = itemView.findViewById(R.id.strip_title);
            container = itemView.findViewById(R.id.strip_container);
        }
    }

    public static void openElement(ElementListAdapter elementListAdapter, Element element) {
        // The literals sit on the left of equals, so a null elementType matches none of them and
        // ends up at ListingActivity.
        if ("VIDEO_DOWNLOADER".equals(element.elementType)) {
            try {
                Intent intent = new Intent(elementListAdapter.activity, Class.forName("com.syrovan.allstatussaver.StartActivity"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                elementListAdapter.activity.startActivity(intent);

            } catch (ClassNotFoundException e) {
                // If the named class cannot be loaded, the stack trace is printed and no screen
                // opens.
                e.printStackTrace();
            }
        } else if (!"PHONE_BOOSTER".equals(element.elementType)) {
            // Reached for every type except VIDEO_DOWNLOADER and PHONE_BOOSTER; the latter does
            // nothing in this method.
            if ("LINK".equals(element.elementType)) {
                Intent intent2 = new Intent(elementListAdapter.activity, webview.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("link", element.landingUrl);
                elementListAdapter.activity.startActivity(intent2);
                // The early return keeps a LINK from also reaching the ListingActivity launch
                // below.
                return;
            }
            Intent intent3 = new Intent(elementListAdapter.activity, ListingActivity.class);
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The cast relies on Element implementing Parcelable; otherwise it throws
            // ClassCastException at click time.
            intent3.putExtra("element", (Parcelable) element);
            elementListAdapter.activity.startActivity(intent3);
        }
    }
}
