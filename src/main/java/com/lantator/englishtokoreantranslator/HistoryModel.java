package com.lantator.englishtokoreantranslator;

import java.io.Serializable;

/**
 * A row of the history table. It travels to FullScreenActivity as the "historyModel" extra. favorite
 * is "1" for a favorite and "0" otherwise; date is written as dd.MM.yyyy hh:mm:ss.
 */
public class HistoryModel implements Serializable {
    private int id;
    private String text;
    private String result;
    private String favorite;
    private int lang;
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public int getLang() {
        return lang;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
