// Stands in for the Play Services ads mediation adapter creator.
package d.e.b.b.h.a;

public class wz {
}
