/*
 * Shows one of three help texts, chosen by the integer "mHelp" intent extra, with buttons that
 * open the app's store page or send an email through AppController. onCreate binds the views and
 * listeners before it calls setView, and onResume reloads a banner ad into adView each time the
 * screen returns.
 */
package com.lantator.englishtokoreantranslator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FeedbackInfoActivity extends AppCompatActivity implements View.OnClickListener
{
    public Button btnSendEmail,btnGoPlay;
    public Integer value;
    public TextView tvHelpMessage;
    public LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_info);
        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.setStatusBarColor(this);
        adView = findViewById(R.id.adView);
        btnSendEmail = (Button)findViewById(R.id.btnSendEmail);
        btnGoPlay = (Button)findViewById(R.id.btnGoPlay);
        tvHelpMessage = (TextView)findViewById(R.id.tvHelpMessage);
        btnGoPlay.setOnClickListener(this);
        btnSendEmail.setOnClickListener(this);
        // A missing extra defaults to 1, the info message with both buttons visible.
        value = getIntent().getIntExtra("mHelp", 1);
        setView(value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                break;
        }
        // Returns true for every item, so items other than home are consumed without reaching the
        // superclass.
        return true;
    }

    @Override
    public void onResume(){
        new AdBanner(this, adView);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnGoPlay:
                // The current package name is passed so the store detail opens for this app.
                AppController.GoAppDetail(this, getPackageName());
                break;
            case R.id.btnSendEmail:
                AppController.SendEmail(this);
                break;
        }
    }

    /**
     * 1 shows the info text, 2 the message text and 3 the negative-comments text, and 2 and 3 also
     * hide the Play button. Any other value leaves the text and buttons as the layout defines
     * them.
     */
    public void setView(Integer whatisShow){
        if(whatisShow == 1){
            tvHelpMessage.setText(getResources().getString(R.string.tvHelpInfo));
        }else if(whatisShow == 2){
            tvHelpMessage.setText(getResources().getString(R.string.tvHelpMessage));
            btnGoPlay.setVisibility(View.GONE);
        }else if(whatisShow == 3){
            tvHelpMessage.setText(getResources().getString(R.string.tvHelpNegativeComments));
            btnGoPlay.setVisibility(View.GONE);
        }
    }
}
