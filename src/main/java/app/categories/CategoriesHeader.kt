/*
 * Carries a category landing's header between screens as a Parcelable: writeToParcel writes the
 * seven fields in declaration order, and CREATOR reads them back in that same order, so the two
 * must change together.
 */
package app.categories

import android.os.Parcel
import android.os.Parcelable

/** The header of a category landing: the category, its cover author and its learning-path video. */
data class CategoriesHeader(
    val id: Int?,
    val name: String?,
    val coverAuthorFullName: String?,
    val coverAuthorPermalink: String?,
    val videoCoverUrl: String?,
    val content: String?,
    val learningPathId: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id is a nullable Int, so writeValue is used instead of writeInt; it records the
        // value's type, so a null id comes back as null.
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeString(coverAuthorFullName)
        dest.writeString(coverAuthorPermalink)
        dest.writeString(videoCoverUrl)
        dest.writeString(content)
        dest.writeString(learningPathId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoriesHeader> {
            // A Parcel has no field names, so each read must match the write at the same position.
            override fun createFromParcel(parcel: Parcel) = CategoriesHeader(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<CategoriesHeader>(size)
        }
    }
}
