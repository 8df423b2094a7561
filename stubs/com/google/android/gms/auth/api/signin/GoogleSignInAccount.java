// Stand-in for a signed-in account: the player that a sign-in result names.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
