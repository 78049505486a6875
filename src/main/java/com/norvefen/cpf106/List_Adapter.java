/*
 * Feeds the font list: getItem hands back the asset path at a position, and getView draws the same
 * white sample in the typeface read from that path.
 */
package com.norvefen.cpf106;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The text dialog's font list: one row per font file, in the given order, each a sample drawn in
 * that font.
 */
public class List_Adapter extends BaseAdapter {

	private final Context context;
	private final String[] font;

	public List_Adapter(Context context, String[] font) {
		this.context = context;
		this.font = font;
	}

	@Override
	public int getCount() {
		return font.length;
	}

	@Override
	public Object getItem(int position) {
		return font[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled TextView is reused; each property is set again below, so nothing from its
		// earlier font carries over.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		row.setText("Sample Text");
		row.setTextSize(28);
		row.setTextColor(Color.WHITE);
		row.setPadding(16, 16, 16, 16);
		// Each entry must be a path to a font file in the app's assets, and it is read again on
		// every call.
		row.setTypeface(Typeface.createFromAsset(context.getAssets(), font[position]));
		return row;
	}
}
