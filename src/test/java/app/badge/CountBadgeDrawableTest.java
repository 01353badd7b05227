/*
 * Checks that CountBadgeDrawable, given 48 by 48 bounds, places its icon in the central 24 by 24
 * square and draws the text "0" centred on both axes. It also checks that the paint and the icon
 * carry the same theme-derived multiply filter. The canvas subclass records the drawText arguments
 * and does not render.
 */
package app.badge;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pro.evvevia.browser.xxucbrowser.R;

@RunWith(RobolectricTestRunner.class)
public class CountBadgeDrawableTest {

    @Test
    public void drawsTheCountCentredOverTheCentredIconTintedByTheTheme() {
        // The drawable is built over AppTheme, so the tint asserted below comes from that theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CountBadgeDrawable badge = new CountBadgeDrawable(context);
        assertEquals(48, badge.getIntrinsicWidth());

        // These slots hold the text, x and y of the last drawText call. An array is used because
        // the anonymous subclass can only write through an effectively final local.
        final Object[] drawn = new Object[3];
        Canvas canvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn[0] = text;
                drawn[1] = x;
                drawn[2] = y;
            }
        };
        badge.setBounds(0, 0, 48, 48);
        badge.draw(canvas);

        // Bounds of 12 to 36 mean a 24-pixel icon inset by (48 - 24) / 2 = 12 on every side.
        assertEquals(new Rect(12, 12, 36, 36), badge.icon.getBounds());
        assertEquals("0", drawn[0]);
        // The expected x is the horizontal middle of 0 to 48, so 48 / 2 = 24.
        assertEquals(24f, (float) drawn[1], 0f);
        // The middle of the glyphs sits on the middle of the bounds.
        assertEquals(24f, (float) drawn[2] + (badge.paint.ascent() + badge.paint.descent()) / 2f, 0.01f);

        // Theme.Material.Light's primary text colour, multiplied over both the icon and the text.
        PorterDuffColorFilter tint = new PorterDuffColorFilter(0xde000000, PorterDuff.Mode.MULTIPLY);
        // The paint and the icon are expected to hold equal filters, so text and icon take one
        // tint.
        assertEquals(tint, badge.paint.getColorFilter());
        assertEquals(tint, badge.icon.getColorFilter());
    }
}
