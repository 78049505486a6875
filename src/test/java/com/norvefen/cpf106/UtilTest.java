/*
 * Checks the dp-to-pixel conversion against a fixed screen density.
 */
package com.norvefen.cpf106;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Test
	@Config(qualifiers = "hdpi")
	public void dpToPxScalesByTheDensity() {
		// At hdpi the density is 1.5, so 10 dp gives 15 px.
		assertEquals(15, Util.dpToPx(RuntimeEnvironment.getApplication().getResources(), 10));
	}
}
