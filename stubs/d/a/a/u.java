// Stands in for Lottie's LottieTask: here a finished load, kept in h_2's cache.
package d.a.a;

public class u<T> {
    public final s<T> a;

    public u(s<T> result) {
        this.a = result;
    }
}
