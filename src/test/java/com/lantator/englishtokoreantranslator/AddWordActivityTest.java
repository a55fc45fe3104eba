/*
 * Opens AddWordActivity through an intent like the one MainActivity builds, then checks what it
 * shows and what it saves. The first test fills the first list with icon value 1 and the second
 * list with value 2. The second test checks that a pause and resume leave a single banner in the
 * ad container.
 */
package com.lantator.englishtokoreantranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddWordActivityTest {

    /**
     * Returns the controller, not the activity, so a test can drive pause and resume after setup.
     */
    private static ActivityController<AddWordActivity> start(int ceviriIcon) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddWordActivity.class);
        intent.putExtra("ceviriIcon", ceviriIcon);
        intent.putExtra("etText", "word");
        intent.putExtra("tvTransalatedText", "mal");
        return Robolectric.buildActivity(AddWordActivity.class, intent).setup();
    }

    private static AddWordActivity open(int ceviriIcon) {
        return start(ceviriIcon).get();
    }

    @Test
    public void savesTheTwoFieldsAsANewWordIntoTheChosenList() {
        SQLController db = AppTestSupport.database();

        AddWordActivity first = open(1);
        // The extras land crosswise: etText shows the "tvTransalatedText" value and
        // etTextTranslated shows the "etText" value.
        assertEquals("mal", first.etText.getText().toString());
        assertEquals("word", first.etTextTranslated.getText().toString());
        assertEquals(R.drawable.france, shadowOf(first.btnIcon.getBackground()).getCreatedFromResId());
        first.etTextTranslated.setText("words");
        first.btnAddWord.performClick();
        FLModel saved = db.getAllTurkish().get(0);
        // The saved row joins the untouched field, the edited field and status "0".
        assertEquals("mal words 0", saved.getTurkish() + " " + saved.getEnglish() + " " + saved.getDurum());
        assertEquals(first.getString(R.string.record_success), ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());

        AddWordActivity second = open(2);
        assertEquals(R.drawable.english, shadowOf(second.btnIcon.getBackground()).getCreatedFromResId());
        second.btnAddWord.performClick();
        // With value 2 the same click writes to the second list, and the first list still holds
        // one row.
        SLModel other = db.getAllSecond().get(0);
        assertEquals("mal word 0", other.getfirstLan() + " " + other.getsecondLan() + " " + other.getDurum());
        assertEquals(1, db.countAllTurkish());
    }

    @Test
    public void comingBackKeepsOneBanner() throws Exception {
        ActivityController<AddWordActivity> controller = start(1);
        // Settling before and after the pause and resume lets any banner load started by either
        // resume finish before the children are counted.
        AppTestSupport.settle();
        controller.pause().resume();
        AppTestSupport.settle();
        LinearLayout reklam = controller.get().findViewById(R.id.reklam);
        assertEquals(1, reklam.getChildCount());
    }
}
