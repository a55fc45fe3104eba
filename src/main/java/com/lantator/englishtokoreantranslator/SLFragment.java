/*
 * Shows the second-language word list. onCreateView opens an SQLController, loads all pairs off
 * the main thread with GetSayimTask, and fills the status counters through listviewGuncelle. A tap
 * speaks the row's first-language text through TextToSpeech, and a long press opens a status menu
 * that rewrites or deletes the pair. The clear button empties the whole table after confirmation.
 * Each change writes to the database first, then starts a new GetSayimTask and refreshes the
 * counters, so the list is rebuilt from stored rows.
 */
package com.lantator.englishtokoreantranslator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class SLFragment extends Fragment implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	protected static final int RESULT_SPEECH = 1;
	public TextView tvId, tvFirstLanguage, tvSecondLanguage;
	public TextView tvYaniKayitCount;
	public TextView tvEzberlenenCount;
	public TextView tvTamDegilCount;
	public TextView tvEzberlemedimCount;
	public TextView tvListCount;
	/**
	 * Replaced by each finished GetSayimTask with the list it loaded.
	 */
	public ArrayList<SLModel> wordList;
	public SQLController db;
	public Cursor cursor;
	public TextView tvSayimOdaBosalt;
	public SLAdapter adapter;
	/**
	 * Holds the latest load task; each change starts a new one.
	 */
	public GetSayimTask task1 = null;
	public ListView lv;
	private TextToSpeech tts;
	public int addCount = 0;
	/**
	 * True until the first onResume of this instance, so AdFull is constructed only once per
	 * fragment object.
	 */
	public boolean showAd=true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.turkish_listesi_activity,
				container, false);
		db = new SQLController(getActivity());
		db.open();
		// This cursor is not shown in the list; listviewGuncelle requeries it and onDestroyView
		// closes it.
		cursor = db.readData();

		wordList = new ArrayList<SLModel>();

		lv = (ListView) rootView.findViewById(R.id.lvSayim);
		lv.setOnItemClickListener(this);
		tvSayimOdaBosalt = (TextView) rootView
				.findViewById(R.id.tvSayimOdayiBosalt);
		tvYaniKayitCount = (TextView) rootView
				.findViewById(R.id.tvYaniKayitCount);
		tvEzberlenenCount = (TextView) rootView
				.findViewById(R.id.tvEzberlenenCount);
		tvTamDegilCount = (TextView) rootView
				.findViewById(R.id.tvTamDegilCount);
		tvEzberlemedimCount = (TextView) rootView
				.findViewById(R.id.tvEzberlemedimCount);
		tvListCount = (TextView) rootView.findViewById(R.id.tvListCount);
		tvFirstLanguage = (TextView) rootView.findViewById(R.id.tvFirstLanguage);

		tvSayimOdaBosalt.setOnClickListener(this);
		// The counters are filled now from the database; the list stays empty until GetSayimTask
		// sets an adapter.
		listviewGuncelle();

		task1 = new GetSayimTask(getActivity());
		task1.execute((Void) null);

		try {
			// The language is set to English only after the engine reports a status other than
			// ERROR; otherwise a toast is shown instead.
			tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
				
				public void onInit(int status) {
					if (status != TextToSpeech.ERROR) {
						tts.setLanguage(Locale.ENGLISH);
					} else {
						// Hata mesajı, tts desteklemiyorsa ya da güncelleme
						// yapılmamışsa
						Toast.makeText(
								getActivity(),
								getResources().getText(
										R.string.toast_sported),
								Toast.LENGTH_SHORT).show();
					}
				}
			});
		} catch (Exception e) {
		}

		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int pos, long id) {

				// The row's own TextViews are read, so id, first and second are what SLAdapter
				// displayed for this position, and the id text is the number it wrote.
				tvId = (TextView) view.findViewById(R.id.tvId);
				tvFirstLanguage = (TextView) view
						.findViewById(R.id.tvFirstLanguage);
				tvSecondLanguage = (TextView) view
						.findViewById(R.id.tvSecondLanguage);
				String isId = tvId.getText().toString();
				String isFirst = tvFirstLanguage.getText().toString();
				String isSecond = tvSecondLanguage.getText().toString();

				alert( isId, isFirst, isSecond);

				return true; // event consumed; do NOT open context menu !
			}
		});

		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Releases what onCreateView opened; the next view opens its own.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		cursor.close();
		db.close();
		super.onDestroyView();
	}

	public void onResume() {
		if(showAd){
			new AdFull(getActivity());
			showAd=false;
		}
		super.onResume();
	}

	public void onClick(View v) {

		// Only the clear button is handled here; any error while building the confirmation dialog
		// is swallowed.
		switch (v.getId()) {
		case R.id.tvSayimOdayiBosalt:
			try {
				dialogSection();
			} catch (Exception err) {
			}
			break;
		}

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		tvFirstLanguage = (TextView) view
				.findViewById(R.id.tvFirstLanguage);

		String tvFirstLang = String.valueOf(tvFirstLanguage
				.getText());

		// A new tap interrupts any word still being spoken.
		tts.speak(tvFirstLang, TextToSpeech.QUEUE_FLUSH, null);

		// click counter, reset on every fifth click
		addCount++;
		if (addCount == 5) {
			addCount = 0;
		}

	}

	/**
	 * Loads every secondLang row off the main thread while a progress dialog is shown. The
	 * activity is held through a WeakReference so onPostExecute can tell whether it is gone or
	 * finishing.
	 */
	public class GetSayimTask extends
			AsyncTask<Void, Void, ArrayList<SLModel>> {
		private final WeakReference<Activity> activityWeakRef;

		private ProgressDialog Dialog = new ProgressDialog(getActivity());
		public GetSayimTask(Activity context) {
			this.activityWeakRef = new WeakReference<Activity>(context);
		}

		@Override
		protected ArrayList<SLModel> doInBackground(Void... params) {
			// getAllSecond builds an ArrayList ordered by durum cast to integer ascending, so the
			// cast holds and rows with durum "0" come first.
			return (ArrayList<SLModel>) db.getAllSecond();
		}

		@Override
		protected void onPreExecute() {
			Dialog.setMessage("Loading...");
			Dialog.show();
		}

		@Override
		protected void onPostExecute(ArrayList<SLModel> words) {
			// The result is dropped when the activity is gone or finishing; the dialog is still
			// dismissed.
			if (activityWeakRef.get() != null
					&& !activityWeakRef.get().isFinishing()) {
				wordList = words;
				// An empty list gets an empty adapter too, so the last deleted word leaves the list.
				if (words != null) {
					if (words.size() != 0) {
						adapter = new SLAdapter(getActivity(), words);
						lv.setAdapter(adapter);
						Dialog.dismiss();

					} else {
						adapter = new SLAdapter(getActivity(), words);
						lv.setAdapter(adapter);
						Dialog.dismiss();
						Toast.makeText(
								getActivity(),
								getResources().getText(R.string.no_record),
								Toast.LENGTH_LONG).show();
					}
				}
			} else {
				Dialog.dismiss();
			}
		}

	}

	/**
	 * Tum sayim listesini silmek icin onay sorar.
	 */
	public void dialogSection() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getResources().getText(R.string.delete_all_record)
				.toString());
		builder.setMessage(getResources().getText(
				R.string.delete_all_record_message));
		builder.setPositiveButton(
				getResources().getText(R.string.alert_ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Every secondLang row is deleted and a reload is started. The adapter is
						// cleared at once so rows vanish before the reload finishes, and
						// listviewGuncelle then shows zero counts and makes the clear button
						// unclickable.
						db.listeyiBosaltSecondById();
						task1 = new GetSayimTask(
								getActivity());
						task1.execute((Void) null);
						// adapter is null if the first load has not finished yet.
						if (adapter != null) {
							adapter.clear();
							adapter.notifyDataSetChanged();
						}
						dialog.dismiss();

						listviewGuncelle();
					}
				});
		builder.setNegativeButton(
				getResources().getText(R.string.alert_cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
					}
				});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Offers five choices for one pair, and which is the chosen index: 0 stores durum "3", 1
	 * stores "2", 2 stores "1", 3 deletes the pair and 4 only closes. For example, picking the
	 * second entry on pair 7 writes SLModel(7, first, second, "2"), which SLAdapter paints gray
	 * after the reload.
	 */
	public void alert( final String id,
			final String first, final String second) {
		AlertDialog.Builder builderSingle = new AlertDialog.Builder(
				getActivity());

		// The order of these adds fixes the which index used in the switch below, so reordering
		// them means changing the cases too.
		final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
				getActivity(), android.R.layout.select_dialog_singlechoice);
		arrayAdapter.add(getResources().getText(R.string.memorized).toString());
		arrayAdapter.add(getResources().getText(R.string.notExactly).toString());
		arrayAdapter.add(getResources().getText(R.string.unmemorized)
				.toString());
		arrayAdapter.add(getResources().getText(R.string.delete).toString());
		arrayAdapter.add(getResources().getText(R.string.alert_cancel)
				.toString());
		builderSingle.setAdapter(arrayAdapter,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							
							// id came from the row's text, so parseInt yields the stored id;
							// updateSecondById finds the row by it and rewrites the text,
							// translation and durum.
							db.updateSecondById(new SLModel(Integer.parseInt(id),
									first, second, "3"));
							task1 = new GetSayimTask(
									getActivity());
							task1.execute((Void) null);
							listviewGuncelle();
							
							break;
						case 1:
							
							db.updateSecondById(new SLModel(Integer.parseInt(id),
									first, second, "2"));
							task1 = new GetSayimTask(
									getActivity());
							task1.execute((Void) null);
							listviewGuncelle();
							
							break;
						case 2:
							db.updateSecondById(new SLModel(Integer.parseInt(id),
									first, second, "1"));
							task1 = new GetSayimTask(
									getActivity());
							task1.execute((Void) null);
							listviewGuncelle();
							break;
						// listedenCikart deletes the pair and refreshes the counts; the new task
						// then reloads the list without it.
						case 3:
							listedenCikart(id);
							task1 = new GetSayimTask(
									getActivity());
							task1.execute((Void) null);
							listviewGuncelle();
							break;
						case 4:
							dialog.dismiss();
							break;

						}

					}
				});
		builderSingle.show();
	}

	/**
	 * Deletes the pair with this id from secondLang and refreshes the counters; the list itself
	 * reloads only when the caller starts a GetSayimTask.
	 */
	public void listedenCikart(String id) {

		this.db.deleteSecond_byID(Integer.parseInt(id));
		listviewGuncelle();
	}

	/**
	 * Recounts from the database on each call. The total and each durum count get a "+" suffix, so
	 * 12 rows show "12+", and the clear button is clickable only when at least one row exists.
	 */
	private void listviewGuncelle() {
		cursor.requery();

		tvListCount.setText(db.countAllsecond() + "+");

		if (db.countAllsecond() <= 0) {
			tvSayimOdaBosalt.setClickable(false);
		} else
			tvSayimOdaBosalt.setClickable(true);

		// The menu's "3", "2" and "1" each have their own counter, and "0" goes to
		// tvYaniKayitCount.
		tvYaniKayitCount.setText(db.countSecondByDurumValue("0") + "+");
		tvEzberlemedimCount.setText(db.countSecondByDurumValue("1") + "+");
		tvEzberlenenCount.setText(db.countSecondByDurumValue("3") + "+");
		tvTamDegilCount.setText(db.countSecondByDurumValue("2") + "+");

	}

}
