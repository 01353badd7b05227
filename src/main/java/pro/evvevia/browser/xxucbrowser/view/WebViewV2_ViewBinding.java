/*
 * Binds two click handlers on the WebViewV2 layout and keeps their views in the public fields. The
 * mic handler starts speech recognition with request code 1, whose result
 * WebViewV2.onActivityResult turns into a page load. The nav icon sends a back press to the
 * activity's dispatcher.
 */
package pro.evvevia.browser.xxucbrowser.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.evvevia.browser.xxucbrowser.R;

public class WebViewV2_ViewBinding implements Unbinder {

    /**
     * Utils.findRequiredView throws when the id is missing from source; the quoted method name is
     * only used in that error message.
     */
    public WebViewV2_ViewBinding(final WebViewV2 target, View source) {


        View view = Utils.findRequiredView(source, R.id.google_mic, "method 'onGoogleMicClicked'");
        googleMicButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                // The free-form model and en-US language ask for general dictation in US English
                // rather than short command phrases.
                speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                speechIntent.putExtra("android.speech.extra.LANGUAGE", "en-US");
                // startActivityForResult throws ActivityNotFoundException when no installed app
                // handles speech recognition, and a short toast is shown instead.
                try {
                    target.startActivityForResult(speechIntent, 1);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(target.getBaseContext(), target.getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
                }
            }
        });

        view = Utils.findRequiredView(source, R.id.nav_icon, "method 'onNavIconClicked'");
        navIconButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This goes to the back dispatcher instead of calling WebViewV2.onBackPressed, so
                // the WebView history is not stepped through here.
                target.getOnBackPressedDispatcher().onBackPressed();
            }
        });

    }

    public View googleMicButton;
    public View navIconButton;
}
