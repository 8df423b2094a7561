// Stand-in for Play Games' answer wrapper: a() is the data, or null.
package com.google.android.gms.games;

public class AnnotatedData<T> {
    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    public T a() {
        return data;
    }
}
