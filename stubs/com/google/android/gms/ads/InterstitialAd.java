/*
 * Stand-in for the ad service's interstitial ad, which no registry here serves. CreditActivity
 * uses it only as the type of a field, so it has no members.
 */
package com.google.android.gms.ads;

/**
 * Empty, unlike the library class, which has methods to load and show the ad.
 */
public class InterstitialAd {
}
