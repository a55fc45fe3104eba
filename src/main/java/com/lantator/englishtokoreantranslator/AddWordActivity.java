/*
 * Saves a word pair into one of the two language tables. onCreate opens the database, reads a
 * direction code and the two texts from the launching intent, sets the two flag icons and fills
 * the fields with the texts swapped. The add button writes the possibly edited pair with status
 * "0" and closes the screen. Back and home also close it, with the same slide animation. onDestroy
 * closes the database that onCreate opened.
 */
package com.lantator.englishtokoreantranslator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class AddWordActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stays true until the first onResume of this instance, so the AdFull object is built once and
     * not on every return to the screen.
     */
    public boolean showAd = true;
    public SQLController db;
    public Button btnAddWord;
    /**
     * Direction code read from the intent: 1 and 2 choose the icons and the target table, and the
     * default 0 matches neither branch.
     */
    public int ceviriIcon;
    public String text, translatedText;
    public ImageView btnIcon, btnIconTranslated;
    public EditText etText,etTextTranslated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_word);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.setStatusBarColor(this);

        db = new SQLController(getApplicationContext());
        db.open();

        btnIcon = (ImageView)findViewById(R.id.btnIcon);
        btnIconTranslated = (ImageView)findViewById(R.id.btnIconTranslated);
        etText = (EditText)findViewById(R.id.etText);
        etTextTranslated = (EditText)findViewById(R.id.etTextTranslated);
        btnAddWord = (Button)findViewById(R.id.btnAddWord);
        btnAddWord.setOnClickListener(this);

        ceviriIcon = getIntent().getIntExtra("ceviriIcon",0);

        text = getIntent().getExtras().getString("etText",null);
        translatedText = getIntent().getExtras().getString("tvTransalatedText",null);

        // Code 1 puts France on the left icon and England on the right, and code 2 flips only the
        // icons. In both cases the texts are swapped: source "cat" with result "chat" opens as
        // "chat" in etText and "cat" in etTextTranslated.
        if(ceviriIcon == 1){
            btnIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
            btnIconTranslated.setBackgroundDrawable(getResources().getDrawable(R.drawable.english));
            etText.setText(translatedText.toString());
            etTextTranslated.setText(text.toString());
        }
        else if(ceviriIcon == 2){
            btnIconTranslated.setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
            btnIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.english));
            etText.setText(translatedText.toString());
            etTextTranslated.setText(text.toString());
        }
    }

    @Override
    public void onResume(){
        // A new banner replaces the last one on every resume.
        LinearLayout reklam = (LinearLayout) findViewById(R.id.reklam);
        new AdBanner(this, reklam);

        if(showAd){
            new AdFull(this);
            showAd = false;
        }
        super.onResume();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btnAddWord:
                // Code 2 writes to the second-language table and code 1 to the first. Each new row
                // starts with status "0", which the list shows in white. Only these two codes
                // write a row, but the toast and finish follow either way.
                if(ceviriIcon == 2){
                    db.insertSecondLanguage(new SLModel(etText.getText().toString(),etTextTranslated.getText().toString(),"0"));
                }
                else if(ceviriIcon == 1){
                    db.insertFirstLanguage(new FLModel(etText.getText().toString(),etTextTranslated.getText().toString(),"0"));
                }
                AppController.ShowToast(this,AppController.GetTxtById(this,R.string.record_success));
                finish();
                overridePendingTransition(R.anim.pull_in_left,R.anim.push_out_right);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that the screen closes with the slide-out animation instead of
        // the default transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.pull_in_left,R.anim.push_out_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
