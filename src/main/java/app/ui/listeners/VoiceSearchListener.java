/*
 * Click handler that launches the system speech recognizer for free-form speech. The result comes
 * back to HomeActivity under request code 1.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import pro.evvevia.browser.xxucbrowser.R;
import pro.evvevia.browser.xxucbrowser.view.HomeActivity;

public class VoiceSearchListener implements View.OnClickListener {

    public final HomeActivity activity;

    public VoiceSearchListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The recognition language is fixed to US English regardless of the device locale.
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        try {
            // startActivityForResult throws ActivityNotFoundException when no installed app
            // handles the recognize-speech action; the catch shows a short toast instead.
            activity.startActivityForResult(i, 1);
        } catch (ActivityNotFoundException e) {
            Toast t = Toast.makeText(activity.getBaseContext(),
                    activity.getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT);
            t.show();
        }
    }
}
