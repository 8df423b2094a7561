// Stand-in for the ads SDK's ad request: a() is the request data that the ad manager takes.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private final Bundle data = new Bundle();

    public Bundle a() {
        return data;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
