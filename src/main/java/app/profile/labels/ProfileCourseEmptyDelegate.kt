/*
 * Inflates its layout for the parent and wraps the view in a ProfileLabelViewHolder; no row item
 * is read here, since binding happens in the holder.
 */
package app.profile.labels

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

/**
 * Delegate that creates a [ProfileLabelViewHolder] for its rows.
 */
internal class ProfileCourseEmptyDelegate(@LayoutRes layoutId: Int) :
    ViewHolderFactory<Labeled>(layoutId) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<Identifiable> {
        val view = inflate(parent)
        return ProfileLabelViewHolder(view)
    }
}
