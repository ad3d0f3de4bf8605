/*
 * Builds lesson rows by inflating the given layout under the parent and wrapping it in a
 * LessonViewHolder that carries the optional dialog listener used for row actions.
 */
package app.download.lessons

import android.view.ViewGroup
import app.lesson.dialog.LessonDialogListener
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class LessonRowFactory(layoutRes: Int, val listener: LessonDialogListener?) :
    ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        return LessonViewHolder(inflate(viewGroup), listener)
    }
}
