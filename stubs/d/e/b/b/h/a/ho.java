// Stands in for the Play Services ads request builder internals (d: test device ids).
package d.e.b.b.h.a;

import java.util.HashSet;
import java.util.Set;

public class ho {
    public final Set<String> d = new HashSet<>();
}
