// Stands in for Lottie's PerformanceTracker (held by a composition, nothing tracked here).
package d.a.a;

public class v {
}
