/*
 * Non-cancellable dialog that reports a fatal error. Its single leave button is wired to a
 * DialogClickListener. The layout is bound in onCreateView, and the click listener is attached in
 * onViewCreated. Binding and listener are cleared in onDestroyView. The listener must be assigned
 * by whoever shows the dialog.
 */
package org.dalririx.livestream.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import dialoglisteners.DialogClickListener
import fatalerrorbinding.LiveFatalErrorDialogBinding
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.NonCancellableDialog

class LiveFatalErrorDialog : NonCancellableDialog() {

    /**
     * Set in onCreateView and cleared in onDestroyView. onViewCreated throws NullBindingException
     * if it is null.
     */
    private var binding: LiveFatalErrorDialogBinding? = null
    var listener: LiveFatalErrorDialogListener? = null

    interface LiveFatalErrorDialogListener {
        fun onFatalErrorDismissed()
    }

    /**
     * Children are checked in the order leave_button, subtitle, title, view. The exception names
     * the first one that is missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.live_fatal_error_dialog, container, false)
        var id = R.id.leave_button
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
                        // also stores the new binding before its root is returned, so
                        // onViewCreated can read it.
                        return LiveFatalErrorDialogBinding(view as ConstraintLayout, leaveButton, subtitle, title,
                                separator).also { binding = it }.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        listener = null
    }

    /**
     * Only the leave button gets a click handler. The dialog's base class is NonCancellableDialog,
     * so this button is the exit it offers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding ?: throw NullBindingException).leaveButton.setOnClickListener(DialogClickListener(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
