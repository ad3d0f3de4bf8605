/*
 * Abstracts one yes-or-no query: whether automatic screen rotation is enabled.
 */
package player.rotation

interface AutoRotationState {
    fun isAutoRotationEnabled(): Boolean
}
