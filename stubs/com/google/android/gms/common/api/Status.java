// Stand-in for a Play services status: l0() is its message, or null.
package com.google.android.gms.common.api;

public class Status {
    private final String message;

    public Status(String message) {
        this.message = message;
    }

    public String l0() {
        return message;
    }
}
