/*
 * A class with no members and an empty companion object.
 */
package app.sections

class EmptyHolder {
    companion object
}
