package app.viewholder4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

/**
 * Describes an object which is able to instantiate [ViewHolder]s.
 */
abstract class ViewHolderFactory<R: Identifiable> constructor(private val layoutRes: Int) {

    /**
     * Passing the parent lets the root's layout params resolve against it; attachToRoot is false
     * because the RecyclerView adds the view itself.
     */
    fun inflate2(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(layoutRes, viewGroup, false)
    }

    /**
     * The same inflation, under the name the row delegates call it by.
     */
    fun inflate(viewGroup: ViewGroup): View = inflate2(viewGroup)

    /** The same inflation, under the name the unit header rows call it by. */
    fun inflateView(viewGroup: ViewGroup): View = inflate2(viewGroup)

    /** The same inflation, under the name the bundle and pack rows call it by. */
    fun getItemView(viewGroup: ViewGroup): View = inflate2(viewGroup)

    /** The same inflation, called on the parent by the profile's row delegates. */
    @JvmName("inflate2Parent")
    fun ViewGroup.inflate2(): View = inflate2(this)

    /** The same inflation, called on the parent by the comment row delegates. */
    @JvmName("inflateParent")
    fun ViewGroup.inflate(): View = inflate2(this)

    /**
     * Called for each new holder; implementations decide which holder wraps the inflated view.
     */
    abstract fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*>
}
