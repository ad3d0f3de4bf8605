/*
 * Declares an empty class with no members, state or behaviour.
 */
package courses.filters

class PlaceholderHelper
