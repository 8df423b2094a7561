/*
 * Wraps one dq2 instance, created from the given context in the constructor, and passes each call
 * straight through to it with the same arguments, returning its Bundle from a(). Only the listener
 * setter does more: after the plain call it passes the listener again as a jm2 when it is one, or
 * null as a jm2 when the listener is null; any other listener gets no second call.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.dq2;
import com.google.android.gms.internal.ads.jm2;

public final class i {
    private final dq2 adManager;

    public i(Context context) {
        this.adManager = new dq2(context);
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final Bundle a() {
        return this.adManager.a();
    }

    public final void a(AdRequest adRequest) {
        this.adManager.a(adRequest.a());
    }

    public final void a(b_2 adListener) {
        this.adManager.a(adListener);
        if (adListener != null && (adListener instanceof jm2)) {
            this.adManager.a((jm2) adListener);
        } else if (adListener == null) {
            this.adManager.a((jm2) null);
        }
    }

    public final void a(String adUnitId) {
        this.adManager.a(adUnitId);
    }

    public final void b() {
        this.adManager.b();
    }

    public final void a(com.google.android.gms.ads.x.a_2 appEventListener) {
        this.adManager.a(appEventListener);
    }

    public final void a(com.google.android.gms.ads.x.d adLoader) {
        this.adManager.a(adLoader);
    }

    public final void b(boolean isManualImpressionsEnabled) {
        this.adManager.b(isManualImpressionsEnabled);
    }

    public final void a(boolean enable) {
        this.adManager.a(enable);
    }
}
