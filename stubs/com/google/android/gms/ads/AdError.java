// Stand-in for the AdMob SDK's error (the ad service is not rebuilt).
package com.google.android.gms.ads;

public class AdError {
}
