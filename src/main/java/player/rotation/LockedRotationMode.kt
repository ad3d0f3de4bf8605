package player.rotation

/**
 * Singleton case of the sealed RotationMode type, with no members.
 */
object LockedRotationMode : RotationMode()
