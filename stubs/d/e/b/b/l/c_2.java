// Stand-in for Play Services' OnCompleteListener.
package d.e.b.b.l;

public interface c_2<T> {
    void a(g_2<T> task);
}
