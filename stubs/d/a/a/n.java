// Stands in for Lottie's LottieImageAsset (a type of the composition's image map).
package d.a.a;

public class n {
}
