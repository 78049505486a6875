/*
 * Tests that drive the image pager screen through Robolectric, each starting from the state that
 * Screen resets before every test (Global.a and Global.frame_pos at 0, storage mounted). They
 * check the page count and first background, that the chosen page is recorded for the editor, that
 * both back routes open the main screen, and how the help panel toggles.
 */
package com.norvefen.cpf106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivityViewPagerTest extends Screen {

	@Test
	public void thePageInViewIsTheFrameThatApplyOpensTheEditorWith() {
		ActivityViewPager pager = Robolectric.setupActivity(ActivityViewPager.class);
		// Eighteen pages are expected; the first page's background must come from drawable p1.
		assertEquals(18, pager.mJazzy.getAdapter().getCount());
		assertEquals(R.drawable.p1, shadowOf(pager.mJazzy.findViewFromObject(0).getBackground()).getCreatedFromResId());
		// Standard: the pages slide plainly.
		pager.mJazzy.beginFakeDrag();
		// A leftward drag of half the width; a rotation of 0 shows no 3D transition is applied.
		pager.mJazzy.fakeDragBy(-pager.mJazzy.getWidth() / 2f);
		assertEquals(0, pager.mJazzy.findViewFromObject(0).getRotationY(), 0);
		pager.mJazzy.endFakeDrag();
		pager.mJazzy.setCurrentItem(4);
		// Selecting page 4 must update Global.frame_pos, which the editor reads.
		assertEquals(4, Global.frame_pos);
		pager.findViewById(R.id.bapply).performClick();
		Intent edit = next(pager, ActivityEdit.class);
		// The editor must start with FLAG_ACTIVITY_CLEAR_TOP, and the pager finishes itself.
		assertTrue((edit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(pager.isFinishing());
	}

	@Test
	public void backAndIvbackGoHome() {
		ActivityViewPager pager = Robolectric.setupActivity(ActivityViewPager.class);
		pager.findViewById(R.id.ivback).performClick();
		next(pager, ActivityMain.class);
		// The system back press takes the same route as the ivback button.
		pager.onBackPressed();
		next(pager, ActivityMain.class);
		assertTrue(pager.isFinishing());
	}

	@Test
	public void helpTogglesByGlobalAAndATapOnItHidesIt() {
		ActivityViewPager pager = Robolectric.setupActivity(ActivityViewPager.class);
		View help = pager.findViewById(R.id.bhelp), toggle = pager.findViewById(R.id.bviewhelp);
		assertEquals(View.VISIBLE, help.getVisibility());
		// Global.a starts at 0: the first tap keeps help visible and sets a to 1, and the second
		// hides it and sets a back to 0.
		toggle.performClick();
		assertEquals(View.VISIBLE, help.getVisibility());
		assertEquals(1, Global.a);
		toggle.performClick();
		assertEquals(View.GONE, help.getVisibility());
		assertEquals(0, Global.a);
		toggle.performClick();
		// With a at 1 after the third tap, tapping the help view itself hides it and clears a.
		help.performClick();
		assertEquals(View.GONE, help.getVisibility());
		assertEquals(0, Global.a);
	}
}
