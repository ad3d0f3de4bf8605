/*
 * Shows a bottom sheet holding three required text views and gives each one a click listener.
 * onCreateView inflates the layout, looks up the three views in turn and stores them in binding,
 * or throws if any is absent. onViewCreated runs after it and attaches the listeners through
 * binding. onDestroyView detaches them and then drops binding and editorDialog.
 */
package org.dalririx.community.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.callbacks.CardTokenizeCallback
import app.ui.clicklisteners.ActionClickListener
import app.ui.clicklisteners.SecondaryActionClickListener
import app.ui.clicklisteners.FormActionClickListener
import setup.FragmentSetup
import app.views.ViewLookup

import org.dalririx.community.presentation.view.EditorDialog

class ImagePickerDialog: BottomSheetDialogFragment() {

    /**
     * Non-null only from a successful onCreateView until onDestroyView; while it is null, listener
     * setup and teardown are skipped.
     */
    var binding: CardTokenizeCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FragmentSetup.setUp(this)
        val view = inflater.inflate(2131558544, container, false)
        // Id of the first required child view that could not be found
        var missingId = 2131362000
        val firstText = ViewLookup.findChildViewById(view, 2131362000) as TextView?
        if (firstText != null) {
            // missingId is advanced before each lookup, so when a lookup returns null the thrown
            // message names that view; if only the third lookup fails, it holds 2131362450.
            missingId = 2131362004
            val secondText = ViewLookup.findChildViewById(view, 2131362004) as TextView?
            if (secondText != null) {
                missingId = 2131362450
                val thirdText = ViewLookup.findChildViewById(view, 2131362450) as TextView?
                if (thirdText != null) {
                    // The cast throws ClassCastException if the inflated root is not a
                    // ConstraintLayout.
                    val root = view as ConstraintLayout
                    binding = CardTokenizeCallback(firstText, secondText, thirdText)
                    return root
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        // Listeners are cleared before binding is set to null, because afterwards the views can no
        // longer be reached through it.
        binding?.let { (it.owner as TextView).setOnClickListener(null) }
        binding?.let { (it.callback as TextView).setOnClickListener(null) }
        binding?.let { (it.client as TextView).setOnClickListener(null) }
        editorDialog = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding was filled in onCreateView, so all three calls act; each listener is built with
        // this fragment and 0.
        binding?.let { (it.owner as TextView).setOnClickListener(ActionClickListener(this, 0)) }
        binding?.let { (it.callback as TextView).setOnClickListener(SecondaryActionClickListener(this, 0)) }
        binding?.let { (it.client as TextView).setOnClickListener(FormActionClickListener(this, 0)) }
    }

    var editorDialog: EditorDialog? = null
}
