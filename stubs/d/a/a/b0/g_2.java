// Stands in for Lottie's Marker: name a, start frame b, duration in frames c.
package d.a.a.b0;

public class g_2 {
    public final String a;
    public final float b;
    public final float c;

    public g_2(String name, float startFrame, float durationFrames) {
        this.a = name;
        this.b = startFrame;
        this.c = durationFrames;
    }
}
