/*
 * Launches the app the way the home screen does and follows the chain of activities it starts,
 * printing each class name. The loop starts from the package's launch intent, builds and idles
 * each activity, and then takes the next intent that activity started. Intents without a component
 * are printed as requests and skipped. The last activity's window is walked for visible text and
 * then drawn to a PNG at the 360x640dp screen that the config qualifiers set.
 */
package pro.evvevia.browser.xxucbrowser.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the launcher activity as the launcher does, follows the
 * activities it starts, and prints what the user sees; the screen goes to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchRun {

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        while (intent != null) {
            System.out.println("started: " + intent.getComponent().getClassName());
            // setup() runs create, start, resume and visible, so the decor view is laid out and
            // has a size before it is drawn below.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Runs the main-looper tasks that are due, so a start posted from them is recorded
            // before the next started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Each call removes the intent it returns. Once an intent with a component is found,
            // the loop moves to that activity, so later starts from the old activity are never
            // read.
            intent = shadowOf(activity).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                // the system's own screens, such as a permission request, are not the app's
                System.out.println("asks: " + intent.getAction());
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        System.out.println("showing: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        print(decor);
        // The size comes from the layout that setup() made. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path, resolved against the directory the tests run in. The target folder must
        // already exist, or FileOutputStream throws.
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // For PNG the quality argument is ignored, since the format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // Skips a view that is hidden, or whose ancestor is hidden, and a view that is wholly
        // clipped or off screen, so only on-screen text is printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, as the field shows it. For example, a blank
            // box with the hint Search prints "text: Search".
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("text: " + shown);
        } else if (view instanceof ViewGroup) {
            // Children are walked in index order, so text prints in the order views were added,
            // not by their position on screen.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
