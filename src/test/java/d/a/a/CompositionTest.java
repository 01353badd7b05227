/*
 * Loads R.raw.composition through e_2 with a LottieAnimationView and checks the values the
 * resulting g_2 reports. It also checks whether repeated loads give one shared object while the
 * view's z is false and while it is true.
 */
package d.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pro.evvevia.browser.xxucbrowser.R;

@RunWith(RobolectricTestRunner.class)
public class CompositionTest {

    @SuppressWarnings("unchecked")
    private static g_2 load(LottieAnimationView view) {
        // The result of call() is cast to s<g_2> and its field a is returned. The cast is
        // unchecked, hence the suppression.
        return ((s<g_2>) new e_2(view, R.raw.composition).call()).a;
    }

    @Test
    public void aCompositionFromAResourceFindsMarkersLayersAndDuration() {
        LottieAnimationView view = new LottieAnimationView(RuntimeEnvironment.getApplication());
        view.z = false;
        g_2 composition = load(view);

        assertEquals("Intro\r", composition.d("INTRO").a);
        assertEquals(30f, composition.d("loop").b, 0f);
        assertNull(composition.d("outro"));
        assertEquals(90f, composition.c(), 0f);
        assertEquals(3000f, composition.b(), 0f);
        assertEquals("Badge", composition.e(7).name);
        assertNull(composition.e(3));

        // The same text passed twice must leave only one entry in b.
        composition.a("missing image");
        composition.a("missing image");
        assertEquals(1, composition.b.size());

        // With z false, two loads must differ; with z true, two loads must be the same object.
        assertNotSame(composition, load(view));
        view.z = true;
        assertSame(load(view), load(view));
    }
}
