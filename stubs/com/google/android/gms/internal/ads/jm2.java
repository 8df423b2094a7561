// Stand-in for the ads library's ad click listener type, which an ad listener may also have.
package com.google.android.gms.internal.ads;

public interface jm2 {
}
