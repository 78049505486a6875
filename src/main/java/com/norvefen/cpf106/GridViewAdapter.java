/*
 * Backs a gallery list with one row per saved picture. filepath gives each row's image and its
 * item, and filename at the same index gives its label. getCount goes by filepath alone, so
 * filename needs at least as many entries.
 */
package com.norvefen.cpf106;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The saved pictures, one row per file with its picture and name. The two arrays run parallel.
 */
public class GridViewAdapter extends BaseAdapter {

	private final Context context;
	private final String[] filepath;
	private final String[] filename;

	public GridViewAdapter(Context context, String[] filepath, String[] filename) {
		this.context = context;
		this.filepath = filepath;
		this.filename = filename;
	}

	@Override
	public int getCount() {
		return filepath.length;
	}

	@Override
	public Object getItem(int position) {
		return filepath[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(context);
		ImageView image = new ImageView(context);
		// Decodes the whole file on every call, because rows are built fresh rather than reused; a
		// file that cannot be decoded gives a null bitmap and an empty image.
		image.setImageBitmap(BitmapFactory.decodeFile(filepath[position]));
		row.addView(image, Util.dpToPx(context.getResources(), 64), Util.dpToPx(context.getResources(), 64));
		TextView name = new TextView(context);
		name.setText(filename[position]);
		row.addView(name);
		return row;
	}
}
