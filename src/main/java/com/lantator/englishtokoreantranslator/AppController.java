package com.lantator.englishtokoreantranslator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.List;

/**
 * The application object. It keeps its instance so that the screens reach settings and the history
 * table through static calls.
 */
public class AppController extends Application {

    /**
     * Text size in sp that getDataInt gives for a setting that was never written.
     */
    private static final int DEFAULT_TEXT_SIZE = 20;

    private static AppController mInstance;
    private SQLController db;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    private static synchronized SQLController getDb() {
        if (mInstance.db == null) {
            mInstance.db = new SQLController(mInstance).open();
        }
        return mInstance.db;
    }

    public static List<HistoryModel> ListHistory() {
        return getDb().GetAllHistory();
    }

    public static List<HistoryModel> ListFavorite() {
        return getDb().GetAllFavorite();
    }

    public static void DeleteHistory() {
        getDb().DeleteAllHistory();
    }

    public static void DeleteFavorite() {
        getDb().DeleteAllFavorite();
    }

    public static int getDataInt(String key) {
        return PreferenceManager.getDefaultSharedPreferences(mInstance).getInt(key, DEFAULT_TEXT_SIZE);
    }

    public static String GetTxtById(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static void ShowToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void setStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.blue));
    }

    // Opens the store page of the given package.
    public static void GoAppDetail(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    // Opens a mail composer with the app's name as subject.
    public static void SendEmail(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, GetTxtById(activity, R.string.app_name));
        activity.startActivity(intent);
    }
}
