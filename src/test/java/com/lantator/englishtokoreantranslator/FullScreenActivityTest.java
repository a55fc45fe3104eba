/*
 * Opens FullScreenActivity with a serialized HistoryModel and checks the language labels, the text
 * size taken from settings and what the speech icons say. The entry's lang value sets the order of
 * the labels: 1 gives English then Korean with English speech for the text, and 2 gives the
 * reverse with Korean speech.
 */
package com.lantator.englishtokoreantranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

    private static FullScreenActivity open(int lang) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class);
        // Only lang changes between calls; the text and the result stay the same.
        intent.putExtra("historyModel", AppTestSupport.history("hello", "annyeong", "0", lang, "01.06.2026 09:00:00"));
        FullScreenActivity activity = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        AppTestSupport.settle();
        return activity;
    }

    @Test
    public void showsTheEntryAtTheStoredSizeAndSpeaksTextAndResult() throws Exception {
        // commit writes synchronously, so the value is stored before the screen reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("fontWeight", 31).commit();
        // Both voices are made available here; the second test registers none.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ShadowTextToSpeech.addLanguageAvailability(Locale.KOREAN);

        FullScreenActivity english = open(1);
        assertEquals("English Korean", english.tvFullFL.getText() + " " + english.tvFullSL.getText());
        assertEquals("hello", english.tvFullText.getText().toString());
        assertEquals("annyeong", english.tvFullResult.getText().toString());
        // getTextSize returns pixels, so 31 sp is converted with the same display metrics and
        // compared within 0.01.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 31,
                english.getResources().getDisplayMetrics());
        assertEquals(size, english.tvFullText.getTextSize(), 0.01);
        assertEquals(size, english.tvFullResult.getTextSize(), 0.01);

        english.ivFullFL.performClick();
        // Tapping the first-language icon speaks the entry's text, and tapping the second icon
        // speaks its result.
        assertEquals("hello", shadowOf(english.tts).getLastSpokenText());
        assertEquals(Locale.ENGLISH, shadowOf(english.tts).getCurrentLanguage());
        english.ivFullSL.performClick();
        assertEquals("annyeong", shadowOf(english.tts).getLastSpokenText());

        FullScreenActivity korean = open(2);
        assertEquals("Korean English", korean.tvFullFL.getText() + " " + korean.tvFullSL.getText());
        korean.ivFullFL.performClick();
        assertEquals("hello", shadowOf(korean.tts).getLastSpokenText());
        assertEquals(Locale.KOREAN, shadowOf(korean.tts).getCurrentLanguage());
    }

    @Test
    public void aMissingVoiceIsToldAndTheDefaultSizeIsReadable() throws Exception {
        // Without a registered voice the tap shows toast_sported, and with no stored size the text
        // still measures at least 14 pixels.
        FullScreenActivity activity = open(1);
        activity.ivFullSL.performClick();
        assertEquals(activity.getString(R.string.toast_sported), ShadowToast.getTextOfLatestToast());
        assertEquals(true, activity.tvFullText.getTextSize() >= 14);
    }
}
