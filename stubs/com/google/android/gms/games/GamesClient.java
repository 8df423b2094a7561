// Stand-in for the Play Games client: it names the view for its pop-ups, which the stand-in never
// shows.
package com.google.android.gms.games;

import android.view.View;

public class GamesClient {

    public void setViewForPopups(View view) {
    }
}
