/*
 * Lists past translations and lets the user open one full screen or clear the whole history.
 * onCreate prepares the toolbar, then GetHistoryTask loads AppController.ListHistory() in the
 * background behind a progress dialog and, on the main thread, binds the rows through a
 * HistoryListAdapter with this activity as listener. Tapping a row sends its HistoryModel to
 * FullScreenActivity. The delete action wipes stored history and the visible list together, and
 * both back and the home arrow finish with a slide-out animation.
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

public class HistoryActivity extends AppCompatActivity implements HistoryListAdapter.HistoryButtonListener {

    public GetHistoryTask task;
    public ArrayList<HistoryModel> model;
    public HistoryListAdapter adapter;
    public ListView lv;
    /**
     * Starts true so the first onResume shows a full-screen ad; it is then cleared, so later
     * resumes, for example after returning from FullScreenActivity, show only the banner.
     */
    public boolean showAd=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.setStatusBarColor(this);
        model = new ArrayList<HistoryModel>();
        lv = (ListView) findViewById(R.id.lvHistory);
        task = new GetHistoryTask(this);
        task.execute();
    }

    @Override
    public void onResume(){
        // The banner is rebuilt on every resume, so the ad container is refilled each time the
        // screen is shown again.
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
     * A weak reference, so a task that finishes late does not hold a destroyed activity in memory.
     */
    private final WeakReference<Activity> activityWeakRef;

    /**
     * Bound to the outer activity when the task is constructed, so the task has to be created
     * while that activity is alive.
     */
    private ProgressDialog Dialog = new ProgressDialog(HistoryActivity.this);

    public GetHistoryTask(Activity context){
        this.activityWeakRef = new WeakReference<Activity>(context);
    }

    @Override
    protected ArrayList<HistoryModel> doInBackground(Void... params) {
            // Runs on a worker thread; the cast fails with ClassCastException if ListHistory
            // returns another List type.
            return (ArrayList<HistoryModel>) AppController.ListHistory();
            }

    @Override
    protected void onPreExecute() {
            Dialog.setMessage("Loading...");
            Dialog.show();
            }

    @Override
    protected void onPostExecute(ArrayList<HistoryModel> historyList)
            {
            // Nothing is shown when the activity is gone or finishing, and the dialog is closed. An
            // empty result closes the dialog and shows the no_record toast without creating an
            // adapter.
            if ((activityWeakRef.get() != null) && !activityWeakRef.get().isFinishing())
            {
                // Writes the activity's model field, because the task has no model field of its
                // own.
                model = historyList;
                if(historyList!=null){
                    if(historyList.size()!=0){
                        adapter = new HistoryListAdapter(HistoryActivity.this, 0, historyList);
                        lv.setAdapter(adapter);
                        adapter.setHistoryButtonListener(HistoryActivity.this);
                        Dialog.dismiss();
                    }else {
                        Dialog.dismiss();
                        Toast.makeText(HistoryActivity.this, getResources().getText(R.string.no_record), Toast.LENGTH_LONG).show();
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
                // Storage is cleared first, then the adapter, so the screen empties without a
                // reload.
                AppController.DeleteHistory();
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
            // Overrides the default back handling so it uses the same closing animation as the
            // toolbar arrow.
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
        // Sent under the "historyModel" key that FullScreenActivity reads back with
        // getSerializableExtra.
        Intent i = new Intent(this, FullScreenActivity.class);
        i.putExtra("historyModel",historyModel);
        startActivity(i);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
