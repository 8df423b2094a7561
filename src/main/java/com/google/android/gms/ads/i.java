package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.dq2;
import com.google.android.gms.internal.ads.jm2;

/**
 * Every method forwards to the dq2 built from the context.
 */
public final class i {
    private final dq2 a;

    public i(Context context) {
        this.a = new dq2(context);
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final Bundle a() {
        return this.a.a();
    }

    public final void a(AdRequest adRequest) {
        this.a.a(adRequest.a());
    }

    /**
     * A listener that is also a jm2 is passed again through the jm2 overload. Null clears both
     * slots. A non-null listener that is not a jm2 leaves the jm2 slot unchanged.
     */
    public final void a(b_2 adListener) {
        this.a.a(adListener);
        if (adListener != null && (adListener instanceof jm2)) {
            this.a.a((jm2) adListener);
        } else if (adListener == null) {
            this.a.a((jm2) null);
        }
    }

    public final void a(String adUnitId) {
        this.a.a(adUnitId);
    }

    public final void b() {
        this.a.b();
    }

    public final void a(com.google.android.gms.ads.x.a_2 appEventListener) {
        this.a.a(appEventListener);
    }

    public final void a(com.google.android.gms.ads.x.d adLoader) {
        this.a.a(adLoader);
    }

    public final void b(boolean isManualImpressionsEnabled) {
        this.a.b(isManualImpressionsEnabled);
    }

    public final void a(boolean enable) {
        this.a.a(enable);
    }
}
