/*
 * Declares an empty abstract base type with no members of its own.
 */
package app.blog

abstract class ViewStateBase
