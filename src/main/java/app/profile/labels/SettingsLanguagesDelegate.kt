/*
 * Creates language-setting holders. Each createViewHolder call inflates a view under the parent
 * and passes it, together with the shared optional LessonView, to a new SettingsLanguagesHolder.
 */
package app.profile.labels

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import lesson.ui.LessonView

internal class SettingsLanguagesDelegate(@LayoutRes layoutId: Int,
                                private val listener: LessonView?) : ViewHolderFactory<Labeled>(layoutId) {

  override fun createViewHolder(root: ViewGroup): BaseViewHolder<Identifiable> {
    return SettingsLanguagesHolder(inflate(root), listener)
  }
}
