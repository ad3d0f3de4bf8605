/*
 * Supplies view holders for Labeled items: each createViewHolder call inflates the layout passed
 * to the constructor into the parent and wraps it in a VideoItemViewHolder with both optional
 * listeners.
 */
package app.lessons.list

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class LessonAdapter(
    @LayoutRes layoutRes: Int,
    private val lessonListener: VideoActionListener? = null,
    private val downloadListener: OnRetryListener? = null
) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        return VideoItemViewHolder(inflate(viewGroup), lessonListener, downloadListener)
    }

}
