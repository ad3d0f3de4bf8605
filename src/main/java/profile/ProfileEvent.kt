package profile

/** One-off events of the profile screen. */
sealed class ProfileEvent

/** Explain the profile's information in a dialog. */
object ShowInfoDialog : ProfileEvent()

/** Tell the user something in a snackbar. */
object ShowSnackbar : ProfileEvent()
