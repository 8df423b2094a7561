// Stand-in for Play services' precondition checks: a(object, message) refuses a null object.
package com.google.android.gms.common.internal;

public class s {

    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
