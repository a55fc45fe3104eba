package com.lantator.englishtokoreantranslator;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Waits for the screens' background loads and fills the app's own tables for the tests. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Lets queued AsyncTasks finish, then runs their results and other posted work on the main thread. */
    static void settle() throws Exception {
        for (int round = 0; round < 3; round++) {
            FutureTask<Void> barrier = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(barrier);
            barrier.get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static SQLController database() {
        return new SQLController(RuntimeEnvironment.getApplication()).open();
    }

    static HistoryModel history(String text, String result, String favorite, int lang, String date) {
        HistoryModel model = new HistoryModel();
        model.setText(text);
        model.setResult(result);
        model.setFavorite(favorite);
        model.setLang(lang);
        model.setDate(date);
        return model;
    }
}
