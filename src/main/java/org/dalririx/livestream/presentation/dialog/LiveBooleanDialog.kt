/*
 * Dialog that asks a yes/no feedback question. Its layout is bound into c_2 in onCreateView, and
 * onViewCreated writes the DIALOG_TITLE argument into a TextView. It also gives three views a
 * BooleanDialogClickListener with codes 0, 1 and 2. The listener is either set by the caller or
 * taken from the parent fragment in onAttach. Cancelling reports onNotNowClicked and then calls
 * handleCancel. newInstance stores the question id in the arguments, and getFeedbackId reads it
 * back.
 */
package org.dalririx.livestream.presentation.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.datepicker.c_2
import dialogutils.DialogUtils
import livedialoglisteners.BooleanDialogClickListener
import app.util.orZero
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.BasicDialog

class LiveBooleanDialog : BasicDialog() {

    /**
     * Non-null only from onCreateView until onDestroyView. getBinding throws outside that span.
     */
    private var binding: c_2? = null
    var listener: LiveBooleanDialogListener? = null

    interface LiveBooleanDialogListener {
        fun onFeedbackAnswered(feedbackId: Long, answer: Boolean)
        fun onNotNowClicked()
    }
    /**
     * Reached through back-press cancellation, since taps outside are turned off in
     * onCreateDialog. The listener is told first, then handleCancel runs.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onNotNowClicked()
        handleCancel("LiveBooleanDialog")
    }

    /** Shown inside a screen, the dialog answers to that screen when no listener was set. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An explicitly set listener wins. as? yields null when there is no parent fragment or the
        // parent does not implement the interface, and then listener callbacks are skipped.
        listener = listener ?: parentFragment as? LiveBooleanDialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps no longer cancel the dialog, so only back cancellation reaches onCancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }


    /**
     * Looks up each required child in turn, and id always holds the last id tried. On failure, the
     * exception names the first missing view. For example, if thumbs_up is absent, id is
     * R.id.thumbs_up when the throw runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.live_boolean_dialog, container, false)
        var id = R.id.layout_stars
        val layoutStars = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (layoutStars != null) {
            id = R.id.not_now
            val notNow = ViewBindings.findChildViewById<TextView>(view, id)
            if (notNow != null) {
                id = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
                if (subtitle != null) {
                    id = R.id.thumbs_down
                    val thumbsDown = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (thumbsDown != null) {
                        id = R.id.thumbs_up
                        val thumbsUp = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (thumbsUp != null) {
                            id = R.id.title
                            val title = ViewBindings.findChildViewById<TextView>(view, id)
                            if (title != null) {
                                id = R.id.view
                                val separator = ViewBindings.findChildViewById<View>(view, id)
                                if (separator != null) {
                                    binding = c_2(view as ConstraintLayout, layoutStars, notNow, subtitle,
                                            thumbsDown, thumbsUp, title, separator)
                                    return getBinding().a()
                                }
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
     * After this, getBinding throws, and listener callbacks stop until a listener is assigned
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window style is applied each time the dialog becomes
        // visible.
        DialogUtils.applyWindowStyle(this)
    }

    private fun getBinding() = binding ?: throw NullBindingException


    /**
     * orEmpty turns a missing title into an empty string. newInstance stores only FEEDBACK_ID, so
     * the title stays empty unless the caller also puts DIALOG_TITLE.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getBinding().h as TextView).text = arguments?.getString("DIALOG_TITLE").orEmpty()
        (getBinding().f as ImageView).setOnClickListener(BooleanDialogClickListener(this, 0))
        (getBinding().g as ImageView).setOnClickListener(BooleanDialogClickListener(this, 1))
        (getBinding().d as TextView).setOnClickListener(BooleanDialogClickListener(this, 2))
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The yes/no question [feedbackId], as the end screen shows it. */
        @JvmStatic
        fun newInstance(feedbackId: Long): LiveBooleanDialog = LiveBooleanDialog().apply {
            // Kept in the arguments Bundle, which the fragment framework restores when it
            // recreates the dialog.
            arguments = Bundle().apply { putLong("FEEDBACK_ID", feedbackId) }
        }

        /**
         * Returns 0 both when arguments is null (through orZero) and when the key is absent
         * (getLong's default). An id of 0 therefore cannot be told apart from no id.
         */
        @JvmStatic
        fun LiveBooleanDialog.getFeedbackId(): Long =
                arguments?.getLong("FEEDBACK_ID").orZero()
    }
}
