// A small working replacement for the crop screen library that ActivityEdit starts: it shows the
// picture at "image-path" under a crop rectangle whose corners follow the finger, and Save writes
// the cut back to that file.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage extends Activity {

	private String path;
	private Bitmap bitmap;
	/** The crop rectangle in the picture's pixels; at first the whole picture. */
	private final RectF crop = new RectF();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		path = getIntent().getStringExtra("image-path");
		bitmap = path == null ? null : BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			finish();
			return;
		}
		crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

		LinearLayout bar = new LinearLayout(this);
		bar.addView(button("Cancel", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(button("Save", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		}), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(new CropView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		setContentView(root);
	}

	private Button button(String text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	/** Writes the picture cut to the rectangle back to its file and returns its path. */
	private void save() {
		int left = Math.round(crop.left), top = Math.round(crop.top);
		Bitmap cut = Bitmap.createBitmap(bitmap, left, top, Math.round(crop.right) - left, Math.round(crop.bottom) - top);
		try (FileOutputStream out = new FileOutputStream(path)) {
			cut.compress(Bitmap.CompressFormat.JPEG, 95, out);
		} catch (IOException e) {
			finish();
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra("image-path", path));
		finish();
	}

	/** Shows the picture fitted to the view, with the rectangle over it. */
	private class CropView extends View {

		private final Paint paint = new Paint();
		private int corner;

		CropView(Context context) {
			super(context);
			setBackgroundColor(Color.BLACK);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.YELLOW);
		}

		private float scale() {
			return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float s = scale();
			canvas.translate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
			canvas.scale(s, s);
			canvas.drawBitmap(bitmap, 0, 0, null);
			paint.setStrokeWidth(4 / s);
			canvas.drawRect(crop, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float s = scale();
			float x = (event.getX() - (getWidth() - bitmap.getWidth() * s) / 2) / s;
			float y = (event.getY() - (getHeight() - bitmap.getHeight() * s) / 2) / s;
			x = Math.max(0, Math.min(bitmap.getWidth(), x));
			y = Math.max(0, Math.min(bitmap.getHeight(), y));
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				// Bit 1: the right edge is nearer; bit 2: the bottom edge is nearer.
				corner = (Math.abs(x - crop.right) < Math.abs(x - crop.left) ? 1 : 0)
						| (Math.abs(y - crop.bottom) < Math.abs(y - crop.top) ? 2 : 0);
			} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
				if ((corner & 1) != 0) crop.right = Math.max(crop.left + 1, x);
				else crop.left = Math.min(crop.right - 1, x);
				if ((corner & 2) != 0) crop.bottom = Math.max(crop.top + 1, y);
				else crop.top = Math.min(crop.bottom - 1, y);
				invalidate();
			}
			return true;
		}
	}
}
