/*
 * Lists the saved first-language word pairs, reads them aloud and lets the user mark or delete
 * them. onCreateView opens the database and a cursor, wires the list and the counter labels, fills
 * the counters and starts GetSayimTask. That task reads all rows off the UI thread and installs a
 * fresh FLAdapter when it finishes. A tap speaks the row's first-language text in Korean. A long
 * press opens a five-choice menu whose status changes and deletes write to the database, rerun the
 * task and recount. onDestroyView releases the speech engine, the cursor and the database.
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

public class FLFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Opened in onCreateView and closed in onDestroyView. Every handler here, and the background
     * task, use this one connection.
     */
    public SQLController db;
    public Cursor cursor;
    public ArrayList<FLModel> wordList;
    public FLAdapter adapter;

    public TextView tvSecondLanguage,tvFirstLanguage,tvId,tvListCount,tvEzberlenenCount,tvEzberlemedimCount,tvTamDegilCount,tvYaniKayitCount;
    public TextView tvSayimOdaBosalt;

    public ListView lv;
    /**
     * Holds the latest load task. Each reload makes a new one, because an AsyncTask can be
     * executed only once.
     */
    public GetSayimTask task1;

    private TextToSpeech tts;
    /**
     * Counts taps in a cycle of five: the fifth tap sets it back to 0.
     */
    public int addCount = 0;

    protected static final int RESULT_SPEECH = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.turkish_listesi_activity, container, false);

        db = new SQLController(getActivity());
        db.open();

        // Only requeried and closed here; the shown list itself comes from GetSayimTask.
        cursor = db.readData();
        wordList = new ArrayList<FLModel>();

        lv = (ListView)rootView.findViewById(R.id.lvSayim);
        lv.setOnItemClickListener(this);

        tvSayimOdaBosalt = (TextView)rootView.findViewById(R.id.tvSayimOdayiBosalt);
        tvYaniKayitCount = (TextView)rootView.findViewById(R.id.tvYaniKayitCount);
        tvEzberlenenCount = (TextView)rootView.findViewById(R.id.tvEzberlenenCount);
        tvTamDegilCount = (TextView)rootView.findViewById(R.id.tvTamDegilCount);
        tvEzberlemedimCount = (TextView)rootView.findViewById(R.id.tvEzberlemedimCount);
        tvListCount = (TextView)rootView.findViewById(R.id.tvListCount);
        tvFirstLanguage = (TextView)rootView.findViewById(R.id.tvFirstLanguage);

        tvSayimOdaBosalt.setOnClickListener(this);

        // The counters are filled straight from the database here, before the list itself arrives
        // from the task.
        listviewGuncelle();

        task1 = new GetSayimTask(getActivity());
        task1.execute((Void) null);

        // The engine starts asynchronously. onInit runs later and sets Korean as the spoken
        // language only on success. If the constructor throws, the exception is dropped and tts
        // stays null.
        try {
            tts = new TextToSpeech(getActivity(),
                    new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            if (status != TextToSpeech.ERROR) {

                                tts.setLanguage(Locale.KOREAN);
                            } else {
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

        // Reads the id and both texts from the pressed row's own labels, as FLAdapter filled them,
        // so the menu acts on exactly what is shown.
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,int pos, long id) {

                tvId = (TextView) view.findViewById(R.id.tvId);
                tvFirstLanguage = (TextView) view.findViewById(R.id.tvFirstLanguage);
                tvSecondLanguage = (TextView) view.findViewById(R.id.tvSecondLanguage);


                final String isId = tvId.getText().toString();
                final String isFirst = tvFirstLanguage.getText().toString();
                final String isSecond = tvSecondLanguage.getText().toString();


                alert(isId,isFirst,isSecond);


                return true;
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

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tvSayimOdayiBosalt:
                try {
                    dialogSection();
                } catch (Exception e) {

                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        tvFirstLanguage = (TextView) view.findViewById(R.id.tvFirstLanguage);
        String tvFirstLang = String.valueOf(tvFirstLanguage.getText());
        // QUEUE_FLUSH drops any text still being spoken, so a quick second tap cuts off the first
        // word.
        tts.speak(tvFirstLang,TextToSpeech.QUEUE_FLUSH, null);

        addCount++;

        if (addCount == 5) {
            addCount = 0;
        }
    }

    public void dialogSection() {

        // Asks for confirmation before clearing the whole list; only the positive button touches
        // the database.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getText(R.string.delete_all_record).toString());
        builder.setMessage(getResources().getText(R.string.delete_all_record_message));
        builder.setPositiveButton(getResources().getText(R.string.alert_ok),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        // Empties the shown list at once; the reload task then installs an empty
                        // adapter. There is no adapter yet if the first load has not finished.
                        db.listeyiBosaltById();
                        task1 = new GetSayimTask(getActivity());
                        task1.execute((Void) null);
                        if (adapter != null) {
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                        }
                        dialog.dismiss();
                        listviewGuncelle();
                    }
                });

        builder.setNegativeButton(getResources().getText(R.string.alert_cancel),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    public class GetSayimTask extends AsyncTask<Void, Void, ArrayList<FLModel>> {
        private final WeakReference<Activity> activityWeakRef;
        /**
         * Built with the fragment's activity when the task is made, shown in onPreExecute and
         * dismissed in onPostExecute.
         */
        private ProgressDialog Dialog = new ProgressDialog(getActivity());

        public GetSayimTask(Activity context) {
            this.activityWeakRef = new WeakReference<Activity>(context);
        }

        @Override
        protected ArrayList<FLModel> doInBackground(Void... params) {
            // Runs on a worker thread; the cast requires getAllTurkish to return an ArrayList.
            return (ArrayList<FLModel>) db.getAllTurkish();
        }

        @Override
        protected void onPreExecute() {

            Dialog.setMessage("Loading...");
            Dialog.show();
        }

        @Override
        protected void onPostExecute(ArrayList<FLModel> words) {
            // Skips the update when the activity is gone or closing, so no views of a dead screen
            // are touched; a closing screen still gets its dialog dismissed.
            if (activityWeakRef.get() != null) {
                if (activityWeakRef.get().isFinishing()) {
                    Dialog.dismiss();
                    return;
                }

                wordList = words;

                if (wordList != null) {
                    // An empty list also gets its (empty) adapter, so a deleted last word leaves
                    // the list, and shows a toast.
                    if (wordList.size() != 0) {

                        // A new adapter over the freshly loaded list replaces the old one, so the
                        // list shows the current rows and statuses.
                        adapter = new FLAdapter(getActivity(), words);
                        lv.setAdapter(adapter);


                        Dialog.dismiss();
                    } else {

                        adapter = new FLAdapter(getActivity(), words);
                        lv.setAdapter(adapter);
                        Dialog.dismiss();
                        Toast.makeText(getActivity(),getResources().getText(R.string.no_record), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Long-press menu for one row. Items 0 to 2 rewrite the row with a new status and keep its
     * texts: memorized is "3", not exactly is "2" and unmemorized is "1". Item 3 deletes the row
     * by id, and item 4 only closes the menu. Each change reloads the list through a new task and
     * recomputes the counters.
     */
    public void alert(final String id,final String first,final String second) {

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                getActivity(), android.R.layout.select_dialog_singlechoice);

        arrayAdapter.add(getResources().getText(R.string.memorized).toString());
        arrayAdapter.add(getResources().getText(R.string.notExactly).toString());
        arrayAdapter.add(getResources().getText(R.string.unmemorized).toString());
        arrayAdapter.add(getResources().getText(R.string.delete).toString());
        arrayAdapter.add(getResources().getText(R.string.alert_cancel).toString());
        builderSingle.setAdapter(arrayAdapter,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {

                            case 0:
                                // The id comes from the label text, so "12" parses to 12. The
                                // update rewrites the whole row with the same two texts and status
                                // "3".
                                db.updateTurkishById(new FLModel(Integer
                                        .parseInt(id), first, second, "3"));
                                task1 = new GetSayimTask(getActivity());
                                task1.execute((Void) null);
                                listviewGuncelle();
                                break;

                            case 1:
                                db.updateTurkishById(new FLModel(Integer
                                        .parseInt(id), first, second, "2"));
                                task1 = new GetSayimTask(getActivity());
                                task1.execute((Void) null);
                                listviewGuncelle();
                                break;

                            case 2:
                                db.updateTurkishById(new FLModel(Integer
                                        .parseInt(id), first, second, "1"));
                                task1 = new GetSayimTask(getActivity());
                                task1.execute((Void) null);
                                listviewGuncelle();
                                break;

                            case 3:
                                listedenCikart(id);
                                task1 = new GetSayimTask(getActivity());
                                task1.execute((Void) null);
                                listviewGuncelle();
                                break;

                            case 4:
                                dialog.dismiss();
                                break;

                            default:
                                break;
                        }
                    }
                });
        builderSingle.show();
    }

    /**
     * Deletes the row with this id and updates the counters; the shown list changes only when a
     * load task finishes.
     */
    public void listedenCikart(String id) {
        db.delete_byID(Integer.parseInt(id));
        listviewGuncelle();
    }

    /**
     * Refreshes the cursor and the five counter labels from the database, and each count gets a
     * trailing "+". The clear-all label is clickable only while at least one word exists, so an
     * empty list cannot open the confirmation dialog.
     */
    private void listviewGuncelle() {
        cursor.requery();
        tvListCount.setText(db.countAllTurkish() + "+");

        if (db.countAllTurkish() <= 0) {
            tvSayimOdaBosalt.setClickable(false);
        } else {
            tvSayimOdaBosalt.setClickable(true);
        }

        // Status counts follow the long-press menu: "0" is new, "1" unmemorized, "3" memorized and
        // "2" not exactly.
        tvYaniKayitCount.setText(db.countByDurumValue("0") + "+");
        tvEzberlemedimCount.setText(db.countByDurumValue("1") + "+");
        tvEzberlenenCount.setText(db.countByDurumValue("3") + "+");
        tvTamDegilCount.setText(db.countByDurumValue("2") + "+");
    }
}
