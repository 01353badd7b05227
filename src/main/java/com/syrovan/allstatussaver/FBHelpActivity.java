/*
 * Shows a full-screen help page of three steps, with a back button that returns through
 * onBackPressed. The heading and step titles use the fint.ttf asset font, and each step's sub line
 * uses sub.ttf.
 */
package com.syrovan.allstatussaver;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class FBHelpActivity extends Activity {

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_help);
        // Both the mask and the value are FLAG_FULLSCREEN, so only that flag changes; it is
        // applied after the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                onBackPressed();
            }
        });
        // Each TextView loads its own Typeface from assets. If a font file is missing,
        // createFromAsset throws and onCreate stops there.
        TextView textView = (TextView) findViewById(R.id.tvFbHelp);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fint.ttf"));
        TextView textView2 = (TextView) findViewById(R.id.tvFbStep1);
        textView2.setTypeface(Typeface.createFromAsset(getAssets(), "fint.ttf"));
        TextView textView3 = (TextView) findViewById(R.id.tvFbStep1Sub);
        textView3.setTypeface(Typeface.createFromAsset(getAssets(), "sub.ttf"));
        TextView textView4 = (TextView) findViewById(R.id.tvFbStep2);
        textView4.setTypeface(Typeface.createFromAsset(getAssets(), "fint.ttf"));
        TextView textView5 = (TextView) findViewById(R.id.tvFbStep2Sub);
        textView5.setTypeface(Typeface.createFromAsset(getAssets(), "sub.ttf"));
        TextView textView6 = (TextView) findViewById(R.id.tvFbStep3);
        textView6.setTypeface(Typeface.createFromAsset(getAssets(), "fint.ttf"));
        TextView textView7 = (TextView) findViewById(R.id.tvFbStep3Sub);
        textView7.setTypeface(Typeface.createFromAsset(getAssets(), "sub.ttf"));
    }
}
