package player.rotation

/**
 * Sealed base with no members, so its object subclasses serve as plain tags.
 */
sealed class RotationMode {
}
