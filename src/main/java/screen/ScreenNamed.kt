/*
 * A contract for anything that exposes a screen name as a string.
 */
package screen

interface ScreenNamed {
    val screenName: String
}
