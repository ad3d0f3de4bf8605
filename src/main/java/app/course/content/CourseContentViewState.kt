/*
 * Parcelable list of labeled renderables, so the content state can be written to a Bundle.
 */
package app.course.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.paging.Labeled

@Parcelize
data class CourseContentViewState(
    val renderables: List<Labeled>
) : Parcelable
