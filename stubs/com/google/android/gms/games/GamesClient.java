// Stand-in for the Play Games client: a(View) names the view for its pop-ups, which the stand-in
// never shows.
package com.google.android.gms.games;

import android.view.View;

public class GamesClient {

    public void a(View view) {
    }
}
