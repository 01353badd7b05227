// Stands in for the Play Services ads NativeAd (a() is the star rating) and its loaded listener (c_2).
package d.e.b.b.a.z;

public abstract class b_2 {
    public abstract Double a();

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
