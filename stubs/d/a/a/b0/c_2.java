// Stands in for Lottie's FontCharacter (a type of the composition's character map).
package d.a.a.b0;

public class c_2 {
}
