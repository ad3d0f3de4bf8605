package app.lorrazo

/**
 * Which header layout a unit header shows: UP for the header layout, DOWN for the alternate one
 * that the next-unit animation ends on.
 */
enum class Direction {
    UP,
    DOWN
}
