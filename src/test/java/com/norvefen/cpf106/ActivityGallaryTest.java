/*
 * Checks the gallery of saved pictures. With none, or with storage unmounted, the placeholder
 * shows and the bar hides. Otherwise the pager fills behind a progress dialog and turns its pages
 * with the Tablet effect. Delete works through its confirm dialog and a media scan, share sends
 * the page in view, and the back buttons return home.
 */
package com.norvefen.cpf106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ActivityGallaryTest extends Screen {

	/** Saves pictures as the editor would, and gives them in the order the gallery lists them. */
	private static File[] saved(int count) throws Exception {
		SAVED.mkdirs();
		for (int i = 0; i < count; i++) {
			try (FileOutputStream out = new FileOutputStream(new File(SAVED, Global.app_name + i + ".jpg"))) {
				// The contents are PNG despite the .jpg name, as in what the editor's save writes.
				Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 10, out);
			}
		}
		return SAVED.listFiles();
	}

	private static ActivityGallary gallery() {
		ActivityGallary gallery = Robolectric.setupActivity(ActivityGallary.class);
		// idle runs what the screen queued on the main thread before the checks start.
		idle();
		return gallery;
	}

	@Test
	public void withNoPicturesThePlaceholderShowsAndTheBarHides() {
		ActivityGallary gallery = gallery();
		assertEquals(View.VISIBLE, gallery.noimageavalible.getVisibility());
		assertEquals(View.GONE, gallery.bottumbar.getVisibility());
		assertEquals(0, gallery.fullimage.getAdapter().getCount());
		// Storage that is not mounted lists nothing either.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		gallery = gallery();
		assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, gallery.noimageavalible.getVisibility());
		assertEquals(View.GONE, gallery.bottumbar.getVisibility());
	}

	@Test
	public void itPagesThroughTheSavedPicturesBehindAProgressDialog() throws Exception {
		saved(3);
		ActivityGallary gallery = Robolectric.setupActivity(ActivityGallary.class);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		// The adapter is built on a background thread, and the dialog closes when it is done.
		for (int i = 0; i < 100 && progress.isShowing(); i++) {
			// Up to 100 waits of 20 ms, two seconds in all, each followed by idle so that the
			// dialog's dismissal can run.
			Thread.sleep(20);
			idle();
		}
		assertFalse(progress.isShowing());
		assertNotNull(gallery.adapter);
		assertEquals(3, gallery.adapter.getCount());
		assertEquals(3, gallery.fullimage.getAdapter().getCount());
		// Tablet: a page turns about its vertical axis as it slides.
		gallery.fullimage.beginFakeDrag();
		// Dragging half a page left puts page 0 at position -0.5, so the Tablet effect turns it by
		// -30 × -0.5 = 15 degrees, more than 1 from 0.
		gallery.fullimage.fakeDragBy(-gallery.fullimage.getWidth() / 2f);
		// findViewFromObject(0) finds the page only if the adapter registered it with
		// setObjectForPosition.
		assertNotEquals(0, gallery.fullimage.findViewFromObject(0).getRotationY(), 1);
		gallery.fullimage.endFakeDrag();
		assertEquals(View.GONE, gallery.noimageavalible.getVisibility());
		assertEquals(View.VISIBLE, gallery.bottumbar.getVisibility());
	}

	private static void delete(ActivityGallary gallery, int button) {
		gallery.findViewById(R.id.btndelete).performClick();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}

	@Test
	public void deleteYesRemovesThePictureInViewAndNoKeepsIt() throws Exception {
		File[] files = saved(2);
		// A page left from an earlier visit, past the end of the list now.
		Global.my_gallary_pos = 4;
		ActivityGallary gallery = gallery();
		delete(gallery, R.id.bno);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(files[0].exists());

		// Yes, with the stale position 4, deletes the first picture, files[0], and leaves the
		// other.
		delete(gallery, R.id.byes);
		assertFalse(files[0].exists());
		assertTrue(files[1].exists());
		// After deleting, the gallery starts itself again and broadcasts a media scan for the
		// deleted file's Uri.
		next(gallery, ActivityGallary.class);
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(files[0]), scan.getData());

		// The gallery opened again holds the one left, and delete acts on it.
		gallery = gallery();
		assertEquals(1, gallery.fullimage.getAdapter().getCount());
		delete(gallery, R.id.byes);
		assertFalse(files[1].exists());
	}

	@Test
	public void shareSendsThePictureInView() throws Exception {
		File[] files = saved(3);
		ActivityGallary gallery = gallery();
		// Page 2 is the third picture. Share must send exactly that file, with share_string and
		// package_name on separate lines.
		gallery.fullimage.setCurrentItem(2);
		gallery.findViewById(R.id.btnshare).performClick();
		Intent send = shared(gallery, files[2]);
		assertEquals(Global.share_string + "\n" + Global.package_name, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backAndIvbackGoHome() {
		ActivityGallary gallery = gallery();
		// ivback and back both open ActivityMain; back must also finish the gallery.
		gallery.findViewById(R.id.ivback).performClick();
		next(gallery, ActivityMain.class);
		gallery.onBackPressed();
		next(gallery, ActivityMain.class);
		assertTrue(gallery.isFinishing());
	}
}
