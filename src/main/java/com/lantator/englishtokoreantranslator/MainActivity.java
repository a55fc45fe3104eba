/*
 * Sets up the toolbar, the status bar colour and a ViewPager of two list tabs, then sends each
 * menu item to its screen. onRestart puts in a fresh PagerAdapter each time the screen comes back
 * and selects the tab that was showing, so lists changed elsewhere are read again. The add-word
 * item passes the current tab on to AddWordActivity, and every handled item starts its screen with
 * the same slide transition.
 */
package com.lantator.englishtokoreantranslator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The launcher screen: the first-language list (tab 0) and the second-language list (tab 1) in a
 * ViewPager, and a menu that opens the other screens.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Public so tests can read and set the tab; onRestart and the add-word item both rely on its
     * current item.
     */
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppController.setStatusBarColor(this);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter(getSupportFragmentManager(), 2, null));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // New tabs read the lists again, so words added on another screen show.
        int tab = pager.getCurrentItem();
        pager.setAdapter(new PagerAdapter(getSupportFragmentManager(), 2, null));
        pager.setCurrentItem(tab);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            case R.id.action_add_word:
                // The user types both words: the fields start empty.
                i = new Intent(this, AddWordActivity.class);
                // Tab index plus one: tab 0 sends 1 and tab 1 sends 2.
                i.putExtra("ceviriIcon", pager.getCurrentItem() + 1);
                i.putExtra("etText", "");
                i.putExtra("tvTransalatedText", "");
                break;
            case R.id.action_history:
                i = new Intent(this, HistoryActivity.class);
                break;
            case R.id.action_favorites:
                i = new Intent(this, FavoriteActivity.class);
                break;
            case R.id.action_help:
                i = new Intent(this, FeedbackInfoActivity.class);
                i.putExtra("mHelp", 1);
                break;
            default:
                // Items not listed here go to the superclass and start nothing.
                return super.onOptionsItemSelected(item);
        }
        startActivity(i);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        return true;
    }
}
