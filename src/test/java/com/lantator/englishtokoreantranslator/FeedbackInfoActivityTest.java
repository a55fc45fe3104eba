/*
 * Checks the help and feedback screen: which text the "mHelp" extra chooses, when the store button
 * shows, that the banner does not cut off the text, and which intents its two buttons start. A
 * second test checks that this screen and HistoryActivity each put one AdView into their own ad
 * container.
 */
package com.lantator.englishtokoreantranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedbackInfoActivityTest {

    /**
     * A null help leaves the extra out, which tests the screen's default.
     */
    private static FeedbackInfoActivity open(Integer help) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackInfoActivity.class);
        if (help != null) {
            intent.putExtra("mHelp", help);
        }
        FeedbackInfoActivity activity = Robolectric.buildActivity(FeedbackInfoActivity.class, intent).setup().get();
        AppTestSupport.settle();
        return activity;
    }

    @Test
    public void showsTheChosenHelpTextAndOpensTheStoreAndAMailComposer() throws Exception {
        // The three arrays run in parallel: no extra gives the info text with the store button
        // visible, while 2 and 3 give their own texts with the button gone.
        Integer[] help = {null, 2, 3};
        int[] texts = {R.string.tvHelpInfo, R.string.tvHelpMessage, R.string.tvHelpNegativeComments};
        int[] store = {View.VISIBLE, View.GONE, View.GONE};
        for (int i = 0; i < help.length; i++) {
            FeedbackInfoActivity activity = open(help[i]);
            assertEquals(activity.getString(texts[i]), activity.tvHelpMessage.getText().toString());
            assertEquals(store[i], activity.btnGoPlay.getVisibility());
            TextView message = activity.tvHelpMessage;
            // The view must be at least as tall as its laid-out text plus its top and bottom
            // padding, so no line is clipped.
            assertTrue("the help text has room above the banner", message.getHeight()
                    >= message.getLayout().getHeight() + message.getTotalPaddingTop() + message.getTotalPaddingBottom());
        }

        FeedbackInfoActivity activity = open(1);
        activity.btnGoPlay.performClick();
        Intent storePage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, storePage.getAction());
        // The id is this app's package, which AppController.GoAppDetail appends to the market URI.
        assertEquals("market://details?id=com.lantator.englishtokoreantranslator", storePage.getDataString());

        activity.btnSendEmail.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void eachScreenPutsABannerIntoItsAdContainer() throws Exception {
        // The two screens use different container ids, adView and reklam, listed in the same
        // order.
        Activity[] screens = {open(1), Robolectric.buildActivity(HistoryActivity.class).setup().get()};
        int[] containers = {R.id.adView, R.id.reklam};
        AppTestSupport.settle();
        for (int i = 0; i < screens.length; i++) {
            LinearLayout container = screens[i].findViewById(containers[i]);
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
    }
}
