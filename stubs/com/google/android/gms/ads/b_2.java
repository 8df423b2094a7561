// Stand-in for the ads library's ad listener type; the stand-in ad manager calls none of its events.
package com.google.android.gms.ads;

public abstract class b_2 {
}
