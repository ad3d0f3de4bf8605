/*
 * Parcelable set of ids, flags and page kinds passed as one value; all eight fields are required,
 * with no defaults.
 */
package app.course.models

import android.os.Parcelable
import app.content3.Destination
import app.content3.ListDestination
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditorParams(
    val parentId: Int,
    val courseId: Int,
    val categoryId: Int,
    val isBasic: Boolean,
    val isExercise: Boolean,
    val topicId: Int,
    val pageType: ListDestination,
    val pageSubtype: Destination
) : Parcelable
