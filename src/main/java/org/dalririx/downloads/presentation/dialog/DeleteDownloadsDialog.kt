/*
 * Shows a confirmation dialog for deleting downloads and passes its two button taps to a listener.
 * onCreateDialog sets up the window and lets a touch outside cancel it. onCreateView inflates the
 * layout and builds the binding by hand. onViewCreated wires the clicks through that binding, and
 * onDestroyView clears both the binding and the listener, so the binding can be used only between
 * view creation and destruction.
 */
package org.dalririx.downloads.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import databinding.DeleteDownloadsBinding

import utils.DialogUtils

import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.BasicDialog

internal class DeleteDownloadsDialog : BasicDialog() {
    private var _binding: DeleteDownloadsBinding? = null

    /**
     * Reading this before onCreateView or after onDestroyView, while _binding is null, throws
     * NullBindingException.
     */
    private val binding
        get() = _binding ?: throw NullBindingException

    var listener: DeleteDownloadsListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState).apply {
            DialogUtils.setUp(this)
            setCanceledOnTouchOutside(true)
            return this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.delete_downloads_dialog, container, false)
        // Tracks the id of the view being looked up, reported if it is missing
        var missingId = R.id.cancel_button
        // Each lookup runs only if the previous view was found, and missingId is set to a view's
        // id just before it is looked up, so the first absent view names the error; for example, a
        // missing delete_button stops the chain with missingId = R.id.delete_button.
        val cancelButton = ViewBindings.findChildViewById<TextView>(view, R.id.cancel_button)
        if (cancelButton != null) {
            missingId = R.id.delete_button
            val deleteButton = ViewBindings.findChildViewById<TextView>(view, R.id.delete_button)
            if (deleteButton != null) {
                missingId = R.id.separator
                val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
                if (separator != null) {
                    missingId = R.id.separator2
                    val separator2 = ViewBindings.findChildViewById<View>(view, R.id.separator2)
                    if (separator2 != null) {
                        missingId = R.id.subtitle
                        val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
                        if (subtitle != null) {
                            missingId = R.id.title
                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                            if (title != null) {
                                // The cast requires the layout root to be a ConstraintLayout; any
                                // other root type throws ClassCastException.
                                _binding = DeleteDownloadsBinding(
                                    view as ConstraintLayout,
                                    cancelButton,
                                    deleteButton,
                                    separator,
                                    separator2,
                                    subtitle,
                                    title,
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, and the resource name of that id
        // goes into the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            deleteButton.setOnClickListener {
                // The listener is read at tap time, so it can be assigned after the view exists;
                // while it is null, taps do nothing.
                listener?.onDeleteClick()
            }

            cancelButton.setOnClickListener {
                listener?.onCancelClick()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The listener is cleared along with the views, so a recreated view needs it assigned
        // again.
        _binding = null
        listener = null
    }

    interface DeleteDownloadsListener {
        fun onDeleteClick()
        fun onCancelClick()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
