// Stands in for the Play Services ads AdError (message only).
package d.e.b.b.a;

public class a_2 {
    public final String b;

    public a_2(String message) {
        b = message;
    }
}
