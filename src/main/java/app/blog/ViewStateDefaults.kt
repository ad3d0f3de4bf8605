/*
 * Declares a single object instance of the empty ViewStateBase type.
 */
package app.blog

object ViewStateDefaults : ViewStateBase()
