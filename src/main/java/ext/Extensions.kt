package ext

import android.content.ComponentCallbacks
import android.view.View
import androidx.viewbinding.ViewBindings
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The lookups the add-to-wishlist dialog makes: its Koin scope and its child views. */
object Extensions {

    /** The Koin scope of an activity or fragment. */
    @OptIn(KoinInternalApi::class)
    fun koinScope(owner: ComponentCallbacks): Scope = owner.getKoinScope()

    /** The child of [view] with [id], or null when the layout has none. */
    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
