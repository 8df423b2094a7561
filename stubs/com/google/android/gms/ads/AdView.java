// Stand-in for the ads SDK's banner view: no ad service is reached; a loaded banner shows "Test ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Test ad");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
