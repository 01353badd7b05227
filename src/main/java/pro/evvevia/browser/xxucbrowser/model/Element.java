/*
 * Element is one node in a tree of entries: it holds display text, icon and link strings, a type
 * string and child entries in apps. It can travel through a Bundle either as a Parcelable or as
 * Serializable.
 */
package pro.evvevia.browser.xxucbrowser.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Element implements Serializable, Parcelable {

    public String name;
    public String iconName;
    public List<Element> apps;
    public String iconUrl;
    public String landingUrl;
    public String elementType;

    public Element() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: name, iconName, landingUrl,
     * iconUrl, elementType, then apps. Changing one side without the other shifts every field.
     */
    public Element(Parcel in) {
        name = in.readString();
        iconName = in.readString();
        landingUrl = in.readString();
        iconUrl = in.readString();
        elementType = in.readString();

        // Builds each child through CREATOR, one level at a time; a null apps list written by
        // writeTypedList comes back as null, not as an empty list.
        apps = in.createTypedArrayList(Element.CREATOR);
    }

    public static final Creator<Element> CREATOR = new Creator<Element>() {
        @Override
        public Element createFromParcel(Parcel in) {
            return new Element(in);
        }

        @Override
        public Element[] newArray(int size) {
            return new Element[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(iconName);
        dest.writeString(landingUrl);
        dest.writeString(iconUrl);
        dest.writeString(elementType);

        dest.writeTypedList(apps);
    }
}
