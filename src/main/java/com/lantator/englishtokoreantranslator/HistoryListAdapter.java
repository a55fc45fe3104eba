/*
 * Adapts a list of HistoryModel entries to history_item rows that show the original text, the
 * translation and how long ago the entry was made. The rows themselves are disabled; taps are
 * caught on the inner lyHistoryItem layout and forwarded to the registered HistoryButtonListener
 * with a fresh copy of that row's model. timeAgo parses the stored date string, and getTimeAgo
 * turns the resulting epoch time into a short label.
 */
package com.lantator.englishtokoreantranslator;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryListAdapter extends ArrayAdapter<HistoryModel> {
    /**
     * The same list object is handed to the ArrayAdapter superclass, so clear() on the adapter
     * empties it too.
     */
    public List<HistoryModel> list;
    private Context context;

    public SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

    public interface HistoryButtonListener {
        void onButtonClickHistory(HistoryModel historyModel);
    }

    /**
     * Null until setHistoryButtonListener is called, and taps are ignored while it is null.
     */
    HistoryButtonListener historyButtonListener;

    public void setHistoryButtonListener(
            HistoryButtonListener listener) {
        this.historyButtonListener = listener;
    }

    public HistoryListAdapter(Context ctx, int textViewResourceId, List<HistoryModel> historyList) {
        super(ctx, textViewResourceId, historyList);
        list = historyList;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position turns off the ListView's own item clicks and
        // selection, so only the lyHistoryItem listener reacts.
        return false;
    }

    public View getView(final int pos, View inView, ViewGroup parent) {
        // Recycled rows are reused, and only a null convertView inflates a new history_item, whose
        // root must be a RelativeLayout.
        RelativeLayout vi = (RelativeLayout) inView;
        if(vi==null){
            LayoutInflater inflater =
                    (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = (RelativeLayout) inflater.inflate(R.layout.history_item, null);
        }

        TextView tvHistoryText= (TextView) vi.findViewById(R.id.tvHistoryText);
        TextView tvHistoryResult =(TextView) vi.findViewById(R.id.tvHistoryResult);
        TextView tvHistoryDate =(TextView) vi.findViewById(R.id.tvHistoryDate);
        LinearLayout lyHistoryItem = (LinearLayout) vi.findViewById(R.id.lyHistoryItem);


        tvHistoryText.setText(getItem(pos).getText().toString());
        tvHistoryResult.setText(getItem(pos).getResult().toString());
        tvHistoryDate.setText(timeAgo(getItem(pos).getDate()));

        // Copies every field into a new object captured by this row's listener, so a tap reports
        // the values bound in this getView call.
        final HistoryModel historyModel = new HistoryModel();
        historyModel.setResult(getItem(pos).getResult().toString());
        historyModel.setText(getItem(pos).getText().toString());
        historyModel.setDate(getItem(pos).getDate().toString());
        historyModel.setLang(getItem(pos).getLang());
        historyModel.setFavorite(getItem(pos).getFavorite());
        historyModel.setId(getItem(pos).getId());

        lyHistoryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != historyButtonListener) {
                        historyButtonListener.onButtonClickHistory(historyModel);
                }
            }
        });

        return vi;

    }


    /**
     * The date must match dd.MM.yyyy hh:mm:ss, where hh is the 12-hour field; the parsed Date's
     * epoch milliseconds go to getTimeAgo.
     */
    public String timeAgo(String date){
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy hh:mm:ss");
        Date d2 = null;
        try {
            d2 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getTimeAgo(d2.getTime());
    }

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    public static String getTimeAgo(long time) {

        // Values below 10^12 count as seconds, so 1,700,000,000 becomes 1,700,000,000,000 ms.
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= SECOND_MILLIS;
        }

        long now = new Date().getTime();
        // Times in the future, and zero or negative times, return null.
        if (time > now || time <= 0) {
            return null;
        }

        // Anything under a minute gets the fixed label "5 sec". A diff of 3,000,000 ms is exactly
        // 50 minutes, so it misses the 50-minute cut and gives "1 sa". 7,200,000 ms gives
        // 7,200,000 / 3,600,000 = 2, so "2 Hour". 200,000,000 ms divides by 86,400,000 to 2, so "2
        // day".
        final long diff = now - time;
        String timeStr = null;
        if (diff < MINUTE_MILLIS) {
            timeStr = "5 sec";
        } else if (diff < 2 * MINUTE_MILLIS) {
            timeStr = "1 min";
        } else if (diff < 50 * MINUTE_MILLIS) {
            timeStr = diff / MINUTE_MILLIS + " min";
        } else if (diff < 90 * MINUTE_MILLIS) {
            timeStr = "1 sa";
        } else if (diff < 24 * HOUR_MILLIS) {
            timeStr = diff / HOUR_MILLIS + " Hour";
        } else if (diff < 48 * HOUR_MILLIS) {
            timeStr = "D\u00fcn";
        } else {
            timeStr = diff / DAY_MILLIS + " day";
        }
        return timeStr;
    }


}
