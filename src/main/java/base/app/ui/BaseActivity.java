package base.app.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The status saver's base screen: an AppCompat activity.
 */
public class BaseActivity extends AppCompatActivity {
}
