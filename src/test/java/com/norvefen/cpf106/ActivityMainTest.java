/*
 * Checks the home screen against ActivityMain: Start opens the frame chooser, My Work opens the
 * gallery, and back opens ActivityExit while home stays open.
 */
package com.norvefen.cpf106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivityMainTest extends Screen {

	@Test
	public void startOpensTheFrameChooserOnItsFirstFrameAndMyWorkTheGallery() {
		// 7 stands for any frame but the first; Start must put it back to 0.
		Global.frame_pos = 7;
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		main.findViewById(R.id.bstart).performClick();
		next(main, ActivityViewPager.class);
		assertEquals(0, Global.frame_pos);
		main.findViewById(R.id.bmywork).performClick();
		next(main, ActivityGallary.class);
	}

	@Test
	public void backOpensTheExitScreenAndLeavesHomeBehind() {
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		main.onBackPressed();
		next(main, ActivityExit.class);
		assertFalse(main.isFinishing());
	}
}
