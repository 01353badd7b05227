// Stands in for Lottie's LottieCompositionFactory: loads a composition from a raw resource or an
// asset and parses just what g_2 holds (bounds, frames, rate, layers, markers).
package d.a.a;

import android.content.Context;
import android.graphics.Rect;
import android.util.LongSparseArray;

import com.airbnb.lottie.model.layer.Layer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class h_2 {
    /** Finished loads by cache key. */
    public static final Map<String, u<g_2>> a = new HashMap<>();

    /** The cache key of a raw resource. */
    public static String h(Context context, int resId) {
        return "rawRes_" + resId;
    }

    public static s<g_2> e(Context context, int resId, String cacheKey) {
        return load(context, resId, null, cacheKey);
    }

    public static s<g_2> b(Context context, String assetName, String cacheKey) {
        return load(context, 0, assetName, cacheKey);
    }

    /**
     * Reading and parsing happen at once on the calling thread, while Lottie loads in the
     * background and hands back a task that is still pending.
     */
    private static s<g_2> load(Context context, int resId, String assetName, String cacheKey) {
        u<g_2> cached = cacheKey == null ? null : a.get(cacheKey);
        if (cached != null) {
            return cached.a;
        }
        s<g_2> result;
        try (InputStream in = assetName == null ? context.getResources().openRawResource(resId)
                : context.getAssets().open(assetName)) {
            result = new s<>(parse(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
        } catch (Exception e) {
            return new s<>(e);
        }
        if (cacheKey != null) {
            a.put(cacheKey, new u<>(result));
        }
        return result;
    }

    private static g_2 parse(JSONObject json) throws Exception {
        g_2 composition = new g_2();
        // Bounds keep the file's raw width and height, while Lottie scales them by the screen
        // density.
        composition.j = new Rect(0, 0, json.getInt("w"), json.getInt("h"));
        composition.k = (float) json.getDouble("ip");
        composition.l = (float) json.getDouble("op");
        composition.m = (float) json.getDouble("fr");
        composition.i = new ArrayList<>();
        composition.h = new LongSparseArray<>();
        JSONArray layers = json.optJSONArray("layers");
        for (int index = 0; layers != null && index < layers.length(); index++) {
            JSONObject item = layers.getJSONObject(index);
            Layer layer = new Layer(item.optString("nm"), item.optLong("ind", -1));
            composition.i.add(layer);
            composition.h.put(layer.id, layer);
        }
        composition.f = new ArrayList<>();
        JSONArray markers = json.optJSONArray("markers");
        for (int index = 0; markers != null && index < markers.length(); index++) {
            JSONObject item = markers.getJSONObject(index);
            composition.f.add(new d.a.a.b0.g_2(item.getString("cm"),
                    (float) item.getDouble("tm"), (float) item.getDouble("dr")));
        }
        return composition;
    }
}
