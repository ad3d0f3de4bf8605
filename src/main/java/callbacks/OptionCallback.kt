package callbacks

import org.dalririx.components.dialogs.MultipleOptionDialog

/**
 * The main option of a confirmation dialog ([kind] 2: confirm reporting a review): runs [action],
 * then closes [dialog].
 */
class OptionCallback(
    private val action: () -> Unit,
    private val kind: Int,
    private val dialog: MultipleOptionDialog,
) : () -> Any? {
    override fun invoke(): Any? {
        action()
        dialog.dismiss()
        return Unit
    }
}
