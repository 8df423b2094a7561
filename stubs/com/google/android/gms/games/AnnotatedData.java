// Stand-in for Play Games' answer wrapper: get() is the data, or null.
package com.google.android.gms.games;

public class AnnotatedData<T> {
    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    public T get() {
        return data;
    }
}
