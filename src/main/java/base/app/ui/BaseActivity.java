package base.app.ui;

import b.b.c.k_2;

/**
 * The status saver's base screen: an AppCompat activity.
 */
public class BaseActivity extends k_2 {
}
