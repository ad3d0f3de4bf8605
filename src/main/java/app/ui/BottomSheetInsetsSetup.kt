package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Runs as a callback. It does nothing if the fragment has no view yet.
 */
internal class BottomSheetInsetsSetup(private val fragment: BottomSheetDialogFragment) : () -> Unit {

    override fun invoke() {

        var view = fragment.view

        // Walk up the hierarchy so no ancestor fits or reacts to system window insets
        while (view != null) {

            view.fitsSystemWindows = false

            view.setOnApplyWindowInsetsListener(NoOpInsetsListener())

            // The window's root has a parent that is no View: the walk ends there.
            if (view.parent !is View) break
            view = view.parent as View?
        }
    }
}
