/*
 * Declares a class with no members, state or behaviour.
 */
package app.content2

class EmptyHolder
