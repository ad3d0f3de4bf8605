/*
 * Dialog that asks for a rating of one to five stars. Its layout, with five StarView children, is
 * bound in onCreateView. onViewCreated sets the title from the DIALOG_TITLE argument, wires the
 * not-now text to a DialogClickListener, and gives each star a StarClickListener holding this
 * dialog and that star. The listener is set by the caller or taken from the parent fragment in
 * onAttach. Cancelling reports onRatingDismissed and then calls handleCancel. newInstance stores
 * the question id in the arguments.
 */
package org.dalririx.livestream.presentation.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import dialoglisteners.DialogClickListener
import dialogutils.DialogUtils
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.livestream.presentation.customview.StarView
import ratingbinding.LiveRatingDialogBinding
import starlisteners.StarClickListener

class LiveRatingDialog : BasicDialog() {

    /**
     * Non-null only from onCreateView until onDestroyView. getBinding throws NullBindingException
     * outside that span.
     */
    private var binding: LiveRatingDialogBinding? = null
    var listener: LiveRatingDialogListener? = null
    /**
     * Filled in onViewCreated, and reading it earlier throws UninitializedPropertyAccessException.
     * Entries run from star1 to star5, so index i holds star i + 1.
     */
    private lateinit var listOfStars: List<StarView>

    interface LiveRatingDialogListener {
        fun onRatingSubmitted(feedbackId: Long, value: Int)
        fun onRatingDismissed()
    }

    /**
     * Reached through back-press cancellation, since taps outside are turned off. The listener is
     * told before handleCancel runs.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onRatingDismissed()
        handleCancel("LiveRatingDialog")
    }

    /** Shown inside a screen, the dialog answers to that screen when no listener was set. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An explicitly set listener wins. When the parent fragment is missing or does not
        // implement the interface, the listener stays null and callbacks are skipped.
        listener = listener ?: parentFragment as? LiveRatingDialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps no longer cancel the dialog, so only back cancellation reaches onCancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }


    /**
     * Ten children are looked up in order, and id is advanced before each lookup. If star_3 is
     * missing, id equals R.id.star_3 when the throw runs, so the message names that star.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.live_rating_dialog, container, false)
        var id = R.id.layout_stars
        val layoutStars = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (layoutStars != null) {
            id = R.id.not_now
            val notNow = ViewBindings.findChildViewById<TextView>(view, id)
            if (notNow != null) {
                id = R.id.star_1
                val star1 = ViewBindings.findChildViewById<StarView>(view, id)
                if (star1 != null) {
                    id = R.id.star_2
                    val star2 = ViewBindings.findChildViewById<StarView>(view, id)
                    if (star2 != null) {
                        id = R.id.star_3
                        val star3 = ViewBindings.findChildViewById<StarView>(view, id)
                        if (star3 != null) {
                            id = R.id.star_4
                            val star4 = ViewBindings.findChildViewById<StarView>(view, id)
                            if (star4 != null) {
                                id = R.id.star_5
                                val star5 = ViewBindings.findChildViewById<StarView>(view, id)
                                if (star5 != null) {
                                    id = R.id.subtitle
                                    val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (subtitle != null) {
                                        id = R.id.title
                                        val title = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (title != null) {
                                            id = R.id.view
                                            val separator = ViewBindings.findChildViewById<View>(view, id)
                                            if (separator != null) {
                                                binding = LiveRatingDialogBinding(view as ConstraintLayout,
                                                        layoutStars, notNow, star1, star2, star3, star4, star5,
                                                        subtitle, title, separator)
                                                return getBinding().root
                                            }
                                        }
                                    }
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
     * After this, getBinding throws and rating callbacks stop. listOfStars still holds the old
     * star views until the next onViewCreated replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so the window style holds each time the dialog becomes visible.
        DialogUtils.applyWindowStyle(this)
    }

    private fun getBinding() = binding ?: throw NullBindingException

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // orEmpty gives an empty title when DIALOG_TITLE is absent. newInstance stores only
        // FEEDBACK_ID, so a caller must add the title itself.
        getBinding().title.text = arguments?.getString("DIALOG_TITLE").orEmpty()
        listOfStars = listOf(getBinding().star1, getBinding().star2, getBinding().star3,
                getBinding().star4, getBinding().star5)
        // Dismiss button
        getBinding().notNow.setOnClickListener(DialogClickListener(this))
        // Stars
        listOfStars.forEach { star ->
            star.setOnClickListener(StarClickListener(this, star))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The rating question [feedbackId], as the end screen shows it. */
        @JvmStatic
        fun newInstance(feedbackId: Long): LiveRatingDialog = LiveRatingDialog().apply {
            // Kept in the arguments Bundle, which the fragment framework restores when it
            // recreates the dialog.
            arguments = Bundle().apply { putLong("FEEDBACK_ID", feedbackId) }
        }
    }
}
