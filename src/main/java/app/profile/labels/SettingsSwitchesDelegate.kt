/*
 * Creates download-setting holders. Each createViewHolder call inflates a view under the parent
 * and passes it, with the shared optional LessonView, to a new SettingsSwitchesHolder.
 */
package app.profile.labels

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import app.paging.Identifiable
import lesson.ui.LessonView

internal class SettingsSwitchesDelegate(@LayoutRes layoutId: Int, private val listener: LessonView?)
  : ViewHolderFactory<Labeled>(layoutId) {

  override fun createViewHolder(root: ViewGroup): BaseViewHolder<Identifiable> {
    return SettingsSwitchesHolder(inflate(root), listener)
  }
}
