// Stands in for the Play Services ads native ad options parcel.
package d.e.b.b.h.a;

public class yr {
    public yr(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, cp videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
