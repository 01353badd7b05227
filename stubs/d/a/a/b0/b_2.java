// Stands in for Lottie's Font (a type of the composition's font map).
package d.a.a.b0;

public class b_2 {
}
