// Stand-in for Play services' sign-in API: f reads the sign-in result from the sign-in screen's
// answer.
package b.a.b.a.a.a;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public class a_2 {
    public static final a_2 f = new a_2();

    public GoogleSignInResult a(Intent data) {
        return new GoogleSignInResult(data);
    }
}
