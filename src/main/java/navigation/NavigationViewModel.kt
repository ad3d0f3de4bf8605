package navigation

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent

/**
 * Carries navigation requests from the screen's logic to the activity, each delivered once.
 */
class NavigationViewModel : ViewModel() {
    val _navigationEvent = SingleLiveEvent<NavigationEvent>()
    val navigationEvent: LiveData<NavigationEvent> = _navigationEvent

    /**
     * Shows [message] over [rootView] for [timeToShow] ms, with an [actionText] button that runs
     * [action]; the message's view takes the id [viewId].
     */
    fun show(viewId: Int, rootView: View, message: String, timeToShow: Int, actionText: String, action: () -> Unit) {
        Snackbar.make(rootView, message, timeToShow).apply {
            view.id = viewId
            setAction(actionText) { action() }
        }.show()
    }

    /** Shows [message] over [rootView] for [timeToShow] ms with [icon] before it, at the bottom. */
    fun show(viewId: Int, rootView: View, message: String, timeToShow: Int, @DrawableRes icon: Int) =
        show(viewId, rootView, message, timeToShow, icon, 0)

    /**
     * Shows [message] over [rootView] for [timeToShow] ms with [icon] before it, [margin] pixels
     * above the bottom (over the purchase button); the message's view takes the id [viewId].
     */
    fun show(viewId: Int, rootView: View, message: String, timeToShow: Int, @DrawableRes icon: Int, margin: Int) {
        Snackbar.make(rootView, message, timeToShow).apply {
            view.id = viewId
            view.translationY = -margin.toFloat()
            view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }.show()
    }
}
