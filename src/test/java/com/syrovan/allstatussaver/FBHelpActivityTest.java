/*
 * Starts FBHelpActivity through its lifecycle and checks that the step-three subtitle shows the
 * fb_step3_sub string. It then checks that clicking the back button finishes the activity.
 */
package com.syrovan.allstatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FBHelpActivityTest {

    @Test
    public void showsTheStepsAndBackClosesIt() {
        FBHelpActivity activity = Robolectric.setupActivity(FBHelpActivity.class);
        assertEquals(activity.getString(R.string.fb_step3_sub), ((TextView) activity.findViewById(R.id.tvFbStep3Sub)).getText().toString());
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
