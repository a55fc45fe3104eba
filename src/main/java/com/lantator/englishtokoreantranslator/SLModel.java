/*
 * Holds one stored word pair: the row id, the first- and second-language text, and durum. Durum is
 * a status string that SLAdapter maps to a colour and SLFragment sets to "3", "2" or "1".
 */
package com.lantator.englishtokoreantranslator;

public class SLModel {
	public String firstLan;
	public String secondLan;
	public String durum;
	public int id;
	// Empty constructor
	public SLModel(){
	//empty constructor
	} 
	// constructor
	public SLModel( String _firstLan,  String _secondLan, String _durum){
	    //class constructor
	this.secondLan = _secondLan;
	this.firstLan = _firstLan;
	this.durum = _durum;
	}
	/**
	 * Takes the id as well, which updateSecondById needs to find the row; the three-argument form
	 * leaves id at 0.
	 */
	public SLModel( int _id, String _firstLan,  String _secondLan, String _durum){ 
	    //constructor when all through
	this.secondLan = _secondLan;
	this.firstLan = _firstLan;
	this.durum = _durum;
	this.id=_id;
	}
	public String getDurum(){
	    return this.durum;
	}
	public void setDurum(String durum){
	    this.durum = durum;
	}
	public int getId(){
	    return this.id;
	}
	public void setId(int id){
	    this.id = id;
	}
	public String getfirstLan(){
	    return this.firstLan;
	}
	public void setfirstLan(String firstLan){
	    this.firstLan = firstLan;
	}
	public String getsecondLan(){
	    return this.secondLan;
	}
	public void setsecondLan(String secondLan){
	    this.secondLan = secondLan;
	}
	}
