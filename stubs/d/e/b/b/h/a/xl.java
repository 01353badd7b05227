// Stands in for the Play Services ads client API.
package d.e.b.b.h.a;

public class xl {
}
