/*
 * Declares an empty class whose only member is an empty companion object.
 */
package app.presentation.util

class EnumSwitchMaps {
    companion object
}
