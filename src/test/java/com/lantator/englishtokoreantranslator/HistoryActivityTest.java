/*
 * Seeds three history rows, one marked as a favorite, and checks what each screen lists, what a
 * tapped row passes to FullScreenActivity and what each delete item removes from the table. The
 * history delete keeps favorites, the favorites delete removes only them, and a screen opened over
 * no rows has no adapter at all.
 */
package com.lantator.englishtokoreantranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The history and favorites screens, both over the history table. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private SQLController db;

    /**
     * The favorite is inserted unmarked and then set to "1" through the id InsertHistory returned,
     * because UpdateHistory finds its row by that id. Its time is the earliest of the three.
     */
    @Before
    public void seed() {
        db = AppTestSupport.database();
        db.InsertHistory(AppTestSupport.history("one", "hana", "0", 1, "01.06.2026 09:00:00"));
        db.InsertHistory(AppTestSupport.history("two", "dul", "0", 2, "01.06.2026 10:30:00"));
        HistoryModel favorite = AppTestSupport.history("star", "byeol", "0", 1, "01.06.2026 08:00:00");
        favorite.setId((int) db.InsertHistory(favorite));
        favorite.setFavorite("1");
        db.UpdateHistory(favorite);
    }

    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        T activity = Robolectric.buildActivity(screen).setup().get();
        AppTestSupport.settle();
        return activity;
    }

    /**
     * Besides collecting the texts, it asserts that each date label is a number followed by "day",
     * since the seeded times lie far in the past.
     */
    private static String texts(ListView lv) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            all.append(((TextView) row.findViewById(R.id.tvHistoryText)).getText()).append(' ');
            assertTrue(((TextView) row.findViewById(R.id.tvHistoryDate)).getText().toString().matches("\\d+ day"));
        }
        return all.toString().trim();
    }

    /**
     * Builds a fresh row view, clicks its item layout, then reads the model back from the
     * "historyModel" extra.
     */
    private static HistoryModel tapRow(Activity activity, ListView lv, int position) {
        lv.getAdapter().getView(position, null, lv).findViewById(R.id.lyHistoryItem).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), next.getComponent().getClassName());
        return (HistoryModel) next.getSerializableExtra("historyModel");
    }

    @Test
    public void historyListsNewestFirstOpensARowAndDeletesAllButFavorites() throws Exception {
        HistoryActivity history = open(HistoryActivity.class);
        // Newest first: "two" has the latest time, then "one", then the favorite "star".
        assertEquals("two one star", texts(history.lv));
        assertEquals("every row has room above the banner", 3, history.lv.getChildCount());

        HistoryModel tapped = tapRow(history, history.lv, 0);
        assertEquals("two dul 2", tapped.getText() + " " + tapped.getResult() + " " + tapped.getLang());

        shadowOf(history).clickMenuItem(R.id.action_delete);
        assertEquals(0, history.lv.getAdapter().getCount());
        // The screen's list empties, but the table still holds the favorite.
        List<HistoryModel> left = db.GetAllHistory();
        assertEquals(1, left.size());
        assertEquals("star", left.get(0).getText());

        // With the favorite gone as well the table is empty, so the new screen has a null adapter
        // and delete leaves it null.
        db.DeleteAllFavorite();
        HistoryActivity empty = open(HistoryActivity.class);
        shadowOf(empty).clickMenuItem(R.id.action_delete);
        assertEquals(null, empty.lv.getAdapter());
    }

    @Test
    public void favoritesListOnlyMarkedRowsAndDeleteEmptiesThem() throws Exception {
        FavoriteActivity favorites = open(FavoriteActivity.class);
        assertEquals("star", texts(favorites.lv));
        assertEquals("1", tapRow(favorites, favorites.lv, 0).getFavorite());

        shadowOf(favorites).clickMenuItem(R.id.action_delete);
        assertEquals(0, favorites.lv.getAdapter().getCount());
        // Only the favorite row goes; the two plain rows stay.
        assertEquals(2, db.GetAllHistory().size());

        FavoriteActivity empty = open(FavoriteActivity.class);
        assertEquals(null, empty.lv.getAdapter());
        // An empty favorites screen also shows the no_record toast.
        assertEquals(empty.getString(R.string.no_record), ShadowToast.getTextOfLatestToast());
        shadowOf(empty).clickMenuItem(R.id.action_delete);
        assertEquals(null, empty.lv.getAdapter());
    }
}
