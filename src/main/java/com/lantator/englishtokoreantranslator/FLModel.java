package com.lantator.englishtokoreantranslator;

/**
 * A row of the translation table (the first-language list). It has the same columns as a row of
 * secondLang: turkish is the text column and english the translated column.
 */
public class FLModel extends SLModel {
	// Empty constructor
	public FLModel(){
	}
	public FLModel( String _turkish,  String _english, String _durum){
	super(_turkish, _english, _durum);
	}
	/**
	 * Used for updates, where id selects the row to overwrite.
	 */
	public FLModel( int _id, String _turkish,  String _english, String _durum){
	super(_id, _turkish, _english, _durum);
	}
	public String getTurkish(){
	    return getfirstLan();
	}
	public void setTurkish(String turkish){
	    setfirstLan(turkish);
	}
	public String getEnglish(){
	    return getsecondLan();
	}
	public void setEnglish(String english){
	    setsecondLan(english);
	}
	}
