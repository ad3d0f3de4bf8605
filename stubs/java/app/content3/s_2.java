// Stand-in for a library's shrunk class app.content3.s_2, which the name tables don't identify: the result object
// an error is mapped to (onErrorReturn), carrying no value.
package app.content3;

public final class s_2 {
}
