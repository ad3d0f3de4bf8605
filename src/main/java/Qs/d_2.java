// The app's own type under the shrunk name Qs.d_2 (the name tables: own or unknown): app.di5.RippleIndicatorFactory
// resolves it from Koin to build an Rr.a_2; nothing in the tree uses any member of it.
package Qs;

public interface d_2 {
}
