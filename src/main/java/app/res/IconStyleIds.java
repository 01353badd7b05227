/*
 * Lists four raw resource ids as integer literals in a fixed order.
 */
package app.res;

public final class IconStyleIds
{

    public static final int resIds [] = { // resource ids

            2130903233,
            2130903234,
            2130903235,
            2130903236
    };


}
