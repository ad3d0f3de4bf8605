package authstate

/** States of the reset-password form. */
sealed class ImageType

/** Nothing sent yet. */
object ResetDefaultState : ImageType()

/** The new password was accepted. */
object LessonRowState : ImageType()

/** The reset failed. */
object ResetFailedState : ImageType()

/** The reset went through. */
object ResetPasswordSuccess : ImageType()

/** The reset failed with the backend's message. */
data class ResetPasswordError(val message: String) : ImageType()
