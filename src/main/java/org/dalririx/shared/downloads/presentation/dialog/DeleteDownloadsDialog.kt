/*
 * Asks the user to confirm deleting downloads, in a dialog that a touch outside closes.
 * onCreateView inflates and checks the layout into binding. onViewCreated wires two of its views
 * so that each click dismisses the dialog, then reports confirm or cancel to listener.
 * onDestroyView drops both binding and listener, so a later view gets callbacks only if the
 * listener is set again.
 */
package org.dalririx.shared.downloads.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ActionSheetItemHandler
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.BasicDialog
import listeners.applyDialogAnimation
import util.ViewUtils

class DeleteDownloadsDialog : BasicDialog() {

    /**
     * Read at click time; while it is null, clicks only dismiss.
     */
    var listener: DeleteDownloadsListener? = null

    /** The listener under the name the lesson downloads screen sets it by. */
    var _listener: DeleteDownloadsListener?
        get() = listener
        set(value) {
            listener = value
        }
    /**
     * Holds the views from onCreateView until onDestroyView and is null outside that span.
     */
    private var binding: ActionSheetItemHandler? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        applyDialogAnimation(dialog)
        // No code here tells listener about a cancel made by touching outside.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binds the layout, reporting the first required view that is missing
        val view = inflater.inflate(2131558479, container, false)
        // missingId tracks the ID being checked, so the exception names the first of the six that
        // is missing. The last two are checked but not kept in the binding.
        var missingId = 2131362003
        val firstText = ViewUtils.findChildViewById<TextView>(view, 2131362003)
        if (firstText != null) {
            missingId = 2131362240
            val secondText = ViewUtils.findChildViewById<TextView>(view, 2131362240)
            if (secondText != null) {
                missingId = 2131363258
                val firstView = ViewUtils.findChildViewById<View>(view, 2131363258)
                if (firstView != null) {
                    missingId = 2131363259
                    val secondView = ViewUtils.findChildViewById<View>(view, 2131363259)
                    if (secondView != null) {
                        missingId = 2131363360
                        if (ViewUtils.findChildViewById<TextView>(view, 2131363360) != null) {
                            missingId = 2131363472
                            if (ViewUtils.findChildViewById<TextView>(view, 2131363472) != null) {
                                val root = view as ConstraintLayout
                                binding = ActionSheetItemHandler(root, firstText, secondText, firstView, secondView)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // For example, if both text views exist but the third view does not, missingId was just
        // set to the third ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Drops the view references once the view is gone. The listener is cleared too, so it must
        // be set again for a recreated view.
        binding = null
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding ?: throw NullBindingException).import1.setOnClickListener {
            // Dismisses before notifying, so the callback runs while the dialog is already
            // closing. The safe call skips it whenever listener is null.
            dismiss()
            listener?.onConfirm()
        }
        (binding ?: throw NullBindingException).canon.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }

    interface DeleteDownloadsListener {
        fun onConfirm()
        fun onCancel()
    }
}
