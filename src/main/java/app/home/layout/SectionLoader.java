/*
 * Loads the home screen's section list from the bundled asset response/response.json and also
 * converts dp to pixels. loadSections reads the asset text through readSectionsAsset and parses it
 * with the shared Gson into a List of Section. It returns null when the asset can't be read or
 * holds an empty document. Malformed or trailing content raises Gson's unchecked JSON exceptions.
 * SectionsCallback also uses the static gson instance to serialize fetched sections.
 */
package app.home.layout;

import android.content.Context;
import android.util.TypedValue;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.List;

import pro.evvevia.browser.xxucbrowser.model.Section;

public class SectionLoader {

    public static Gson gson = new Gson();

    /** will load
     * the section content from a static asset
     *  @return List of Sections models. */
    public static List<Section> loadSections(Context context) {
        String json = readSectionsAsset(context);
        Type listType = new TypeToken<List<Section>>() {
        }.getType();
        Object sections = null;
        if (json != null) {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(false);
            // isEmpty turns false only after the first peek succeeds. That lets the EOF handler
            // tell an empty document, which yields null, from one that ends mid-value, which is a
            // syntax error.
            boolean isEmpty = true;
            // Lenient mode stays on for the read itself, so relaxed JSON such as unquoted names or
            // single-quoted strings is accepted.
            reader.setLenient(true);
            try {
                reader.peek();
                isEmpty = false;
                sections = gson.getAdapter(TypeToken.get(listType)).read(reader);
            } catch (EOFException e) {
                // an empty document yields null
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                // The rethrown error carries a prefixed message and keeps the original as its
                // cause.
                throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
            } finally {
                // Strict mode is restored before the trailing-content check below runs.
                reader.setLenient(false);
            }
            if (sections != null) {
                try {
                    // Once a value has been parsed, anything other than end of document fails as
                    // not fully consumed, e.g. a second array after the first.
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // This cast is unchecked; null passes through when the asset is missing or empty.
        return (List<Section>) sections;
    }

    public static int toPixels(Context context, Integer viewSizeInDp) {
        // Scales dp by the display density and truncates toward zero, e.g. 10dp at density 2.75
        // gives 27.5 and returns 27. A null argument fails on unboxing.
        return Float.valueOf(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, viewSizeInDp, context.getResources().getDisplayMetrics())).intValue();
    }

    public static String readSectionsAsset(Context context) {
        try {
            InputStream is = context.getAssets().open("response/response.json");
            // The buffer is sized from available(), filled by a single read and then decoded as
            // UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            return new String(buffer, "UTF-8");

        } catch (IOException ex) {
            // A read failure is printed and returned as null, and loadSections then skips parsing.
            ex.printStackTrace();
            return null;
        }
    }
}
