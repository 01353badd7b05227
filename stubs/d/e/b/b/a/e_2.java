// Stands in for the Play Services ads AdRequest and its builder (no targeting: there is no ad server).
package d.e.b.b.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
