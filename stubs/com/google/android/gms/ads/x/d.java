// Stand-in for the ads library's listener type that i hands on as its ad loader.
package com.google.android.gms.ads.x;

public interface d {
}
