// Stand-in for a Play services task: it is complete when made, succeeds unless it carries an
// exception, and calls each listener at once.
package b.a.b.a.h;

import android.app.Activity;

public class g<T> {
    private final T result;
    private final Exception exception;

    public g(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean e() {
        return exception == null;
    }

    public T b() {
        return result;
    }

    public void a(Activity activity, c<T> listener) {
        listener.a(this);
    }

    public void a(e<T> listener) {
        if (e()) {
            listener.a(result);
        }
    }

    public void a(Activity activity, e<T> listener) {
        a(listener);
    }

    public void a(d listener) {
        if (!e()) {
            listener.a(exception);
        }
    }
}
