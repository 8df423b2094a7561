// Stand-in for the ads service's interstitial ad manager: it takes what i hands it, and loads and
// shows no ad.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.b_2;

public class dq2 {
    private final Bundle metadata = new Bundle();

    public dq2(Context context) {
    }

    public Bundle a() {
        return metadata;
    }

    public void a(Bundle requestData) {
    }

    public void a(b_2 adListener) {
    }

    public void a(jm2 clickListener) {
    }

    public void a(String adUnitId) {
    }

    public void a(com.google.android.gms.ads.x.a_2 appEventListener) {
    }

    public void a(com.google.android.gms.ads.x.d adLoader) {
    }

    public void a(boolean enable) {
    }

    public void b(boolean isManualImpressionsEnabled) {
    }

    public void b() {
    }
}
