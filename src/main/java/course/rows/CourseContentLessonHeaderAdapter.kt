/*
 * Creates CourseContentLessonHeaderViewHolder instances from the view returned by inflate(parent);
 * the layout id goes to ViewHolderFactory.
 */
package course.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class CourseContentLessonHeaderAdapter(@LayoutRes id:Int):ViewHolderFactory<Labeled>(id) {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<out Identifiable> {
        return CourseContentLessonHeaderViewHolder(inflate(parent))
    }
}
