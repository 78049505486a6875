/*
 * Checks the exit screen. Exit must send the user to the device home in a new task, broadcast
 * ACTION_CLOSE so that the ActivityMain left behind finishes, and finish itself. Back, cancel and
 * ivback return to ActivityMain. The menu shares the app or opens its links, and an app link opens
 * after a delay.
 */
package com.norvefen.cpf106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class ActivityExitTest extends Screen {

	@Test
	public void exitSendsHomeAndClosesTheScreensLeftBehind() {
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		ActivityExit exit = Robolectric.setupActivity(ActivityExit.class);
		exit.findViewById(R.id.btnexit).performClick();
		Intent home = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// The flags must be exactly NEW_TASK and nothing more.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("ACTION_CLOSE", broadcasts.get(broadcasts.size() - 1).getAction());
		assertTrue(exit.isFinishing());
		// ActivityMain's receiver runs only once the queued broadcast is delivered.
		idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void cancelIvbackAndBackGoHome() {
		ActivityExit exit = Robolectric.setupActivity(ActivityExit.class);
		exit.findViewById(R.id.ivback).performClick();
		// ivback opens home with no flags and leaves this screen open. Cancel and back clear the
		// stack above home and finish this screen.
		assertEquals(0, next(exit, ActivityMain.class).getFlags());
		assertFalse(exit.isFinishing());
		exit.findViewById(R.id.btncancel).performClick();
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next(exit, ActivityMain.class).getFlags());
		assertTrue(exit.isFinishing());

		exit = Robolectric.setupActivity(ActivityExit.class);
		exit.onBackPressed();
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next(exit, ActivityMain.class).getFlags());
		assertTrue(exit.isFinishing());
	}

	@Test
	public void theMenuSharesTheAppAndOpensItsLinks() {
		ActivityExit exit = Robolectric.setupActivity(ActivityExit.class);
		// The menu items in order are share, then the package, account and policy links. null
		// marks the share, whose text joins share_string and package_name with no separator.
		String[] links = {null, Global.package_name, Global.account_string, Global.policy_link};
		for (int item = 0; item < links.length; item++) {
			exit.findViewById(R.id.ivmianhome).performClick();
			AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(4, menu.getListView().getCount());
			shadowOf(menu).clickOnItem(item);
			Intent intent = shadowOf(exit).getNextStartedActivity();
			if (links[item] == null) {
				assertEquals(Intent.ACTION_SEND, intent.getAction());
				assertEquals(Global.share_string + Global.package_name, intent.getStringExtra(Intent.EXTRA_TEXT));
			} else {
				assertEquals(Intent.ACTION_VIEW, intent.getAction());
				assertEquals(links[item], intent.getDataString());
			}
		}
	}

	@Test
	public void anAppLinkOpensAfterASecondUnderItsScrollingTitle() throws Exception {
		ActivityExit exit = Robolectric.setupActivity(ActivityExit.class);
		TextView title = exit.findViewById(R.id.adSeven);
		assertEquals(exit.getString(R.string.App7), title.getText().toString());
		assertEquals(TextUtils.TruncateAt.MARQUEE, title.getEllipsize());
		// A marquee scrolls only while its view is selected.
		assertTrue(title.isSelected());

		exit.findViewById(R.id.AppLink7).performClick();
		// Nothing starts on the tap itself; the loop waits up to 60 × 50 ms, three seconds, for
		// the link.
		assertNull(shadowOf(exit).getNextStartedActivity());
		Intent link = null;
		for (int i = 0; i < 60 && link == null; i++) {
			Thread.sleep(50);
			link = shadowOf(exit).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Global.app_seven, link.getDataString());
	}
}
