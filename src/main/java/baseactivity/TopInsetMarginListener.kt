package baseactivity

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

class TopInsetMarginListener : View.OnApplyWindowInsetsListener {

    /**
     * Replaces all four margins: top takes the system top inset (a 63 px inset gives a 63 px top
     * margin); left, right and bottom become 0. Insets pass through unconsumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // Get the top inset from the system insets
        val topInset = insets.systemWindowInsetTop

        // Check if the layout params are of type ViewGroup.MarginLayoutParams
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        // Other layout params are left as they are: a view can't be given null ones.
        if (layoutParams == null) return insets

        // Set the top margin if the layout params are valid
        layoutParams?.setMargins(0, topInset, 0, 0)

        // Apply the new layout params to the view
        view.layoutParams = layoutParams

        // Return the original insets
        return insets
    }
}
