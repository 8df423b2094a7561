// Stand-in for a Play services task's completion listener.
package b.a.b.a.h;

public interface c<T> {
    void a(g<T> task);
}
