// Stands in for the Play Services ads fallback loader: it loads nothing.
package d.e.b.b.h.a;

public class ro extends qm {
    public ro(so builder) {
        super("");
    }

    @Override
    public void W(io request) {
    }
}
