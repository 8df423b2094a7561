// Stand-in for a Play services task's failure listener.
package b.a.b.a.h;

public interface d {
    void a(Exception exception);
}
