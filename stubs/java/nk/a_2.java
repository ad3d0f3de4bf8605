// Stand-in for an internal class of a Google (Firebase/Play services) library under its shrunk name nk.a_2, which
// the name tables don't identify and no registry serves under this name: a task run in two steps, u() and then t().
package nk;

public interface a_2 {
    /** The first step. */
    void u();

    /** The second step, run after u(). */
    void t();
}
