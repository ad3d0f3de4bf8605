/*
 * Sealed Parcelable base; the empty directory state object extends it.
 */
package app.courses.directory

import android.os.Parcelable

sealed class CourseDirectoryState : Parcelable
