// Stand-in for the AdMob SDK's initialization status (the ad service is not rebuilt).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
