package com.lantator.englishtokoreantranslator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one writable SQLiteDatabase. open() must be called before any other method, or database is
 * null.
 */
public class SQLController {
	private DataBaseHelper dbhelper;
	private SQLiteDatabase database;

	private Context context;

	public SQLController(Context c) {
		context = c;
	}

	public SQLController open() throws SQLException
	   {
		dbhelper = new DataBaseHelper(context);
		 database = dbhelper.getWritableDatabase();
	         
	    return this;
	    }

	public void close() {
		dbhelper.close();
	}
	
	/**
	 * Veritabanindaki table veya tabledaki kaydin  durumunu okur.
	 * @return cursor
	 */
	// ilk dil kelimelerini al
	public Cursor readData() {
		String[] allColumns = { "id",
				"text", "durum",
				"translated" };

		// The returned cursor is already positioned on the first row when there is one.
		Cursor c = database.query("translation", allColumns, null, null,
				null, null, null, null);

		if (c != null) {
			c.moveToFirst();
		}

		return c;
	}
	// ikinci dil kelimelerini al
	public Cursor readDataSecond() {
		String[] allColumns = { "id",
				"text", "durum",
				"translated" };

		Cursor c = database.query("secondLang", allColumns, null, null,
				null, null, null, null);

		if (c != null) {
			c.moveToFirst();
		}

		return c;
	}
	// ilk dil listesini bosalt 
	public boolean listeyiBosaltById() {
		// Returns true only if at least one row was removed.
		return database.delete("translation", null, null) > 0;
	}
	// ikinci dil listesini bosalt 
	public boolean listeyiBosaltSecondById() {
		return database.delete("secondLang", null, null) > 0;
	}
	// ilk dil listesinden silme 
	public void delete_byID(int id) {
		// The int id is concatenated into the clause. Because it is an int, only digits and a sign
		// can appear.
		database.delete("translation", "id=" + id,
				null);
	}
	// ikinci dil listesinden silme 
	public void deleteSecond_byID(int id) {
		database.delete("secondLang", "id=" + id,
				null);
	}
	// ilk dili ekleme
	public long insertFirstLanguage(FLModel sayim) {
		ContentValues values = new ContentValues();
		values.put("text", sayim.getTurkish());
		values.put("translated", sayim.getEnglish());
		values.put("durum", sayim.getDurum());
		return database.insert("translation", null, values);
	}
	// ikinci dili ekleme
	public long insertSecondLanguage(SLModel sayim) {
		ContentValues values = new ContentValues();
		values.put("text", sayim.getfirstLan());
		values.put("translated", sayim.getsecondLan());
		values.put("durum", sayim.getDurum());
		return database.insert("secondLang", null, values);
	}
	// tum kelimelerin cevrildigi listedeki (history) tum kelimeleri ekle 
	public long InsertHistory(HistoryModel model) {
		ContentValues values = new ContentValues();
		values.put("text", model.getText());
		values.put("result", model.getResult());
		values.put("favorite", model.getFavorite());
		values.put("language", model.getLang());
		values.put("date", model.getDate());
		return database.insert("history", null, values);

	}
	// tum kelimelerin cevrildigi listedeki (history) tum kelimeleri sil
	public void DeleteAllHistory() {
	// Only entries with favorite 0 are deleted. Favorited entries survive a history clear.
	database.execSQL("Delete from history where favorite=0");
	}
	// favori listesindeki tum kelimeleri sil
	public void DeleteAllFavorite() {
		database.execSQL("Delete from history where favorite=1");
	}
	// tum kelimelerin cevrildigi listedeki (history) tum kelimeleri oku
	public Cursor ReadHistory() {
		String[] allColumns = {"*" };	
		Cursor c = database.query("history", allColumns, null, null,
				null, null, null, null);

		if (c != null) {
			c.moveToFirst();
		}

		return c;
	}
	// tum kelimelerin cevrildigi listedeki (history) tum kelimeleri oku ve
	// gonder
	public List<HistoryModel> GetAllHistory() {
		List<HistoryModel> list = new ArrayList<HistoryModel>();

		// Newest first, ordered by the date string's text value.
		Cursor cursor = database.query("history", new String[] {
				"id", "text",
				"result",
				"favorite",
				"language",
				"date" }, null, null, null, null,
				"date desc");
		// Callers rely on these column indexes matching the projection order above.
		while (cursor.moveToNext()) {
			HistoryModel isletmes = new HistoryModel();
			isletmes.setId(cursor.getInt(0));
			isletmes.setText(cursor.getString(1));
			isletmes.setResult(cursor.getString(2));
			isletmes.setFavorite(cursor.getString(3));
			isletmes.setLang(cursor.getInt(4)) ;
			isletmes.setDate(cursor.getString(5));
			list.add(isletmes);
		}
		cursor.close();

		return list;
	}
	// favori listesindeki tum kelimeleri gonder
	public List<HistoryModel> GetAllFavorite() {
		List<HistoryModel> list = new ArrayList<HistoryModel>();

		String countQuery = "select * from history where favorite = 1 order by date desc";
		Cursor cursor = database.rawQuery(countQuery, null);

		// Column indexes assume the history table's column order begins id, text, result,
		// favorite, language, date, because the query uses select *.
		while (cursor.moveToNext()) {
			HistoryModel isletmes = new HistoryModel();
			isletmes.setId(cursor.getInt(0));
			isletmes.setText(cursor.getString(1));
			isletmes.setResult(cursor.getString(2));
			isletmes.setFavorite(cursor.getString(3));
			isletmes.setLang(cursor.getInt(4)) ;
			isletmes.setDate(cursor.getString(5));
			list.add(isletmes);
		}
		cursor.close();

		return list;
	}
	// ilk dildeki listedeki tum kelimeleri al
	public List<FLModel> getAllTurkish() {
		List<FLModel> listIsletme = new ArrayList<FLModel>();

		// CAST makes status sort numerically, so "0" rows come first and "3" rows last.
		Cursor cursor = database.query("translation", new String[] {
				"id", "text",
				"translated", "durum" }, null,
				null, null, null, "CAST(durum as integer) asc");

		while (cursor.moveToNext()) {
			FLModel isletmes = new FLModel();
			isletmes.setId(cursor.getInt(0));
			isletmes.setTurkish(cursor.getString(1));
			isletmes.setEnglish(cursor.getString(2));
			isletmes.setDurum(cursor.getString(3));

			listIsletme.add(isletmes);
		}
		cursor.close();

		return listIsletme;
	}
	// ikinci dildeki listedeki tum kelimeleri al
	public List<SLModel> getAllSecond() {
		List<SLModel> listIsletme = new ArrayList<SLModel>();

		Cursor cursor = database.query("secondLang", new String[] {
				"id", "text",
				"translated", "durum" }, null,
				null, null, null, "CAST(durum as integer) asc");

		while (cursor.moveToNext()) {
			SLModel isletmes = new SLModel();
			isletmes.setId(cursor.getInt(0));
			isletmes.setfirstLan(cursor.getString(1));
			isletmes.setsecondLan(cursor.getString(2));
			isletmes.setDurum(cursor.getString(3));

			listIsletme.add(isletmes);
		}
		cursor.close();

		return listIsletme;
	}
	// ilk dildeki listedeki kelime sayimini al
	public int countAllTurkish() {
		int cnt;
		// Counts by fetching every row, so the cost grows with table size.
		String countQuery = "SELECT  * FROM translation";
		Cursor cursor = database.rawQuery(countQuery, null);
		cnt = cursor.getCount();

		cursor.close();

		return cnt;
	}
	// ikinci dildeki listedeki kelime sayimini al
	public int countAllsecond() {
		int cnt;
		String countQuery = "SELECT  * FROM secondLang";
		Cursor cursor = database.rawQuery(countQuery, null);
		cnt = cursor.getCount();

		cursor.close();

		return cnt;
	}
	// ilk dildeki listedeki kelimelerin durmundaki kelime sayilarini al
	public int countByDurumValue(String durum) {
		int cnt;
		String countQuery = "select * from translation where durum=?";
		// Status is bound as a parameter and compared with the stored value.
		Cursor cursor = database.rawQuery(countQuery, new String[] { durum });
		cnt = cursor.getCount();

		cursor.close();

		return cnt;
	}
	// ikinci dildeki listedeki kelimelerin durmundaki kelime sayilarini al
	public int countSecondByDurumValue(String durum) {
		int cnt;
		String countQuery = "select * from secondLang where durum=?";
		Cursor cursor = database.rawQuery(countQuery, new String[] { durum });
		cnt = cursor.getCount();

		cursor.close();

		return cnt;
	}
	// tum kelimelerin cevrildigi listedeki (history) kelimeleri guncelle .
	// (Oncelikle kelimeyi bul.Daha sonra favori ve degeri degisecek tablodaki
	// komutun degerini onunla degistir. )
	public long UpdateHistory(HistoryModel historyModel){
		// The lookup only confirms the row. The update then targets the id read from it, and if no
		// row matches, getInt on the empty cursor throws.
		String countQuery = "select * from history where id='" + historyModel.getId() + "'";
		Cursor cursor = database.rawQuery(countQuery, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		ContentValues values = new ContentValues();
		values.put("favorite", historyModel.getFavorite());
		long result=database.update("history", values, "id = ?",
				new String[] { String.valueOf(cursor.getInt(0)) });
		cursor.close();
		Log.d("Update Result:", "=" + result);
		return result;
	}
/*
 * Secili Kelimeyi bulup guncelle
 */
	
	// ilk dil listesindeki kelimeyi guncelle. (Oncelikle kelimeyi bul. Daha
	// sonra degeri degisecek tablodaki komutun degerini onunla degistir. )
	public long updateTurkishById(FLModel sayim) {
		// When the id is missing, cursor.getInt(0) below throws because the cursor has no row.
		String countQuery = "select * from translation where id='" + sayim.getId() + "'";
		Cursor cursor = database.rawQuery(countQuery, null);

		if (cursor != null) {
			cursor.moveToFirst();
		}
		ContentValues values = new ContentValues();
		values.put("text", sayim.getTurkish());
		values.put("translated", sayim.getEnglish());
		values.put("durum", sayim.getDurum());
		// All three fields are overwritten, so the model must carry the current text as well as
		// the new status.
		long result = database.update("translation", values, "id = ?",
				new String[] { String.valueOf(cursor.getInt(0)) });
		cursor.close();

		Log.d("Update Result:", "=" + result);

		return result;
	}
	// ikinci dil listesindeki kelimeyi guncelle . (Oncelikle kelimeyi bul.
	// Daha sonra degeri degisecek tablodaki komutun degerini onunla degistir. )
	public long updateSecondById(SLModel sayim) {
		String countQuery = "select * from secondLang where id='" + sayim.getId() + "'";
		
		
		Cursor cursor = database.rawQuery(countQuery, null);

		if (cursor != null) {
			cursor.moveToFirst();
		}
		ContentValues values = new ContentValues();
		values.put("text", sayim.getfirstLan());
		values.put("translated", sayim.getsecondLan());
		values.put("durum", sayim.getDurum());
		// Returns the number of rows changed, which is 1 for an existing id.
		long result = database.update("secondLang", values, "id = ?",
				new String[] { String.valueOf(cursor.getInt(0)) });
		cursor.close();
		Log.d("Update Result:", "=" + result);

		return result;
	}

}
