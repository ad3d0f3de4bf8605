package common

import androidx.fragment.app.Fragment

/** Runs [action] for [fragment] once an animation ends, while the fragment is still added to its activity. */
class FragmentAction(@JvmField val fragment: Fragment, @JvmField val action: () -> Any?) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) action()
    }
}
