/*
 * Inflates its layout for the parent and wraps the view in a FreePlusNoticeViewHolder, which casts
 * every bound item to ManageFreePlusSubscriptionByAdminRow, so this factory should only receive
 * those rows.
 */
package app.profile.labels

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

/**
 * Delegate that creates a [FreePlusNoticeViewHolder] for its rows.
 */
internal class ExternalSubscriptionDelegate(
    @LayoutRes layoutId: Int
) : ViewHolderFactory<Labeled>(layoutId) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<Identifiable> {
        val view = inflate(parent)
        return FreePlusNoticeViewHolder(view)
    }
}
