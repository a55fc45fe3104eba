/*
 * Shows the saved favorite translations in a list and lets the user open one full screen or delete
 * them all. onCreate sets up the toolbar and starts GetHistoryTask, which reads
 * AppController.ListFavorite() on a worker thread while a progress dialog is shown. Back on the
 * main thread, the task hands the result to a HistoryListAdapter and registers this activity as
 * its click listener. A row tap reaches onButtonClickHistory, which passes the tapped HistoryModel
 * on to FullScreenActivity. The delete menu item clears both the stored favorites and the adapter,
 * and both back and the home arrow finish with a slide-out animation.
 */
package com.lantator.englishtokoreantranslator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity implements HistoryListAdapter.HistoryButtonListener {

    public GetHistoryTask task;
    public ArrayList<HistoryModel> model;
    public HistoryListAdapter adapter;
    public ListView lv;
    /**
     * Never initialized here, so it starts false and onResume creates an AdFull only after
     * something sets it to true; it is reset right after, so each true setting gives at most one
     * full-screen ad.
     */
    public boolean showAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.setStatusBarColor(this);
        model = new ArrayList<HistoryModel>();
        lv = (ListView) findViewById(R.id.lvFavorite);
        task = new GetHistoryTask(this);
        task.execute();
    }

    @Override
    public void onResume(){
        // A new AdBanner is built on every resume, so the banner in the reklam container is
        // reloaded each time the activity comes back to the foreground.
        LinearLayout adView = findViewById(R.id. reklam);
        new AdBanner(this, adView);
        if(showAd){
            new AdFull(this);
            showAd = false;
        }
        super.onResume();
    }

    public class GetHistoryTask extends AsyncTask<Void, Void, ArrayList<HistoryModel>>
    {
        /**
         * Held weakly so a task still running after the activity is gone does not keep it alive;
         * onPostExecute checks it before touching any view.
         */
        private final WeakReference<Activity> activityWeakRef;

        /**
         * Created with the outer activity as context when the task object is constructed, so the
         * task must be built from a live activity on the UI thread.
         */
        private ProgressDialog Dialog = new ProgressDialog(FavoriteActivity.this);

        public GetHistoryTask(Activity context){
            this.activityWeakRef = new WeakReference<Activity>(context);
        }

        @Override
        protected ArrayList<HistoryModel> doInBackground(Void... params) {
            return (ArrayList<HistoryModel>) AppController.ListFavorite();
        }

        @Override
        protected void onPreExecute() {
            Dialog.setMessage("Loading...");
            Dialog.show();
        }

        @Override
        protected void onPostExecute(ArrayList<HistoryModel> historyList)
        {
            // Results are dropped if the activity was collected or is finishing, with the dialog
            // dismissed. An empty list dismisses the dialog and shows the no_record toast instead
            // of creating an adapter.
            if ((activityWeakRef.get() != null) && !activityWeakRef.get().isFinishing())
            {
                // Assigns the outer activity's model field, since the task declares no field of
                // that name.
                model = historyList;
                if(historyList!=null){
                    if(historyList.size()!=0){
                        adapter = new HistoryListAdapter(FavoriteActivity.this, 0, historyList);
                        lv.setAdapter(adapter);
                        adapter.setHistoryButtonListener(FavoriteActivity.this);
                        Dialog.dismiss();
                    }else {
                        Dialog.dismiss();
                        Toast.makeText(FavoriteActivity.this, getResources().getText(R.string.no_record), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                Dialog.dismiss();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main_delete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId())
        {
            case android.
                    R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                result = true;
                break;
            case R.id.action_delete:
                // Stored favorites are deleted first, then the in-memory adapter is emptied and
                // refreshed, so the list matches storage without reloading.
                AppController.DeleteFavorite();
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch(keyCode)
        {
            // Back is handled here instead of by the default so that it plays the same
            // pull_in_left/push_out_right transition as the toolbar arrow.
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                result=true;
                break;

            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    public void onButtonClickHistory(HistoryModel historyModel) {
        // The whole HistoryModel travels as a serializable extra under "historyModel", the key
        // FullScreenActivity reads in onCreate.
        Intent i = new Intent(this, FullScreenActivity.class);
        i.putExtra("historyModel",historyModel);
        startActivity(i);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
