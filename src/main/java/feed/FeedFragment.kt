package feed

import androidx.fragment.app.Fragment

/** The feed's screen: it shows its loading state from the moment a page request is subscribed. */
class FeedFragment : Fragment() {

    var isLoading = false
        private set

    fun onSubscribed() {
        isLoading = true
    }
}
