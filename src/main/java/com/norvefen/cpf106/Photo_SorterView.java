package com.norvefen.cpf106;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Holds the text pictures over the frame. A touch that starts on one drags it, and two fingers
 * scale it; a touch that starts elsewhere is left to the views below.
 */
public class Photo_SorterView extends View {

	/** A text picture, drawn with its centre at x, y. */
	static class TextImage {
		Drawable drawable;
		float x, y, scale = 1;

		float halfWidth() {
			return drawable.getIntrinsicWidth() * scale / 2;
		}

		float halfHeight() {
			return drawable.getIntrinsicHeight() * scale / 2;
		}
	}

	final ArrayList<TextImage> images = new ArrayList<TextImage>();
	private TextImage dragged;
	private float lastX, lastY, lastDistance;

	public Photo_SorterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Adds a text picture in the middle of the view. */
	public void loadText(Context context, Drawable drawable) {
		TextImage image = new TextImage();
		image.drawable = drawable;
		image.x = getWidth() / 2f;
		image.y = getHeight() / 2f;
		images.add(image);
		invalidate();
	}

	public void removeImages1() {
		images.clear();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (TextImage image : images) {
			image.drawable.setBounds((int) (image.x - image.halfWidth()), (int) (image.y - image.halfHeight()),
					(int) (image.x + image.halfWidth()), (int) (image.y + image.halfHeight()));
			image.drawable.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			dragged = null;
			// The picture drawn last is on top, so it is the one taken.
			for (int i = images.size() - 1; i >= 0 && dragged == null; i--) {
				TextImage image = images.get(i);
				if (Math.abs(event.getX() - image.x) <= image.halfWidth()
						&& Math.abs(event.getY() - image.y) <= image.halfHeight()) {
					dragged = image;
				}
			}
			if (dragged == null) {
				return false;
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastDistance = SandboxView.distance(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			int index = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(index);
			lastY = event.getY(index);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float distance = SandboxView.distance(event);
				dragged.scale *= distance / lastDistance;
				lastDistance = distance;
			} else {
				dragged.x += event.getX() - lastX;
				dragged.y += event.getY() - lastY;
				lastX = event.getX();
				lastY = event.getY();
			}
			invalidate();
			break;
		}
		return true;
	}
}
