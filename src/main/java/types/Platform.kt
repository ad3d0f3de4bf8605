/*
 * Holds a single constant, android, whose lowercase name is its string.
 */
package types

enum class Platform {
    android
}
