// Stands in for the Play Services ads AdListener (only the failed-load report is called).
package d.e.b.b.a;

public abstract class b_2 {
    public void c(l_2 loadAdError) {
    }
}
