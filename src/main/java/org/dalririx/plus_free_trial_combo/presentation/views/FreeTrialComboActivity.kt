/*
 * Inflates a fixed layout, checks that its one required TextView exists and sets the layout as the
 * screen's content. It throws a NullPointerException naming the resource if the TextView is
 * missing. The Koin view model is touched only to create it; no state is observed here.
 */
package org.dalririx.plus_free_trial_combo.presentation.views

import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.downloads4.CourseDownloadHelper
import org.dalririx.base.presentation.activity.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FreeTrialComboActivity : BaseActivity() {

    /**
     * This lazy delegate creates nothing until the property is first read, and that happens at the
     * end of onCreate.
     */
    private val viewModel: CourseDownloadHelper by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent and is not attached; setContentView attaches it
        // below.
        val view = layoutInflater.inflate(2131558430, null, false)
        if (ViewBindings.findChildViewById<TextView>(view, 2131362624) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362624))
        }
        // The cast assumes that the layout's root is a ConstraintLayout; any other root throws a
        // ClassCastException.
        setContentView(view as ConstraintLayout)

        // Resolves the view model together with the screen.
        viewModel.javaClass
    }
}
