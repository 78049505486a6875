/*
 * Converts dp to pixels with the display density from the resources, e.g. 10 dp at density 2.0
 * gives 20 px, with any fraction dropped by the cast.
 */
package com.norvefen.cpf106;

import android.content.res.Resources;
import android.util.TypedValue;

public class Util {

	public static int dpToPx(Resources res, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
	}
}
