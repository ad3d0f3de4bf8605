/*
 * Dismisses the dialog whatever the kind, since every branch makes the same call, and returns that
 * call's result.
 */
package app.callbacks2

import kotlin.jvm.internal.Lambda
import org.dalririx.components.dialogs.MultipleOptionDialog

class DismissDialogLambda(val dialog: MultipleOptionDialog, val kind: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
