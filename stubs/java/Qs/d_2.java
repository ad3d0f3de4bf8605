// Stand-in for a library's shrunk type Qs.d_2, which the name tables don't identify: app.di5.RippleIndicatorFactory
// resolves it from Koin to build an Rr.a_2; nothing in the tree uses any member of it.
package Qs;

public interface d_2 {
}
