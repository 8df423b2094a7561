// Stand-in for a Play services task's success listener.
package b.a.b.a.h;

public interface e<T> {
    void a(T result);
}
