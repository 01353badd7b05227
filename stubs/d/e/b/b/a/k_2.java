// Stands in for the Play Services ads FullScreenContentCallback: a() dismissed, b() failed to show, c() shown.
package d.e.b.b.a;

public abstract class k_2 {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
