/*
 * Builds an ExpiryDateViewHolder from the layout given at construction, with no listener attached.
 */
package app.purchases.ui

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class UpgradeWarningViewFactory(
    @LayoutRes layout: Int
): ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return ExpiryDateViewHolder(inflate(parent))
    }
}
