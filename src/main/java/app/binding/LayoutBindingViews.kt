package app.binding

import android.view.View
import app.callbacks2.MultiCallback
import emptystate.EmptyBinding

/**
 * The downloads screen's list, as the download state observer reads it through the screen's
 * binding, which is null outside the view's lifetime.
 */
val LayoutBinding?.recyclerView: View?
    get() = this?.layout

/**
 * The downloads screen's empty state, in the form the download state observer reads it: a holder
 * whose target is the empty state's root layout. Null when the binding holds no empty state.
 */
val LayoutBinding?.emptyState: MultiCallback?
    get() = (this?.payingUser as? EmptyBinding)?.let { MultiCallback(it.root, 0) }
