/*
 * Shows each first-language word row with its id, both texts and a background colour for its
 * learning status. Rows are inflated from list_item once and then reused through a holder kept in
 * the view's tag. The constructor's list is also the one the base class works on, so counts,
 * lookups and removals here and in the base class all see the same data.
 */
package com.lantator.englishtokoreantranslator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class FLAdapter extends ArrayAdapter<FLModel> {
	
	private Context context;
    List<FLModel> words;
    
    public FLAdapter(Context context, List<FLModel> words) {
        super(context, R.layout.list_item, words);
        this.context = context;
        this.words = words;
    }
    
    @Override
    public int getCount() {
        // Counts the list held here, the same list the base class adds to and removes from.
        return words.size();
    }
    
    @Override
    public FLModel getItem(int position) {
        return words.get(position);
    }
    
    /**
     * Every row reports id 0, so click callbacks cannot use their id argument to find a row.
     */
    @Override
    public long getItemId(int position) {
        
        return 0;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        
        // Only a fresh view is inflated and searched for its children; a recycled view takes the
        // holder stored in its tag here.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
            holder = new ViewHolder();
            
            holder.layout_item = (RelativeLayout) convertView.findViewById(R.id.layout_item);
            holder.isId = (TextView) convertView.findViewById(R.id.tvId);
            holder.isFirstLanguage = (TextView) convertView.findViewById(R.id.tvFirstLanguage);
            holder.isSecondLanguage = (TextView) convertView.findViewById(R.id.tvSecondLanguage);
            convertView.setTag(holder);
        }
        else {

            holder = (ViewHolder)convertView.getTag();
        }
        
        FLModel word = getItem(position);
        
        holder.isId.setText("" + word.getId());
        holder.isFirstLanguage.setText(word.getTurkish());
        holder.isSecondLanguage.setText(word.getEnglish());


        // Status codes map to colours: "3" is blue, "2" gray, "1" yellow and "0" white. Any other
        // value sets nothing, so a recycled row keeps the colour of the word it showed before.
        String durum = word.getDurum();

        if(durum.equals("3")){
            holder.layout_item.setBackgroundResource(R.color.blue);
        }
        else if(durum.equals("2")){
            holder.layout_item.setBackgroundResource(R.color.gray);
        }
        else if(durum.equals("1")){
            holder.layout_item.setBackgroundResource(R.color.yellow);
        }
        else if(durum.equals("0")){
            holder.layout_item.setBackgroundResource(R.color.white);
        }

        return convertView;
    }
    
    private class ViewHolder {
        RelativeLayout layout_item;
        TextView isId;
        TextView isFirstLanguage;
        TextView isSecondLanguage;
    }
    
    @Override
    public void add(FLModel word) {
        notifyDataSetChanged();
        super.add(word);
    }
    
    @Override
    public void remove(FLModel word) {
        words.remove(word);
        notifyDataSetChanged();
        super.remove(word);
    }
}
