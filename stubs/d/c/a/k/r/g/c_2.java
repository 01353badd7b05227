// Stand-in for Glide's GifDrawable: named only as a decode type.
package d.c.a.k.r.g;

public class c_2 {
}
