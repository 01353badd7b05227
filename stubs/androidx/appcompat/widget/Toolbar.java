// Stand-in for AppCompat's Toolbar, on android.widget.Toolbar (set as the action bar through Activity.setActionBar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
