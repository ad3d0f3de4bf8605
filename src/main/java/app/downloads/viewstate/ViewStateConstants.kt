/*
 * Declares an empty singleton object with no members in this package.
 */
package app.downloads.viewstate

object ViewStateConstants
