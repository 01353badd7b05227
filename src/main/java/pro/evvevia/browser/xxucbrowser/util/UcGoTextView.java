/*
 * A TextView that applies an Open Sans face from the app's assets, chosen by a custom "weight" XML
 * attribute. "semi-bold" and "bold" select their own files; any other value, or no value, selects
 * Regular.
 */
package pro.evvevia.browser.xxucbrowser.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import pro.evvevia.browser.xxucbrowser.R;

public class UcGoTextView extends AppCompatTextView {
    public static final int[] ATTRS = {R.attr.weight};

    public UcGoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 of the result maps to R.attr.weight, the only entry in ATTRS; recycle must come
        // after the read.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        String weight = a.getString(0);
        a.recycle();

        Typeface font;
        if (weight != null) {
            if (weight.equals("semi-bold")) {
                font = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-SemiBold.ttf");
            } else if (weight.equals("bold")) {
                font = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
            } else {
                font = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
            }
        } else {
            font = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
        }

        // A new Typeface is loaded from assets each time this view is constructed.
        setTypeface(font);
    }
}
