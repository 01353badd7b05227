// Stand-in for androidx.core's SupportMenu under its short name: a Menu.
package b.i.e.a;

import android.view.Menu;

public interface a_2 extends Menu {
}
