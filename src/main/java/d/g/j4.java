package d.g;

import retrofit2.Retrofit;

/**
 * Holds the one sections API client that HomeActivity builds on its first start.
 */
public class j4 {
    public static Retrofit a;
}
