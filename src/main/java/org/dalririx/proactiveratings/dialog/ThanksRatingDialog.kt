/*
 * Shows a thank-you rating dialog and wires up its three clickable views. onCreateView only
 * inflates the layout. onViewCreated then checks that six child views exist, builds a
 * DialogBinding from three of them and sets their click listeners, throwing if any view is
 * missing. onDetach drops the binding and the listener, so the listener must be set again after
 * each reattach.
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
import bindings.DialogBinding
import app.search.filters.SearchClickHandler
import app.profile.labels.RowClickListener
import wishlist.listeners.ClickHandler
import org.dalririx.R
import org.dalririx.components.dialogs.BasicDialog

class ThanksRatingDialog : BasicDialog() {

    interface DismissListener {
        fun onDismiss()
    }

    private var binding: DialogBinding? = null
    /**
     * Set by the caller and cleared in onDetach.
     */
    var listener: DismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_thanks_rating, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        binding = null
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Look up every required child view; id holds the one reported when a lookup fails
        var id = 2131362109
        val close = ViewBindings.findChildViewById<ImageView>(view, 2131362109)
        if (close != null) {
            id = 2131362500
            // The views at this lookup and the last two lookups are only checked for presence and
            // are not kept in the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362500) != null) {
                id = 2131362798
                val checkTrollpilotDc = ViewBindings.findChildViewById<TextView>(view, 2131362798)
                if (checkTrollpilotDc != null) {
                    id = 2131363003
                    val checkTrollpilotApp = ViewBindings.findChildViewById<TextView>(view, 2131363003)
                    if (checkTrollpilotApp != null) {
                        id = 2131363360
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363360) != null) {
                            id = 2131363472
                            if (ViewBindings.findChildViewById<TextView>(view, 2131363472) != null) {
                                // The cast's result is not used. It only makes setup throw
                                // ClassCastException when the root is not a ConstraintLayout.
                                view as ConstraintLayout
                                binding = DialogBinding(close, checkTrollpilotDc, checkTrollpilotApp, 9)
                                close.setOnClickListener(RowClickListener(this, 4))
                                // Listeners are set through the new binding, with its fields cast
                                // back to TextView.
                                binding?.let { (it.checkTrollpilotDc as TextView).setOnClickListener(SearchClickHandler(this, 3)) }
                                binding?.let { (it.checkTrollpilotApp as TextView).setOnClickListener(ClickHandler(this, 4)) }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The id variable then holds that view's id,
        // which is turned into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
