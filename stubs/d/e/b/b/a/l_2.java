// Stands in for the Play Services ads LoadAdError.
package d.e.b.b.a;

public class l_2 extends a_2 {
    public l_2(String message) {
        super(message);
    }
}
