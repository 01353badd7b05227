// Stand-in for androidx.core's SupportMenu: a Menu.
package androidx.core.internal.view;

import android.view.Menu;

public interface SupportMenu extends Menu {
}
