package dialogactions

/** Actions of the profile screen's dialogs. */
object ProfileDialogActions {
    /** The dialog's button only closes it: nothing else happens. */
    val dismiss: () -> Unit = {}
}
