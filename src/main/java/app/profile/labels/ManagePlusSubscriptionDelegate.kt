package app.profile.labels

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class ManagePlusSubscriptionDelegate(
    @LayoutRes layoutId: Int,
    private val listener: ManagePlusListener?
) : ViewHolderFactory<Labeled>(layoutId) {

    /**
     * The listener may be null. The holder's container click then does nothing, because
     * RowClickListener calls it with ?.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<Identifiable> {
        val view = inflate(parent)
        return ManagePlusSubscriptionViewHolder(listener, view)
    }

    /**
     * Callback for clicks on a managed Plus subscription row.
     */
    interface ManagePlusListener {

        /**
         * Called when the subscription container is clicked.
         */
        fun onActionClicked()
    }
}
