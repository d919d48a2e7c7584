// Stand-in for Firebase Crash Reporting (a crash reporting service, not rebuilt here):
// everything goes to the Android log.
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {
    private static final String TAG = "FirebaseCrash";

    private FirebaseCrash() {
    }

    public static void logcat(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "report", throwable);
    }
}
