// Stands in for the Play Services ads request built from ho.
package d.e.b.b.h.a;

public class io {
    public io(ho builder) {
    }
}
