/*
 * Singleton case of the sealed RotationMode type, with no members.
 */
package player.rotation

object AutoRotationMode : RotationMode()
