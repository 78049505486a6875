// Stand-in for the ad service's full-screen ad: no ad network is reached here, so none ever loads
// and callers take their no-ad path.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	/** Nothing loads without an ad network. */
	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	/** Shows nothing, since nothing is loaded. */
	public void show() {
	}
}
