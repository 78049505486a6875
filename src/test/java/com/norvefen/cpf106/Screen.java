package com.norvefen.cpf106;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** What every screen test shares: the device as the start sets it up, and a clean state. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screen {

	static final File SAVED = new File("/sdcard/" + Global.app_name);
	static final File SHARED = new File("/sdcard/2131558448");

	@Before
	public void device() {
		Start.mountStorage();
		Global.bmp = null;
		Global.a = 0;
		Global.frame_pos = 0;
		Global.my_gallary_pos = 0;
		clean();
	}

	@After
	public void clean() {
		for (File dir : new File[] {SAVED, SHARED}) {
			File[] files = dir.listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				files[i].delete();
			}
			dir.delete();
		}
		new File(Environment.getExternalStorageDirectory(), ActivityEdit.TEMP_PHOTO_FILE_NAME).delete();
	}

	/** Runs what the main thread has queued, as the device would between taps. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next activity that the screen started, checked against the expected class. */
	static Intent next(Activity activity, Class<?> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The send that the screen started through a chooser; the app it goes to reads the picture through its content Uri. */
	static Intent shared(Activity activity, File picture) throws Exception {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", stream.getScheme());
		try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
			assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
		}
		return send;
	}

	/** A touch of one or two fingers at x, y (and x2, y2), sent through the view as a user's would be. */
	static boolean touch(View view, int action, float... points) {
		int count = points.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = points[2 * i];
			coords[i].y = points[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		return view.dispatchTouchEvent(event);
	}
}
