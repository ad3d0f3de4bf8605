package authstate

/**
 * State of the reset-password form. Each one-off field is an [Event], so a screen that comes
 * back shows it only once.
 */
data class ImageType(
    val clearInputValue: Event<Boolean>? = null,
    val isLoading: Boolean = false,
    val isResetPasswordCallSuccessfully: Event<Boolean> = Event(null),
    val errorResponseMessage: Event<String>? = null,
    val isPasswordValid: Boolean = false
)

/** A value to show once: [displayContentIfNotHandled] answers it the first time only (null when empty). */
class Event<out T>(private val content: T?) {
    private var handled = false

    fun displayContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}

/** Nothing sent yet. */
val ResetDefaultState: ImageType get() = ImageType()

/** The new password and its repetition are valid. */
val LessonRowState: ImageType get() = ImageType(isPasswordValid = true)

/** The new password or its repetition is not valid. */
val ResetFailedState: ImageType get() = ImageType(isPasswordValid = false)

/** The new password is being sent. */
val ResetLoadingState: ImageType get() = ImageType(isLoading = true)

/** The reset went through: the screen closes. */
val ResetPasswordSuccess: ImageType get() = ImageType(isResetPasswordCallSuccessfully = Event(true))

/** The reset failed with the backend's message; the inputs are emptied. */
fun ResetPasswordError(message: String): ImageType =
    ImageType(clearInputValue = Event(true), errorResponseMessage = Event(message))
