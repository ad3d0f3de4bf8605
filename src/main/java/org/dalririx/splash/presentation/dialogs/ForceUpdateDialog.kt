/*
 * A dialog that inflates the force-update layout, checks that each child view it needs is present,
 * and passes a tap on the update button to an optional listener. The host sets `listener`, and
 * `onDetach` clears it, so a host that attaches again must set it again. If any required view is
 * missing, `onViewCreated` throws a NullPointerException naming that view's resource.
 */
package org.dalririx.splash.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import org.dalririx.R
import org.dalririx.components.dialogs.NonCancellableDialog

class ForceUpdateDialog : NonCancellableDialog() {

    /**
     * When null, a tap on the update button does nothing, because the click handler uses a safe
     * call.
     */
    var listener: UpdateListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is discarded. The layout is inflated with attachToRoot false, so
        // the container is only used for layout parameters.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_force_update, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference here keeps the dialog from holding its host after detach.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All views of the layout are required; the first missing one is reported by its resource name
        var missingId = R.id.dialog_force_update_button_update
        // missingId is moved forward before each lookup, so when the chain falls through it still
        // holds the ID that failed. For example, a layout without the subtitle reaches the throw
        // with the subtitle ID.
        val dialogForceUpdateButtonUpdate = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (dialogForceUpdateButtonUpdate != null) {
            missingId = R.id.dialog_force_update_image
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
                missingId = R.id.dialog_force_update_separator
                if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                    missingId = R.id.dialog_force_update_subtitle
                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                        missingId = R.id.dialog_force_update_title
                        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                            // The root of the layout must be a ConstraintLayout
                            view as ConstraintLayout
                            // Only the update button reacts to input, and it just forwards to the
                            // listener.
                            dialogForceUpdateButtonUpdate.setOnClickListener {
                                listener?.onUpdate()
                            }
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    interface UpdateListener {
        fun onUpdate()
    }
}
