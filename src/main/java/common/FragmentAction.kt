package common

import androidx.fragment.app.Fragment

/** Runs [action] for [fragment] once an animation ends. */
class FragmentAction(@JvmField val fragment: Fragment, @JvmField val action: () -> Any?) : () -> Unit {
    override fun invoke() {
        action()
    }
}
