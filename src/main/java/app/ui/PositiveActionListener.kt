package app.ui

import android.content.DialogInterface

/**
 * Выполняет действие по нажатию кнопки диалога, затем закрывает диалог
 */
class PositiveActionListener(@JvmField val positiveAction: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // The action runs first; if dialogInterface is null, !! throws only after the action has
        // already happened.
        positiveAction.invoke()
        dialogInterface!!.dismiss()
    }
}
