/*
 * Builds UcGoTextView from attribute sets with each weight value, or with none. It checks that the
 * typeface equals the OpenSans asset font for that weight. An unlisted weight and a missing
 * attribute are both expected to give Regular.
 */
package pro.evvevia.browser.xxucbrowser.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

import pro.evvevia.browser.xxucbrowser.R;

@RunWith(RobolectricTestRunner.class)
public class UcGoTextViewTest {

    @Test
    public void eachWeightGetsItsFontAndAnyOtherOrNoneGetsRegular() {
        Application app = RuntimeEnvironment.getApplication();
        String[][] cases = {{"semi-bold", "SemiBold"}, {"bold", "Bold"}, {"light", "Regular"}, {null, "Regular"}};
        for (String[] c : cases) {
            AttributeSetBuilder attrs = Robolectric.buildAttributeSet();
            // A null case adds no weight attribute, which covers a view built without one.
            if (c[0] != null) {
                attrs.addAttribute(R.attr.weight, c[0]);
            }
            UcGoTextView view = new UcGoTextView(app, attrs.build());
            Typeface expected = Typeface.createFromAsset(app.getAssets(), "fonts/OpenSans-" + c[1] + ".ttf");
            // The message is the weight value, so a failure names its case.
            assertEquals(c[0], expected, view.getTypeface());
        }
    }
}
