package app.network.sections;

import retrofit2.Retrofit;

/**
 * Holds the one sections API client that HomeActivity builds on its first start.
 */
public class SectionApiClient {
    public static Retrofit retrofit;
}
