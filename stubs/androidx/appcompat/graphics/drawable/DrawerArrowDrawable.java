// Stand-in for AppCompat's DrawerArrowDrawable: three bars that turn into a back arrow as the
// progress goes from 0 to 1, drawn with the paint mPaint.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {

    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public DrawerArrowDrawable(Context context) {
        mPaint.setStyle(Paint.Style.STROKE);
        // The size is fixed at 24dp and the paint keeps its default color. AppCompat takes both
        // from the theme's drawer-arrow style.
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float cx = r.exactCenterX(), cy = r.exactCenterY(), half = r.width() * 0.35f, gap = r.height() * 0.25f;
        mPaint.setStrokeWidth(r.height() / 12f);
        canvas.drawLine(cx - half, cy, cx + half, cy, mPaint);
        for (int s = -1; s <= 1; s += 2) {
            // A bar at 0, half an arrow head from the left end at 1.
            canvas.drawLine(cx - half, cy + s * gap * (1 - progress), cx + half - half * progress, cy + s * gap, mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
