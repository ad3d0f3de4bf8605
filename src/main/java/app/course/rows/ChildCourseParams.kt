/*
 * Parcelable bundle of a clicked child course's id, number, title, image URL and parent id.
 */
package app.course.rows

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildCourseParams(
  val id: Int,
  val courseNumber: Int,
  val title: String,
  val imageUrl: String,
  val parentId: Int
) : Parcelable
