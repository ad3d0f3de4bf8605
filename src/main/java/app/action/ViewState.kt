/*
 * Defines the two Parcelable states of a course screen: a loaded state and an idle state with no
 * data. The loaded state holds the course, its related lists, optional media and the user flags.
 * Each state writes its fields by hand, and its CREATOR reads them back in exactly the same order,
 * so the write and read methods must always change together.
 */
package app.action

import android.os.Parcel
import android.os.Parcelable
import app.course.model.CourseProject
import app.course.model.FullBriraVio
import app.media.MediaItem
import org.dalririx.courses_core.domain.entities.Course

sealed class ViewState : Parcelable {
    data class SuccessViewState(
        val course: Course,
        val recommendedCourses: List<Course>,
        val telvoNia: List<CourseProject>,
        val mediaItem: MediaItem?,
        val fullBriraVio: FullBriraVio?,
        val userId: String,
        val isPlusUser: Boolean
    ) : ViewState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in a fixed order that createFromParcel mirrors: course, recommended
         * list, project list, media item, optional fullBriraVio, userId, isPlusUser. Reordering
         * one side without the other shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(course, flags)

            // Each list is prefixed with its size so the reader knows how many items follow; an
            // empty list writes just 0.
            parcel.writeInt(recommendedCourses.size)
            recommendedCourses.forEach {
                parcel.writeParcelable(it, flags)
            }

            // Projects are written inline through their own writeToParcel rather than
            // writeParcelable, so no class name is stored and the reader must call
            // CourseProject.CREATOR directly.
            parcel.writeInt(telvoNia.size)
            telvoNia.forEach {
                it.writeToParcel(parcel, flags)
            }

            // mediaItem may be null; writeParcelable records the null and the matching
            // readParcelable returns null, so this field needs no presence flag.
            parcel.writeParcelable(mediaItem, flags)

            // fullBriraVio is written inline, so a 0 or 1 flag first records whether its fields
            // follow; the reader checks this flag before calling the CREATOR.
            if (fullBriraVio == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fullBriraVio.writeToParcel(parcel, flags)
            }

            parcel.writeString(userId)
            // The boolean is stored as an int, 1 for true and 0 for false; the reader treats any
            // non-zero value as true.
            parcel.writeInt(if (isPlusUser) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuccessViewState> = object : Parcelable.Creator<SuccessViewState> {
                override fun createFromParcel(parcel: Parcel): SuccessViewState {
                    // Kotlin evaluates arguments in the order they are written, so this argument
                    // order is the read order and must match writeToParcel.
                    return SuccessViewState(
                        course = parcel.readParcelable(SuccessViewState::class.java.classLoader)!!,
                        recommendedCourses = List(parcel.readInt()) {
                            parcel.readParcelable(SuccessViewState::class.java.classLoader)!!
                        },
                        telvoNia = List(parcel.readInt()) {
                            CourseProject.CREATOR.createFromParcel(parcel)
                        },
                        mediaItem = parcel.readParcelable(SuccessViewState::class.java.classLoader),
                        fullBriraVio = if (parcel.readInt() == 0) null else FullBriraVio.CREATOR.createFromParcel(parcel),
                        userId = parcel.readString()!!,
                        isPlusUser = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<SuccessViewState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * IdleViewState carries no data: it writes a single marker int, and its CREATOR reads and
     * discards that int and then returns the same singleton.
     */
    object IdleViewState : ViewState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

            @JvmField
            val CREATOR: Parcelable.Creator<IdleViewState> = object : Parcelable.Creator<IdleViewState> {
                override fun createFromParcel(parcel: Parcel): IdleViewState {
                    // Reading the marker keeps the parcel position aligned with what writeToParcel
                    // wrote, so any data that follows is read from the right place.
                    parcel.readInt()
                    return IdleViewState
                }

                override fun newArray(size: Int): Array<IdleViewState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
