/*
 * Empty singleton object with no members.
 */
package app.viewstate2

object ViewStateFactory
