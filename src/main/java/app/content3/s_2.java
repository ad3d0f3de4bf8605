// The app's own class under the shrunk name app.content3.s_2 (the name tables call it own): the result object
// an error is mapped to (onErrorReturn), carrying no value.
package app.content3;

public final class s_2 {
}
