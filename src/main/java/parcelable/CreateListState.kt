package parcelable

/**
 * State of the create or edit list form: whether its save action may run.
 */
sealed class CreateListState

/** Nothing typed yet. */
object InitialCreateListState : CreateListState()

/** The name is empty or unchanged, so there is nothing to save. */
object SaveDisabled : CreateListState()

/** The name is valid and differs from the saved one. */
object SaveEnabled : CreateListState()

/** The name is longer than the allowed 65 characters. */
object NameTooLong : CreateListState()
