package app.profile.labels

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class SettingsSimpleDelegate(@LayoutRes layoutId: Int) : ViewHolderFactory<Labeled>(layoutId) {
  override fun createViewHolder(root: ViewGroup): BaseViewHolder<Identifiable> {
    return CopyRightViewHolder(inflate(root))
  }
}
