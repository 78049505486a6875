package com.norvefen.cpf106;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the photo under the frame, fitted to the view at first. One finger moves it; two fingers
 * zoom and turn it. With no bitmap it shows nothing.
 */
public class SandboxView extends View {

	private final Bitmap bitmap;
	final Matrix matrix = new Matrix();
	private float lastX, lastY, lastDistance, lastAngle;

	public SandboxView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (bitmap != null) {
			matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
					new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays down (or the first one) is the one that moves the photo.
			int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(index);
			lastY = event.getY(index);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastDistance = distance(event);
			lastAngle = angle(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float distance = distance(event), angle = angle(event);
				float midX = (event.getX(0) + event.getX(1)) / 2, midY = (event.getY(0) + event.getY(1)) / 2;
				matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
				matrix.postRotate(angle - lastAngle, midX, midY);
				lastDistance = distance;
				lastAngle = angle;
			} else {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
			}
			invalidate();
			break;
		}
		return true;
	}

	/** The distance between the first two fingers of a touch. */
	static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
	}

	/** The angle in degrees of the line from the first finger of a touch to the second. */
	static float angle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
	}
}
