/*
 * Sends a click on to a listener chosen by kind. It casts target and secondTarget to the pair that
 * kind expects and passes the row's data to that holder's listener. Kind 0 takes the row first and
 * then its holder. Kinds 1 to 3, and any other kind, take the holder first and then the row. A
 * mismatched pair throws ClassCastException.
 */
package app.secondlevel

import android.view.View
import app.comments.ui.PostRow
import app.comments.ui.PostRowViewHolder
import app.course.rows.BasicCourseTitleRow
import app.course.rows.BasicCourseTitleViewHolder
import app.course.rows.ChildCourseParams
import app.download.lessons.PeldeRoRow
import app.download.lessons.LessonViewHolder
import app.feed.RowMappers
import app.projectviewer.ProjectViewerOneCommentRow as CommentRow
import app.util.orZero

// kind picks the row type this listener was created for
class ViewClickListener(private val target: Any, val kind: Int, val secondTarget: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                val actionSecondLevelRow = target as ActionSecondLevelRow
                val viewHolder = secondTarget as SecondLevelRowViewHolder
                val actionName = actionSecondLevelRow.actionId
                // The action id is compared here, not the name. DISABLE_ACTION_ID goes to
                // onSubtitleChanged, and every other id goes to onTitleChanged.
                if (actionName == "DISABLE_ACTION_ID")
                    viewHolder.secondLevelListener.onSubtitleChanged(actionName)
                else
                    viewHolder.secondLevelListener.onTitleChanged(actionName)
            }
            1 -> {
                val postRowViewHolder = target as PostRowViewHolder
                val item = secondTarget as PostRow
                // If the holder has no listener, the click is dropped. Otherwise the row is mapped
                // to a post model and sent along with the topic's closed flag.
                postRowViewHolder.listener?.onPostUpdated(RowMappers._toPostModel(item), item.isTopicClosed)
            }
            2 -> {
                val basicCourseTitleViewHolder = target as BasicCourseTitleViewHolder
                val basicCourseTitleRow = secondTarget as BasicCourseTitleRow
                // The row's course fields are copied into ChildCourseParams in constructor order:
                // id, number, title, image and parent.
                val courseParam = ChildCourseParams(
                    basicCourseTitleRow.courseId,
                    basicCourseTitleRow.courseNumber,
                    basicCourseTitleRow.title,
                    basicCourseTitleRow.imageUrl,
                    basicCourseTitleRow.parentId
                )
                basicCourseTitleViewHolder.listener.onCourseSelected(courseParam)
            }
            3 -> {
                val lessonViewHolder = target as LessonViewHolder
                val item = secondTarget as PeldeRoRow
                // A holder without a listener ends the click here, before any progress is read.
                val listener = lessonViewHolder.listener ?: return
                listener.onLessonProgressChanged(
                    item.courseId,
                    item.lessonId,
                    item.categoryId,
                    item.videoItem.videoItemProgress?.percentProgress.orZero(),
                    item.basic
                )
            }
            else -> {
                val commentViewHolder = target as CommentRow.CommentViewHolder
                val commentRow = secondTarget as CommentRow
                // A comment with no id is sent as an empty string, together with the holder's
                // current adapter position.
                val commentId = commentRow.comment.id ?: ""
                commentViewHolder.listener.onCommentSelected(commentViewHolder.bindingAdapterPosition, commentId)
            }
        }
    }
}
