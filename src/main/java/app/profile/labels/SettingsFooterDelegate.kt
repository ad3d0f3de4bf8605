/*
 * Builds footer holders for the settings list. Each createViewHolder call inflates a view under
 * the given parent and wraps it in a new SettingsFooterHolder that shares the one optional
 * callback.
 */
package app.profile.labels

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import app.paging.Identifiable

internal class SettingsFooterDelegate(@LayoutRes layoutId: Int,
                             private val callback: SettingsFooterHolder.SettingsFooterCallback?) : ViewHolderFactory<Labeled>(layoutId) {

  override fun createViewHolder(root: ViewGroup): BaseViewHolder<Identifiable> {
    return SettingsFooterHolder(inflate(root), callback)
  }

}
