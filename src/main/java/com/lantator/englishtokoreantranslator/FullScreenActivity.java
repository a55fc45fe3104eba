/*
 * Shows one saved translation on its own screen: language labels, the original text, the result,
 * and speaker icons that read either text aloud with TextToSpeech. onCreate reads the HistoryModel
 * passed under "historyModel". init then binds the views, applies the stored "fontWeight" text
 * size and creates the engine with this activity as its init listener. The model's lang sets the
 * label order: 1 puts English first and Korean second, and any other value reverses them.
 * onDestroy stops the engine and shuts it down.
 */
package com.lantator.englishtokoreantranslator;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class FullScreenActivity extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    public TextView tvFullFL, tvFullSL, tvFullResult,tvFullText;
    public ImageView ivFullFL,ivFullSL;
    /**
     * Chooses the branch in onInit; onClick sets it just before each speakOut call.
     */
    public int valueLang = 2;
    /**
     * Copy of historyModel.getLang(), read by onClick to choose valueLang.
     */
    public int value;
    /**
     * Starts true so the first onResume shows a full-screen ad and later resumes show only the
     * banner.
     */
    public boolean showAd = true;
    public TextToSpeech tts;

    public HistoryModel historyModel = new HistoryModel();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        AppController.setStatusBarColor(this);
        // The extra must be present, because the next lines dereference historyModel with no null
        // check.
        historyModel = (HistoryModel) getIntent().getSerializableExtra("historyModel");
        init();
        value = historyModel.getLang();
        if(historyModel.getLang() == 1) {
            tvFullFL.setText(AppController.GetTxtById(this, R.string.app_english));
            tvFullSL.setText(AppController.GetTxtById(this, R.string.app_korean));
        } else {
            tvFullFL.setText(AppController.GetTxtById(this, R.string.app_korean));
            tvFullSL.setText(AppController.GetTxtById(this, R.string.app_english));
        }
        tvFullResult.setText(historyModel.getResult());
        tvFullText.setText(historyModel.getText());
    }


    @Override
    public void onResume(){
        LinearLayout adView = findViewById(R.id. reklam);
        new AdBanner(this, adView);
        if(showAd){
            new AdFull(this);
            showAd = false;
        }
        super.onResume();
    }


    public void init() {
        tvFullFL = (TextView) findViewById(R.id.tvFullFL);
        tvFullSL = (TextView) findViewById(R.id.tvFullSL);
        tvFullResult = (TextView) findViewById(R.id.tvFullResult);
        tvFullText = (TextView) findViewById(R.id.tvFullText);
        ivFullFL = (ImageView) findViewById(R.id.ivFullFL);
        ivFullSL = (ImageView) findViewById(R.id.ivFullSL);
        ivFullFL.setOnClickListener(this);
        ivFullSL.setOnClickListener(this);
        // Both text bodies use the same size, stored under fontWeight and read through
        // AppController.getDataInt.
        tvFullResult.setTextSize(AppController.getDataInt("fontWeight"));
        tvFullText.setTextSize(AppController.getDataInt("fontWeight"));
        // Construction failures are swallowed and leave tts null, which is why onDestroy checks
        // for null.
        try {
            tts = new TextToSpeech(this, this);
        }catch (Exception e){    }
    }


    public void onDestroy() {
        // Engine resources are released before super.onDestroy, and stop comes first so any speech
        // in progress ends.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivFullFL:
                // The first-language icon speaks the original text and the second-language icon
                // speaks the result.
                if(value == 1){
                    valueLang = 1;
                    speakOut(tvFullText.getText().toString());
                }else {
                    valueLang = 2;
                    speakOut(tvFullText.getText().toString());
                }
                break;
            case R.id.ivFullSL:
                if(value == 1){
                    valueLang = 2;
                    speakOut(tvFullResult.getText().toString());
                }else {
                    valueLang = 1;
                    speakOut(tvFullResult.getText().toString());
                }
                break;
        }
    }


    private void speakOut(String sound) {
        onInit(TextToSpeech.SUCCESS);
        tts.speak(sound, TextToSpeech.QUEUE_FLUSH, null);
    }
    public void onInit(int status) {
        // Called by the engine once with its real status, and directly from speakOut with
        // TextToSpeech.SUCCESS before speakOut speaks. It only sets the language and
        // speaks nothing itself. valueLang 1 sets English and 2 Korean; each branch shows the
        // toast_sported message when language data is missing or unsupported; a failed status is
        // only logged under the tag TTS.
        if (status == TextToSpeech.SUCCESS) {
            if(valueLang == 1){
                int result = tts.setLanguage(Locale.ENGLISH);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    AppController.ShowToast(this, AppController.GetTxtById(this, R.string.toast_sported));
                }
            }else if(valueLang == 2){
                int result = tts.setLanguage(Locale.KOREAN);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    AppController.ShowToast(this, AppController.GetTxtById(this, R.string.toast_sported));
                }
            }else{
                int result = tts.setLanguage(Locale.CHINESE);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    AppController.ShowToast(this, AppController.GetTxtById(this, R.string.toast_sported));
                }
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

}
