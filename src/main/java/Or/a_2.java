// The app's own interface under the shrunk name Or.a_2, which the name tables call own: app.di5.appModule
// registers the Or.c_2 single under this type; nothing in the tree uses any member of it.
package Or;

public interface a_2 {
}
