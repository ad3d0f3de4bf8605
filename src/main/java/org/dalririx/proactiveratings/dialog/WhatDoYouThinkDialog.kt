/*
 * Shows a dialog with two answer views and a close icon, and records when it goes away.
 * onViewCreated checks that six child views exist, keeps the two answers and the close icon in a
 * TrackingCallback and sets their click listeners, throwing if any view is missing. onDetach
 * stores the current time in the injected RatingStore, then drops the binding and the listener.
 */
package org.dalririx.proactiveratings.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.callbacks.TrackingCallback
import app.ui.clicklisteners.ActionClickListener
import app.ui.clicklisteners.FormActionClickListener
import app.ui.clicklisteners.SecondaryActionClickListener
import org.dalririx.R
import org.dalririx.components.dialogs.BasicDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.storage4.RatingStore

class WhatDoYouThinkDialog : BasicDialog(), KoinComponent {

    interface AnswerListener {
        fun onYes()

        fun onNo()
    }

    /**
     * Koin injects this lazily on first use, which in this class is onDetach.
     */
    private val ratingStore: RatingStore by inject()
    private var binding: TrackingCallback? = null
    var listener: AnswerListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_what_do_you_think, container, false)
    }

    override fun onDetach() {
        // Runs on every detach, whichever answer was tapped or none, so RATING_MILLIS holds the
        // epoch milliseconds when the dialog last went away.
        ratingStore.storage.putLong(System.currentTimeMillis(), "RATING_MILLIS")
        super.onDetach()
        binding = null
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Look up every required child view; id holds the one reported when a lookup fails
        var id = 2131362001
        val firstAnswer = ViewBindings.findChildViewById<TextView>(view, 2131362001)
        if (firstAnswer != null) {
            id = 2131362109
            val close = ViewBindings.findChildViewById<ImageView>(view, 2131362109)
            if (close != null) {
                id = 2131362500
                // This lookup and the last two lookups only check that the view exists; the view
                // is not kept.
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362500) != null) {
                    id = 2131362623
                    val secondAnswer = ViewBindings.findChildViewById<TextView>(view, 2131362623)
                    if (secondAnswer != null) {
                        id = 2131363360
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363360) != null) {
                            id = 2131363472
                            if (ViewBindings.findChildViewById<TextView>(view, 2131363472) != null) {
                                // The cast's result is unused. It only fails setup with
                                // ClassCastException if the root is another layout type.
                                view as ConstraintLayout
                                binding = TrackingCallback(firstAnswer, close, secondAnswer)
                                close.setOnClickListener(ActionClickListener(this, 4))
                                // The binding's payload and tracker fields are cast to TextView so
                                // their click listeners can be attached.
                                binding?.let { (it.payload as TextView).setOnClickListener(FormActionClickListener(this, 5)) }
                                binding?.let { (it.tracker as TextView).setOnClickListener(SecondaryActionClickListener(this, 3)) }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, naming the view id stored just before it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
