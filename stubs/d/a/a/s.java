// Stands in for Lottie's LottieResult: the value, or the exception that stopped it.
package d.a.a;

public class s<V> {
    public final V a;
    public final Throwable b;

    public s(V value) {
        this.a = value;
        this.b = null;
    }

    public s(Throwable exception) {
        this.a = null;
        this.b = exception;
    }
}
