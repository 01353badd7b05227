// Stand-in for Glide's RequestBuilder: a drawable resource is set on the ImageView; an address
// (no network here) leaves the view empty, as a failed load without placeholder does.
package d.c.a;

import android.widget.ImageView;

public class f_2 {
    private int resource;

    /** apply(options): nothing is decoded here. */
    public f_2 a(d.c.a.o.e_2 options) {
        return this;
    }

    /** load(resource id) */
    public f_2 z(int resourceId) {
        resource = resourceId;
        return this;
    }

    /** load(url) */
    public f_2 A(String url) {
        resource = 0;
        return this;
    }

    /** into(view) */
    public void y(ImageView view) {
        if (resource != 0) {
            view.setImageResource(resource);
        } else {
            view.setImageDrawable(null);
        }
    }
}
