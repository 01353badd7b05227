/*
 * Holds the custom attribute ids for a badge's color, drawable and text color, in this fixed
 * order.
 */
package app.attrs;

import com.syrovan.allstatussaver.R;

public final class BadgeAttrIds 
{


    public static final int attrIds[] = { // custom attribute ids

            R.attr.badgeColor,
            R.attr.badgeDrawable,
            R.attr.textColor
    };
}
