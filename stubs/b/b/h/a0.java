// Stands in for AppCompat's AppCompatTextView, on android.widget.TextView.
package b.b.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class a0 extends TextView {
    public a0(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
