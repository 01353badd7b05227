/*
 * Retrofit callback that decides which section list the home screen shows. A non-empty server list
 * is serialized to JSON, stored in default shared preferences under "response" and then shown. A
 * null body, an empty list or a network failure falls back to the bundled asset parsed by
 * SectionLoader.loadSections.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonIOException;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.home.layout.SectionLoader;

import pro.evvevia.browser.xxucbrowser.model.Section;
import pro.evvevia.browser.xxucbrowser.view.HomeActivity;

public class SectionsCallback implements Callback<List<Section>> {

    public final HomeActivity activity;

    public SectionsCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Section>> call, Response<List<Section>> response) {
        List<Section> fetchedSections = response.body();
        // Retrofit gives a null body for non-2xx responses, so HTTP errors also take the asset
        // fallback.
        if (fetchedSections == null || fetchedSections.size() == 0) {
            HomeActivity.showSections(activity, SectionLoader.loadSections(activity.getBaseContext()));
        } else {
            Gson gson = SectionLoader.gson;
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(fetchedSections, fetchedSections.getClass(), gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            final String json = writer.toString();
            SharedPreferences.Editor preferenceEditor = PreferenceManager.getDefaultSharedPreferences(d.e.b.b.e.l.p.a).edit();
            // apply() writes asynchronously, so showSections runs without waiting for the disk
            // write.
            preferenceEditor.putString("response", json);
            preferenceEditor.apply();
            HomeActivity.showSections(activity, fetchedSections);
        }
    }

    @Override
    public void onFailure(Call<List<Section>> call, Throwable throwable) {
        // On failure loadSections may itself return null if the asset can't be read, and
        // showSections then receives null.
        HomeActivity.showSections(activity, SectionLoader.loadSections(activity.getBaseContext()));
    }
}
