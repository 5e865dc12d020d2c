/*
 * Stand-in for the ad service's listener, which no registry here serves: just the four callbacks
 * CreditActivity overrides. Nothing loads ads here, so nothing calls them.
 */
package com.google.android.gms.ads;

/**
 * Has only these four empty callbacks, whereas the library's AdListener also declares others, such
 * as onAdClicked.
 */
public abstract class AdListener {
	
	public void onAdLoaded() {
	}
	
	public void onAdFailedToLoad(int _errorCode) {
	}
	
	public void onAdOpened() {
	}
	
	public void onAdClosed() {
	}
}
