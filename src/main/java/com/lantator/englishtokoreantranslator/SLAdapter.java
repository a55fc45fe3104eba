/*
 * Binds a list of SLModel word pairs to list_item rows. Each row shows the id, the first-language
 * text and the second-language text, and its background colour follows the pair's durum string.
 * Rows are recycled through a ViewHolder kept in the view's tag, so findViewById runs only when a
 * new row is inflated. The adapter reads from the same list it hands to ArrayAdapter.
 */
package com.lantator.englishtokoreantranslator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class SLAdapter extends ArrayAdapter<SLModel> {
	private Context context;
	/**
	 * This is the same list passed to super, so getCount and getItem read what ArrayAdapter holds.
	 */
	List<SLModel> words;

	public SLAdapter(Context context, List<SLModel> words) {
		super(context, R.layout.list_item, words);
		this.context = context;
		this.words = words;
	}

	@Override
	public int getCount() {
		return words.size();
	}

	@Override
	public SLModel getItem(int position) {
		return words.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A null convertView means there is no row to recycle, so one is inflated and its four
		// views are cached in a new holder; otherwise the holder comes back from the tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item, null);

			holder = new ViewHolder();

			holder.layout_item = (RelativeLayout) convertView
					.findViewById(R.id.layout_item);
			holder.isId = (TextView) convertView.findViewById(R.id.tvId);
			holder.isFirstLanguage = (TextView) convertView
					.findViewById(R.id.tvFirstLanguage);
			holder.isSecondLanguage = (TextView) convertView
					.findViewById(R.id.tvSecondLanguage);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SLModel word = getItem(position);
		// Concatenating with "" turns the int id into text; SLFragment's long-press handler reads
		// this text back and parses it with Integer.parseInt.
		holder.isId.setText("" + word.getId());
		holder.isFirstLanguage.setText(word.getfirstLan());
		holder.isSecondLanguage.setText(word.getsecondLan());

		// SLFragment's status menu writes "3", "2" or "1", so a pair marked through its first
		// option is drawn blue after the list reloads.
		String durum = word.getDurum();
		if (durum.equals("3")) {
			holder.layout_item.setBackgroundResource(R.color.blue);
		} else if (durum.equals("2")) {
			holder.layout_item.setBackgroundResource(R.color.gray);
		} else if (durum.equals("1")) {
			holder.layout_item.setBackgroundResource(R.color.yellow);
		} else if (durum.equals("0")) {
			holder.layout_item.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	@Override
	public void add(SLModel word) {
		// super.add puts the item into the list it shares with words, once.
		notifyDataSetChanged();
		super.add(word);
	}

	@Override
	public void remove(SLModel word) {
		// The item is removed from the held list and again through super.remove.
		words.remove(word);
		notifyDataSetChanged();
		super.remove(word);
	}

	private class ViewHolder {

		RelativeLayout layout_item;
		TextView isId;
		TextView isFirstLanguage;
		TextView isSecondLanguage;

	}
}
