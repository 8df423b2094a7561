// Stand-in for the ads library's wrapper that hands p's video lifecycle callbacks to the controller.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.p;

public class fr2 {
    private final p.a_2 callbacks;

    public fr2(p.a_2 callbacks) {
        this.callbacks = callbacks;
    }
}
