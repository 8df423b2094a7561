// Stand-in for the ads library's error log: it hands on to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class co {

    public static void b(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
