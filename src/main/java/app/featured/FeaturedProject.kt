/*
 * Carries one featured project across a Parcel: its id, cover URL, name and owning User.
 * writeToParcel writes the three strings and then the user, and FeaturedProjectCreator reads them
 * back in that same order, so the two must change together. A null string read back fails the !!
 * check.
 */
package app.featured

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.User

data class FeaturedProject(
    val id: String,
    val coverUrl: String,
    val name: String,
    val user: User,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.coverUrl)
        dest.writeString(this.name)
        dest.writeParcelable(this.user, flags)
    }

    class FeaturedProjectCreator : Parcelable.Creator<FeaturedProject> {
        override fun createFromParcel(source: Parcel) = FeaturedProject(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readParcelable(FeaturedProject::class.java.classLoader) as User,
        )

        override fun newArray(size: Int): Array<FeaturedProject?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturedProject> = FeaturedProjectCreator()
    }
}
