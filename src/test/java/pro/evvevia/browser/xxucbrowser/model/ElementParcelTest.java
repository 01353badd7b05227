/*
 * Round-trips an Element with two nested elements through an Intent extra. The extra is written to
 * a Parcel and read back, and the test checks that top-level fields, nested fields and nested
 * order survive.
 */
package pro.evvevia.browser.xxucbrowser.model;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElementParcelTest {

    private static Element element(String name, String type, String landingUrl) {
        Element element = new Element();
        element.name = name;
        element.iconName = name + "_icon";
        element.iconUrl = "https://example.com/" + name + ".png";
        element.landingUrl = landingUrl;
        element.elementType = type;
        element.apps = new ArrayList<>();
        return element;
    }

    @Test
    public void elementWithNestedAppsComesBackWholeFromTheIntentExtra() {
        Element folder = element("Games", "APPS", null);
        folder.apps.add(element("Chess", "LINK", "https://chess.example.com"));
        folder.apps.add(element("Go", "LINK", "https://go.example.com"));

        // The cast selects putExtra's Parcelable overload, so the element is written by its
        // Parcelable code.
        Intent intent = new Intent().putExtra("element", (Parcelable) folder);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must go back to 0 before the Intent is
        // read.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // The received extras are unparcelled with this loader, which has to be able to load
        // Element.
        received.setExtrasClassLoader(Element.class.getClassLoader());
        Element back = (Element) received.getExtras().getParcelable("element");

        assertEquals("Games", back.name);
        assertEquals("APPS", back.elementType);
        assertEquals("Games_icon", back.iconName);
        assertEquals(2, back.apps.size());
        // Index 0 is Chess and index 1 is Go, so the nested list keeps its order.
        assertEquals("Go", back.apps.get(1).name);
        assertEquals("https://chess.example.com", back.apps.get(0).landingUrl);
        assertEquals("https://example.com/Chess.png", back.apps.get(0).iconUrl);
        assertEquals("LINK", back.apps.get(0).elementType);
    }
}
