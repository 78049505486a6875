/*
 * Drives the photo editor in Robolectric and checks it by what the user sees and what it starts.
 * It covers the frame drawn for Global.frame_pos, and the photo under it moved and zoomed through
 * the frame and text. It also covers the gallery pick and crop round trip into Global.bmp, the
 * change-frame question, and the text dialog with its font list and colour picker. The save, share
 * and stream-copy helpers come last. Global fields are set before edit() where a test needs them
 * at start, and read afterwards to see what the screen stored.
 */
package com.norvefen.cpf106;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import eu.janmuller.android.simplecropimage.CropImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import yuku.ambilwarna.R.id;

public class ActivityEditTest extends Screen {

	/**
	 * setupActivity takes the screen through create, start and resume until it is visible, so its
	 * views can be clicked and touched.
	 */
	private ActivityEdit edit() {
		return Robolectric.setupActivity(ActivityEdit.class);
	}

	private SandboxView photo(ActivityEdit edit) {
		RelativeLayout rlchange = edit.findViewById(R.id.rlchange);
		// The photo area must hold exactly one child, and that child must be a SandboxView or the
		// cast fails.
		assertEquals(1, rlchange.getChildCount());
		return (SandboxView) rlchange.getChildAt(0);
	}

	/** A picture as the device's gallery would hand it over. */
	private static Uri picture(int width, int height) throws Exception {
		// Writes a PNG of the given size to a temporary file that is removed when the JVM exits,
		// and hands it over as a file Uri.
		File file = File.createTempFile("picked", ".png");
		file.deleteOnExit();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
		return Uri.fromFile(file);
	}

	/** Picks a picture in the gallery and answers the crop screen's start with its Save. */
	private Intent pickAndCrop(ActivityEdit edit, Uri picture) {
		edit.findViewById(R.id.bgallery).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// The pick must use request code 1, and the crop that follows it code 2.
		assertEquals(1, pick.requestCode);
		shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
		ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		assertEquals(CropImage.class.getName(), crop.intent.getComponent().getClassName());
		// The crop screen must be pointed at the editor's mFileTemp path.
		assertEquals(edit.mFileTemp.getPath(), crop.intent.getStringExtra("image-path"));
		return crop.intent;
	}

	@Test
	public void theChosenFrameIsDrawnOverAnEmptyPhoto() {
		// Positions count from 0, so 3 must show the fourth frame, p4. No photo was picked, yet a
		// SandboxView is still there and draws nothing.
		Global.frame_pos = 3;
		ActivityEdit edit = edit();
		assertEquals(R.drawable.p4, shadowOf(edit.image.getDrawable()).getCreatedFromResId());
		assertNull(Global.bmp);
		photo(edit);
	}

	@Test
	public void thePhotoMovesAndZoomsByTouchThroughTheFrameAndText() {
		Global.bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		ActivityEdit edit = edit();
		// The text sits at the centre, away from (10, 10). That touch is refused by the text layer
		// and reaches the photo below it.
		edit.AddText("Hi", 0);
		View picture = edit.findViewById(R.id.saveLayout);
		float[] before = new float[9], after = new float[9];
		photo(edit).matrix.getValues(before);
		touch(picture, MotionEvent.ACTION_DOWN, 10, 10);
		touch(picture, MotionEvent.ACTION_MOVE, 30, 15);
		photo(edit).matrix.getValues(after);
		// Matrix values 2 and 5 are the x and y translation: the finger moved 20 right and 5 down.
		assertEquals(before[2] + 20, after[2], 0.01);
		assertEquals(before[5] + 5, after[5], 0.01);
		// A second pointer at index 1 goes down 20 px from the first. Moving it to 40 px gives a
		// scale of 40 / 20 = 2. Both pointers stay at y 15, so there is no turn, and value 0, the
		// x scale, doubles.
		touch(picture, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30, 15, 50, 15);
		touch(picture, MotionEvent.ACTION_MOVE, 30, 15, 70, 15);
		photo(edit).matrix.getValues(after);
		assertEquals(before[0] * 2, after[0], 0.01);
	}

	@Test
	public void aPickedPhotoIsCroppedAndShownUnderTheFrame() throws Exception {
		ActivityEdit edit = edit();
		// A 120 by 80 picture must come back from the crop's Save as 120 by 80 in Global.bmp.
		Intent crop = pickAndCrop(edit, picture(120, 80));
		CropImage cropper = Robolectric.buildActivity(CropImage.class, crop).setup().get();
		clickButton(cropper, "Save");
		assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
		shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
		assertNotNull(Global.bmp);
		assertEquals(120, Global.bmp.getWidth());
		assertEquals(80, Global.bmp.getHeight());
	}

	@Test
	public void aCancelledPickOrCropOrACropWithoutPathChangesNothing() throws Exception {
		ActivityEdit edit = edit();
		edit.findViewById(R.id.bgallery).performClick();
		Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
		// A cancelled pick must start no crop.
		shadowOf(edit).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(edit).getNextStartedActivityForResult());

		Intent crop = pickAndCrop(edit, picture(50, 50));
		View shown = photo(edit);
		// A cancelled crop, and an OK crop whose intent carries nothing, must both leave
		// Global.bmp empty and keep the same photo view.
		shadowOf(edit).receiveResult(crop, Activity.RESULT_CANCELED, null);
		shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());
		assertNull(Global.bmp);
		assertSame(shown, photo(edit));
	}

	@Test
	public void changeFrameAsksFirstAndYesOpensTheChooserOnItsFirstFrame() {
		// 5 stands for any frame but the first. No must close the question and keep it; Yes must
		// open the chooser and put it back to 0.
		Global.frame_pos = 5;
		ActivityEdit edit = edit();
		edit.findViewById(R.id.bframe).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(edit).getNextStartedActivity());
		assertEquals(5, Global.frame_pos);

		edit.findViewById(R.id.bframe).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		next(edit, ActivityViewPager.class);
		assertEquals(0, Global.frame_pos);
	}

	/** Opens the text dialog, types the text and taps the font at pos. */
	private Dialog addText(ActivityEdit edit, String text, int pos) {
		edit.findViewById(R.id.btext).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edtText)).setText(text);
		ListView list = dialog.findViewById(R.id.list);
		// The row view comes from the adapter, so the click carries a real row; the dialog must
		// close after any font tap.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
		assertFalse(dialog.isShowing());
		return dialog;
	}

	@Test
	public void aFontTapPutsTheTextOverThePictureWhereItMovesAndScalesByTouch() {
		ActivityEdit edit = edit();
		addText(edit, "Hello", 2);
		assertEquals(1, edit.photosorter.images.size());
		Photo_SorterView.TextImage text = edit.photosorter.images.get(0);
		assertEquals(edit.photosorter.getWidth() / 2f, text.x, 0.01);
		View picture = edit.findViewById(R.id.saveLayout);
		// A touch on the text's centre must be taken by the text layer, which returns true, rather
		// than passed to the photo.
		assertTrue(touch(picture, MotionEvent.ACTION_DOWN, text.x, text.y));
		touch(picture, MotionEvent.ACTION_MOVE, text.x + 7, text.y - 3);
		assertEquals(edit.photosorter.getWidth() / 2f + 7, text.x, 0.01);
		// A second finger 10 px away, then 30 px away: three times the size.
		touch(picture, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), text.x, text.y, text.x + 10, text.y);
		touch(picture, MotionEvent.ACTION_MOVE, text.x, text.y, text.x + 30, text.y);
		assertEquals(3, text.scale, 0.01);
	}

	@Test
	public void theFontListShowsEveryFontInItsOrderAndEmptyTextAddsNothing() {
		ActivityEdit edit = edit();
		// Empty text with font 0 must still close the dialog but add no picture.
		Dialog dialog = addText(edit, "", 0);
		ListView list = dialog.findViewById(R.id.list);
		assertEquals(edit.font.length, list.getAdapter().getCount());
		for (int i = 0; i < edit.font.length; i++) {
			assertEquals(edit.font[i], list.getAdapter().getItem(i));
			list.getAdapter().getView(i, null, list);
		}
		assertTrue(edit.photosorter.images.isEmpty());
	}

	@Test
	public void theColourPickersOkSetsTheTextColourAndItsCancelDoesNot() {
		ActivityEdit edit = edit();
		edit.findViewById(R.id.btext).performClick();
		Dialog text = ShadowDialog.getLatestDialog();
		// Each time the top right of the square is touched: the hue at full saturation and brightness, red.
		int[][] buttonAndColour = {{DialogInterface.BUTTON_NEGATIVE, Color.WHITE}, {DialogInterface.BUTTON_POSITIVE, Color.RED}};
		// No comes first, so the colour it leaves must still be the starting white. Yes must then
		// set red on both the stored colour and the text field.
		for (int[] step : buttonAndColour) {
			text.findViewById(R.id.bcolor).performClick();
			idle();
			AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
			View square = picker.findViewById(id.ambilwarna_viewSatBri);
			touch(square, MotionEvent.ACTION_DOWN, square.getWidth(), 0);
			picker.getButton(step[0]).performClick();
			idle();
			assertEquals(step[1], edit.textColor);
			assertEquals(step[1], ((EditText) text.findViewById(R.id.edtText)).getCurrentTextColor());
		}
	}

	@Test
	public void removeTextTakesTheTextOff() {
		ActivityEdit edit = edit();
		edit.AddText("one", 0);
		edit.AddText("two", 1);
		edit.findViewById(R.id.btextremove).performClick();
		assertTrue(edit.photosorter.images.isEmpty());
	}

	@Test
	public void saveWritesTheShownPictureAsANewPngEachTime() throws Exception {
		ActivityEdit edit = edit();
		edit.findViewById(R.id.bsave).performClick();
		assertEquals("Image saved successfully.", ShadowToast.getTextOfLatestToast());
		// The main clock moves on 5 ms between the two saves, and the saves must give two separate
		// files.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		edit.findViewById(R.id.bsave).performClick();
		File[] saved = SAVED.listFiles();
		assertEquals(2, saved.length);
		for (File file : saved) {
			assertTrue(file.getName().matches("Couple Photo Frames\\d+\\.jpg"));
			byte[] data = Files.readAllBytes(file.toPath());
			// The files end in .jpg, but their bytes must open with the PNG signature.
			assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(data, 4));
		}
	}

	@Test
	public void shareWritesTheSameFileEachTimeAndSendsIt() throws Exception {
		ActivityEdit edit = edit();
		// Two shares must overwrite one file under a fixed name rather than add a second.
		edit.findViewById(R.id.bshare).performClick();
		edit.findViewById(R.id.bshare).performClick();
		File file = new File(SHARED, "2131558448.jpg");
		assertEquals(1, SHARED.listFiles().length);
		assertTrue(file.length() > 0);
		Intent send = shared(edit, file);
		// The sent text is share_string, a blank line, then package_name.
		assertEquals(Global.share_string + "\n\n" + Global.package_name, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyStreamCopiesAStreamLongerThanItsBufferExactly() throws Exception {
		// 2500 bytes, seeded so that each run copies the same data; the copy must match byte for
		// byte.
		byte[] data = new byte[2500];
		new Random(1).nextBytes(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ActivityEdit.copyStream(new ByteArrayInputStream(data), out);
		assertArrayEquals(data, out.toByteArray());
	}

	private static void clickButton(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// Exactly one view in the window may show the text, so the click cannot land on the wrong
		// button.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
		found.get(0).performClick();
	}
}
