/*
 * Retrofit endpoint that GETs the section list as JSON from a path resolved against the host root.
 */
package app.network.sections;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

import pro.evvevia.browser.xxucbrowser.model.Section;

public interface SectionApi {

    @GET("/sections.json?auth=YOUR_DATABASE_SECRET")
    Call<List<Section>> fetchSections();
}
