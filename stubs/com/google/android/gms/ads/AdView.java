// Stand-in for the Google Mobile Ads SDK's AdView (ad service, not rebuilt here): the app only declares one.
package com.google.android.gms.ads;

public class AdView {
}
