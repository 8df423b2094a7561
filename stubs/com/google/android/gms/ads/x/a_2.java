// Stand-in for the ads library's app event listener type.
package com.google.android.gms.ads.x;

public interface a_2 {
}
