// Stand-in for Glide's RequestOptions.
package d.c.a.o;

public class e_2 {
}
