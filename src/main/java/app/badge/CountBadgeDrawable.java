/*
 * Draws a square icon with a bold, centered count string over it, sized from dimension resources.
 * The constructor reads the sizes, loads and mutates the icon, sets up a white anti-aliased paint
 * and applies a theme tint. Draw then centers both the icon and the text in the bounds. Alpha and
 * color filter calls go to both the icon and the paint, so the two stay in step. The text field is
 * public and starts as "0", and a new value shows on the next draw.
 */
package app.badge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.syrovan.allstatussaver.R;

import app.common.MediaUtils;

import kotlin.jvm.internal.Intrinsics;

public class CountBadgeDrawable extends Drawable {

    public final Drawable icon;
    public final Paint paint;

    public final int size;
    public final int textSize;
    public final int padding;

    public String text;

    public CountBadgeDrawable(Context context)
    {
        Intrinsics.checkNotNullParameter(IllegalArgumentException.class, "exceptionClass");
        // A null context is rejected before any resource is read. The thrown type is
        // IllegalArgumentException unless creating it reflectively fails.
        if (context == null) {
            // create the exception reflectively, falling back to a plain RuntimeException
            RuntimeException exception;
            try {
                exception = IllegalArgumentException.class.getConstructor(String.class)
                        .newInstance("The context may not be null");
            } catch (Exception e) {
                exception = new RuntimeException("The context may not be null");
            }
            Intrinsics.checkNotNullExpressionValue(exception, "exception");
            throw exception;
        }
        Resources res = context.getResources();
        this.size = res.getDimensionPixelSize(R.dimen.tab_icon_size);
        this.textSize = res.getDimensionPixelSize(R.dimen.text_medium);
        this.padding = res.getDimensionPixelSize(R.dimen.padding_small);
        // mutate gives this drawable its own state, so the alpha and color filter set later do not
        // change other users of the same icon resource.
        this.icon = ContextCompat.getDrawable(context, R.drawable.ic_stat_notification).mutate();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.WHITE);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setTextSize((float) this.textSize);
        this.paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        this.text = Integer.toString(0);
        // The int-and-mode overload wraps the theme's primary text color in a filter and passes it
        // to the override below, so both the icon and the white text are multiplied by that color.
        this.setColorFilter(MediaUtils.getThemeColor(context, android.R.attr.textColorPrimary), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();

        // Treats bounds.right and bottom as width and height, which matches them when the bounds
        // start at 0,0.
        int bbWidth = bounds.right;
        int bbHeight = bounds.bottom;

        int iconWidth = icon.getIntrinsicWidth();
        int iconHeight = icon.getIntrinsicHeight();

        // Centers the icon at its intrinsic size: with bounds 48 wide and an icon 24 wide, left =
        // 24 - 12 = 12.
        int left = bbWidth / 2 - iconWidth / 2;
        int top = bbHeight / 2 - iconHeight / 2;
        icon.setBounds(left, top, left + iconWidth, top + iconHeight);
        icon.draw(canvas);

        // ascent is negative and descent positive, so subtracting their mean moves the baseline
        // down to center the glyphs: ascent -30 and descent 8 give a baseline at height/2 + 11.
        float textY = bbHeight / 2f
                - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, bbWidth / 2f, textY, paint);
    }

    @Override
    public final void setAlpha(int i) {
        icon.setAlpha(i);
        paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        // Translucent because the icon and the text cover only part of the bounds and take alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final int getIntrinsicWidth() {
        // Width and height both come from tab_icon_size, so the intrinsic shape is square.
        return size;
    }

    @Override
    public final int getIntrinsicHeight() {
        return size;
    }
}
