package com.lantator.englishtokoreantranslator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

    //Veritabanı bilgileri
    private static final String DATABASE_NAME = "database";
    /**
     * Raising this number runs onUpgrade, which drops every table and all saved words and history.
     */
    private static final int DATABASE_VERSION = 1;

    //Tablo Bilgileri
    //Translation tablosu
    public static final String TRANSLATION_TABLE = "translation";

    //Translation tablosu kolon bilgileri
    public static final String ID_COLUMN = "id"; //--ID_COL =0
    public static final String TEXT_COLUMN = "text"; //--ID_COL =1
    public static final String TRANSLATED_COLUMN = "translated"; //--ID_COL =2
    /**
     * Holds the learning status as text: "0" new, "1" not memorized, "2" not exactly, "3"
     * memorized, matching the list colors and counters.
     */
    public static final String TEXT_DURUM="durum"; //---ID_COL =3

    // Database creation einmal bei der Installation
    public static final String CREATE_TRANSLATION_TABLE = "CREATE TABLE translation(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "text TEXT, " +
            "translated TEXT, " +
            "durum TEXT)";

    //Tablo Bilgileri
    //Second Language tablosu
    public static final String SECONDLANGUAGE_TABLE = "secondLang";

    // Database creation einmal bei der Installation
    public static final String CREATE_SECONDLANGUAGE_TABLE = "CREATE TABLE secondLang(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "text TEXT, " +
            "translated TEXT, " +
            "durum TEXT)";

    //Tablo Bilgileri
    //History tabellesi
    public static final String HISTORY_TABLE = "history";

    //History kolon bilgileri
    public static final String H_ID = "id"; //--ID_COL =0
    public static final String H_TEXT = "text"; //--ID_COL =1
    public static final String H_RESULT = "result"; //--ID_COL =2
    public static final String H_FAVORITE="favorite"; //---ID_COL =3
    public static final String H_LANG="language"; //---ID_COL =4
    public static final String H_DATE="date"; //---ID_COL =5

    // Database creation einmal bei der Installation
    public static final String CREATE_HISTORY_TABLE = "CREATE TABLE history(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "text TEXT, " +
            "result TEXT, " +
            "favorite TEXT, " +
            "language TEXT, " +
            "date TEXT)";

    //DatabaseHelper Konstruktor
    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    //Wenn der Benutzer die App installiert erstellt er FP-, SP- und History tabellesi.
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs only when no database file exists yet, so changed table definitions need a version
        // bump to apply.
        database.execSQL(CREATE_TRANSLATION_TABLE);
        database.execSQL(CREATE_SECONDLANGUAGE_TABLE);
        database.execSQL(CREATE_HISTORY_TABLE);
    }

    //Wenn der Benutzer eine Update ausführt wird die Daten FP, SP und History gelöscht.
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Drops before recreating so onCreate does not fail on existing tables.
        database.execSQL("DROP TABLE IF EXISTS " + TRANSLATION_TABLE);
        database.execSQL("DROP TABLE IF EXISTS " + SECONDLANGUAGE_TABLE);
        database.execSQL("DROP TABLE IF EXISTS " + HISTORY_TABLE);
        onCreate(database);
    }
}
