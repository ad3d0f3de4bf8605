/*
 * Singleton Alert case meaning no alert; Discover uses it by default.
 */
package discover2

object NoAlert : Alert()
