/*
 * Drives MainActivity with rows seeded in both word tables and checks each tab's order, row
 * colours and counters, speech on tap, the long-press menu, the clear button with its
 * confirmation, and the menu items. Fragments are found by type in the fragment manager, and row
 * views are built straight from each list's adapter, so the checks do not depend on what is
 * scrolled into view. Each change is followed by settle so that a tab's reload finishes before it
 * is read.
 */
package com.lantator.englishtokoreantranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept from open so a test can later pause, stop, restart or destroy the same activity.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity open() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.settle();
        return controller.get();
    }

    /**
     * Returns the first fragment of the given type and fails the test if the pager has not created
     * one.
     */
    private static <T extends Fragment> T tab(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Asks the adapter for a new view of the row, so rows that are off screen can be checked too.
     */
    private static View row(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The cast expects the row background to be a plain colour drawable; any other background
     * throws.
     */
    private static int colour(View row) {
        return ((ColorDrawable) row.findViewById(R.id.layout_item).getBackground()).getColor();
    }

    /**
     * The speech engine is read by reflection from a field named tts declared on the fragment's
     * own class.
     */
    private static ShadowTextToSpeech speech(Fragment fragment) throws Exception {
        Field field = fragment.getClass().getDeclaredField("tts");
        field.setAccessible(true);
        return shadowOf((TextToSpeech) field.get(fragment));
    }

    private static String counters(TextView... counters) {
        StringBuilder all = new StringBuilder();
        for (TextView counter : counters) {
            all.append(counter.getText()).append(' ');
        }
        return all.toString().trim();
    }

    @Test
    public void bothTabsListWordsByStatusWithColoursAndCounters() throws Exception {
        SQLController db = AppTestSupport.database();
        // Statuses 0 to 3 are spread over the first list so each colour and each counter gets one
        // word.
        db.insertFirstLanguage(new FLModel("sky", "haneul", "3"));
        db.insertFirstLanguage(new FLModel("water", "mul", "1"));
        db.insertFirstLanguage(new FLModel("tree", "namu", "0"));
        db.insertFirstLanguage(new FLModel("book", "chaek", "2"));
        db.insertSecondLanguage(new SLModel("sarang", "love", "2"));
        db.insertSecondLanguage(new SLModel("chingu", "friend", "0"));

        MainActivity activity = open();
        FLFragment first = tab(activity, FLFragment.class);
        String[] words = {"tree", "water", "book", "sky"};
        // Rows come out ordered by status: tree 0 is white, water 1 yellow, book 2 gray and sky 3
        // blue.
        int[] colours = {R.color.white, R.color.yellow, R.color.gray, R.color.blue};
        for (int i = 0; i < words.length; i++) {
            View row = row(first.lv, i);
            assertEquals(words[i], text(row, R.id.tvFirstLanguage));
            assertEquals(ContextCompat.getColor(activity, colours[i]), colour(row));
        }
        // The total comes first, then one counter per status from 0 to 3, so four words with one
        // of each read "4+ 1+ 1+ 1+ 1+".
        assertEquals("4+ 1+ 1+ 1+ 1+", counters(first.tvListCount, first.tvYaniKayitCount,
                first.tvEzberlemedimCount, first.tvTamDegilCount, first.tvEzberlenenCount));

        SLFragment second = tab(activity, SLFragment.class);
        assertEquals(2, second.lv.getAdapter().getCount());
        View top = row(second.lv, 0);
        assertEquals("chingu", text(top, R.id.tvFirstLanguage));
        assertEquals("friend", text(top, R.id.tvSecondLanguage));
        // chingu with status 0 comes before sarang with status 2, which is gray; the counters give
        // a total of 2, with one word at status 0 and one at status 2.
        assertEquals(ContextCompat.getColor(activity, R.color.gray), colour(row(second.lv, 1)));
        assertEquals("2+ 1+ 0+ 1+ 0+", counters(second.tvListCount, second.tvYaniKayitCount,
                second.tvEzberlemedimCount, second.tvTamDegilCount, second.tvEzberlenenCount));
    }

    @Test
    public void tappingARowSpeaksItsFirstLanguageText() throws Exception {
        SQLController db = AppTestSupport.database();
        db.insertFirstLanguage(new FLModel("apple", "sagwa", "0"));
        db.insertSecondLanguage(new SLModel("hakgyo", "school", "0"));
        MainActivity activity = open();

        FLFragment first = tab(activity, FLFragment.class);
        // The spoken text is the first-language column, apple and hakgyo, not the translation.
        first.lv.performItemClick(row(first.lv, 0), 0, 0);
        assertEquals("apple", speech(first).getLastSpokenText());

        SLFragment second = tab(activity, SLFragment.class);
        second.lv.performItemClick(row(second.lv, 0), 0, 0);
        assertEquals("hakgyo", speech(second).getLastSpokenText());

        // Destroying the activity must shut down the speech engine in both tabs.
        controller.pause().stop().destroy();
        assertTrue(speech(first).isShutdown());
        assertTrue(speech(second).isShutdown());
    }

    /**
     * Long-presses a row, picks a dialog entry by its index, and lets the tab reload.
     */
    private static void longPressAndPick(ListView lv, int position, int choice) throws Exception {
        lv.getOnItemLongClickListener().onItemLongClick(lv, row(lv, position), position, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        AppTestSupport.settle();
    }

    @Test
    public void longPressRatesOrDeletesAWordAndRefreshesTheTab() throws Exception {
        SQLController db = AppTestSupport.database();
        db.insertFirstLanguage(new FLModel("cat", "goyangi", "0"));
        db.insertFirstLanguage(new FLModel("dog", "gae", "0"));
        db.insertSecondLanguage(new SLModel("bada", "sea", "0"));
        MainActivity activity = open();

        FLFragment first = tab(activity, FLFragment.class);
        // Choice 0 on cat gives it status 3: it moves below dog, turns blue, and the status 0 and
        // status 3 counters each read 1+.
        longPressAndPick(first.lv, 0, 0);
        assertEquals("dog", text(row(first.lv, 0), R.id.tvFirstLanguage));
        View memorized = row(first.lv, 1);
        assertEquals("cat", text(memorized, R.id.tvFirstLanguage));
        assertEquals("goyangi", text(memorized, R.id.tvSecondLanguage));
        assertEquals(ContextCompat.getColor(activity, R.color.blue), colour(memorized));
        assertEquals("1+ 1+", counters(first.tvYaniKayitCount, first.tvEzberlenenCount));

        // Choices 1 and then 2 on the top row leave the first row getAllTurkish returns at status
        // 2 and then at 1, and the status 1 counter reads 1+.
        longPressAndPick(first.lv, 0, 1);
        assertEquals("2", db.getAllTurkish().get(0).getDurum());
        longPressAndPick(first.lv, 0, 2);
        assertEquals("1", db.getAllTurkish().get(0).getDurum());
        assertEquals("1+", first.tvEzberlemedimCount.getText().toString());

        // Choice 3 deletes: removing position 1 leaves one row and a total of 1+, and removing the
        // last row empties the list.
        longPressAndPick(first.lv, 1, 3);
        assertEquals(1, first.lv.getAdapter().getCount());
        assertEquals("1+", first.tvListCount.getText().toString());
        longPressAndPick(first.lv, 0, 3);
        assertEquals(0, first.lv.getAdapter().getCount());

        SLFragment second = tab(activity, SLFragment.class);
        // On the second list, choice 0 also stores 3, choice 4 leaves it at 3, and choice 3
        // empties the table and sets the total to 0+.
        longPressAndPick(second.lv, 0, 0);
        assertEquals("3", db.getAllSecond().get(0).getDurum());
        assertEquals("1+", second.tvEzberlenenCount.getText().toString());
        longPressAndPick(second.lv, 0, 4);
        assertEquals("3", db.getAllSecond().get(0).getDurum());
        longPressAndPick(second.lv, 0, 3);
        assertEquals(0, db.countAllsecond());
        assertEquals("0+", second.tvListCount.getText().toString());
        assertEquals(0, second.lv.getAdapter().getCount());
    }

    @Test
    public void clearingAListAsksFirstAndCancelKeepsIt() throws Exception {
        SQLController db = AppTestSupport.database();
        db.insertFirstLanguage(new FLModel("moon", "dal", "0"));
        db.insertSecondLanguage(new SLModel("byeol", "star", "1"));
        MainActivity activity = open();

        // Both tabs use the same view ids, so one loop covers both.
        for (Fragment fragment : new Fragment[] {tab(activity, FLFragment.class), tab(activity, SLFragment.class)}) {
            View clear = fragment.getView().findViewById(R.id.tvSayimOdayiBosalt);
            ListView lv = fragment.getView().findViewById(R.id.lvSayim);
            TextView count = fragment.getView().findViewById(R.id.tvListCount);

            clear.performClick();
            // Cancel keeps the row; confirming on the next click empties the list, sets the total
            // to 0+ and makes the clear button unclickable.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            AppTestSupport.settle();
            assertEquals(1, lv.getAdapter().getCount());

            clear.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppTestSupport.settle();
            assertEquals(0, lv.getAdapter().getCount());
            assertEquals("0+", count.getText().toString());
            assertEquals(false, clear.isClickable());
        }
        assertEquals(0, db.countAllTurkish() + db.countAllsecond());
    }

    @Test
    public void menuOpensEachScreenAndAnAddedWordShowsInItsTab() throws Exception {
        MainActivity activity = open();

        // On tab 1 the add-word item must send 2 and two empty texts.
        activity.pager.setCurrentItem(1);
        shadowOf(activity).clickMenuItem(R.id.action_add_word);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddWordActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(2, add.getIntExtra("ceviriIcon", 0));
        assertEquals("", add.getStringExtra("etText"));
        assertEquals("", add.getStringExtra("tvTransalatedText"));

        AddWordActivity addWord = Robolectric.buildActivity(AddWordActivity.class, add).setup().get();
        addWord.etText.setText("kkot");
        addWord.etTextTranslated.setText("flower");
        addWord.btnAddWord.performClick();
        // Stopping and restarting runs onRestart, which rebuilds the pager; it must stay on tab 1
        // and list the word just saved.
        controller.pause().stop().restart().start().resume();
        AppTestSupport.settle();
        assertEquals(1, activity.pager.getCurrentItem());
        SLFragment second = tab(activity, SLFragment.class);
        assertEquals("kkot", text(row(second.lv, 0), R.id.tvFirstLanguage));

        activity.pager.setCurrentItem(0);
        shadowOf(activity).clickMenuItem(R.id.action_add_word);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("ceviriIcon", 0));

        // The three items and their screens are parallel arrays.
        int[] items = {R.id.action_history, R.id.action_favorites, R.id.action_help};
        Class<?>[] screens = {HistoryActivity.class, FavoriteActivity.class, FeedbackInfoActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // No screen was started beyond the ones already taken from the queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
