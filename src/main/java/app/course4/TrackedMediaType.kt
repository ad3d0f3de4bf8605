/*
 * Single-member media type enum mapping IMAGE to a lowercase string.
 */
package app.course4

enum class TrackedMediaType {
    IMAGE;

    fun toTrackingValue(): String {
        return when (this) {
            IMAGE -> "image"
        }
    }
}
