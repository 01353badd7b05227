// Stands in for the Play Services ads AdSize (the test banner fills its container whatever the size).
package d.e.b.b.a;

public class f_2 {
    public static final f_2 h = new f_2();
}
