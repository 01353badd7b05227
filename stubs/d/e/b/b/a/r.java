// Stands in for the Play Services ads VideoOptions and its builder.
package d.e.b.b.a;

public class r {
    public r(a_2 builder) {
    }

    public static class a_2 {
        public boolean a;
    }
}
