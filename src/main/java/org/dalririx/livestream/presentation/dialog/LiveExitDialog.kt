/*
 * Dialog that confirms leaving a live session with a leave button and a cancel button. Its layout
 * is bound into DeleteDownloadsBinding. Each button gets an ExitDialogClickListener with its own
 * code. Back presses and taps outside the dialog both cancel it, which reports onExitCancelled.
 * The listener comes only from whoever creates the dialog, since nothing here looks it up from a
 * parent fragment.
 */
package org.dalririx.livestream.presentation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import dialogutils.DialogUtils
import downloadsbinding.DeleteDownloadsBinding
import livedialoglisteners.ExitDialogClickListener
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.BasicDialog

class LiveExitDialog : BasicDialog() {

    private var binding: DeleteDownloadsBinding? = null
    /**
     * Must be assigned by the creator before the dialog is shown. While it is null, cancellation
     * reports to no one.
     */
    var listener: LiveExitDialogListener? = null

    interface LiveExitDialogListener {
        fun onLeaveConfirmed()
        fun onExitCancelled()
    }

    /**
     * Only notifies the listener, and does not call handleCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onExitCancelled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        DialogUtils.removeTitle(dialog)
        // Outside taps cancel the dialog and so reach onCancel and onExitCancelled.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }


    /**
     * Same lookup pattern as the other live dialogs. id tracks the last view tried, so the
     * exception names the first missing one, such as R.id.view2 when only the second separator is
     * absent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.live_exit_dialog, container, false)
        var id = R.id.cancel_button
        val cancelButton = ViewBindings.findChildViewById<TextView>(view, id)
        if (cancelButton != null) {
            id = R.id.leave_button
            val leaveButton = ViewBindings.findChildViewById<TextView>(view, id)
            if (leaveButton != null) {
                id = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
                if (subtitle != null) {
                    id = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, id)
                    if (title != null) {
                        id = R.id.view
                        val separator = ViewBindings.findChildViewById<View>(view, id)
                        if (separator != null) {
                            id = R.id.view2
                            val secondSeparator = ViewBindings.findChildViewById<View>(view, id)
                            if (secondSeparator != null) {
                                binding = DeleteDownloadsBinding(view as ConstraintLayout, cancelButton, leaveButton,
                                        subtitle, title, separator, secondSeparator)
                                return getBinding().root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Clearing the listener here means no exit callback can reach a host after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        listener = null
    }

    private fun getBinding() = binding ?: throw NullBindingException


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().apply {
            // The leave button gets code 0 and the cancel button gets code 1.
            leaveButton.setOnClickListener(ExitDialogClickListener(this@LiveExitDialog, 0))
            cancelButton.setOnClickListener(ExitDialogClickListener(this@LiveExitDialog, 1))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
