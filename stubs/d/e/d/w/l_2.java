// Stand-in for Firebase's RemoteConfigComponent: holds the default remote config.
package d.e.d.w;

public class l_2 {
    private final j_2 config = new j_2();

    /** getDefault */
    public j_2 c() {
        return config;
    }
}
