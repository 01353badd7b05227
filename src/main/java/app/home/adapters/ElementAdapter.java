/*
 * Binds a list of Element items into grid cells that show an icon and a name, and turns a tap on a
 * cell into opening the element's landing URL in the webview screen. A click-gap setting and
 * AdManager's clickCount decide whether an interstitial is requested first. When it is, the
 * skipped and closed callbacks both start the same webview intent, so whichever one fires,
 * navigation continues. Unlike ElementListAdapter, no element type is checked here: every cell
 * goes to the webview.
 */
package app.home.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import d.c.a.g_2;

import java.util.List;

import ads.manager.AdEventListener;
import ads.manager.AdManager;
import ads.manager.AdPrefs;
import pro.evvevia.browser.xxucbrowser.R;
import pro.evvevia.browser.xxucbrowser.model.Element;
import pro.evvevia.browser.xxucbrowser.view.webview;

public class ElementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<Element> elements;

    public ElementAdapter(Activity activity, List<Element> elements) {
        this.activity = activity;
        this.elements = elements;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ElementHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_element_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ElementHolder viewHolder = (ElementHolder) holder;
        Element element = elements.get(position);

        // A named drawable wins over a URL, and the name is resolved at bind time against this
        // package's drawable resources. When both are null the icon view is left untouched, so a
        // recycled cell keeps the previous item's image.
        if (element.iconName != null) {
            viewHolder.iconView.setImageResource(activity.getResources().getIdentifier(element.iconName, "drawable", activity.getPackageName()));
        } else if (element.iconUrl != null) {
            g_2 requestManager = d.c.a.b_2.e(activity);
            requestManager.k(Drawable.class).A(element.iconUrl).y(viewHolder.iconView);
        }
        viewHolder.nameView.setText(element.name);

        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The gap is read on every click, so a changed value applies at once, and it must
                // be nonzero because a long remainder by zero throws ArithmeticException. With a
                // gap of 3, counts 0, 3 and 6 take the ad path, while 1, 2, 4 and 5 open directly.
                long clickGap = AdPrefs.getInstance(activity).prefs.getLong("interstitial_common_click_gap", 1);
                if (AdManager.getInstance().clickCount % clickGap == 0) {
                    AdManager.getInstance().loadOrShowInterstitial(activity, new AdEventListener() {
                        public void onAdSkipped() {
                            Intent intent = new Intent(activity, webview.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("link", element.landingUrl);
                            activity.startActivity(intent);


                        }

                        public void onAdClosed() {
                            Intent intent = new Intent(activity, webview.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("link", element.landingUrl);
                            activity.startActivity(intent);

                        }
                    });
                } else {
                    Intent intent2 = new Intent(activity, webview.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("link", element.landingUrl);
                    activity.startActivity(intent2);
                }
                // Counted after the branch, for ad and direct clicks alike; ElementClickListener
                // reads and bumps the same clickCount field.
                AdManager.getInstance().clickCount++;

            }
        });
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    public class ElementHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public LinearLayout container;

        public ElementHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.element_name);
            iconView = itemView.findViewById(R.id.element_icon);
            container = itemView.findViewById(R.id.element_container);
        }
    }
}
