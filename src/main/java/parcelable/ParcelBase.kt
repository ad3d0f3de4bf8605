package parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the create-list dialog does with the name it asks for (its CREATE_LIST_TYPE argument). */
abstract class ParcelBase : Parcelable

/** A new, empty list. */
@Parcelize
object CreateNewList : ParcelBase()

/** A new list holding the dialog's COURSE_ID. */
@Parcelize
object CreateListWithCourse : ParcelBase()

/** Renames the list LIST_ID and sets whether it is private. */
@Parcelize
object EditList : ParcelBase()
