// Stands in for the Play Services ads fallback loader's builder.
package d.e.b.b.h.a;

public class so {
}
