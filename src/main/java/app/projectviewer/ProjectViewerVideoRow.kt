/*
 * Describes one video entry by its embed link and cover image URL, and carries both through a
 * Parcel as two strings. Both values take part in equals and hashCode, and contentHash reuses
 * hashCode.
 */
package app.projectviewer

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

class ProjectViewerVideoRow(val embedLink: String, val embedCoverUrl: String) : Labeled,
    Parcelable {

    override val id: Int = R.layout.item_viewer_video

    override fun contentHash(): Int = hashCode()

    /**
     * The title is the embed link itself, so two rows with the same link have the same title.
     */
    override val title: String = embedLink

    override fun describeContents(): Int {

        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is ProjectViewerVideoRow) return false


        if (embedLink != other.embedLink) return false

        if (embedCoverUrl != other.embedCoverUrl) return false


        return true
    }

    override fun hashCode(): Int {

        var result = embedLink.hashCode()
        result = 31 * result + embedCoverUrl.hashCode()

        return result
    }

    override fun toString(): String {

        return "ProjectViewerVideoRow(embedLink=$embedLink, embedCoverUrl=$embedCoverUrl)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(embedLink)
        parcel.writeString(embedCoverUrl)
    }

    companion object CREATOR : Parcelable.Creator<ProjectViewerVideoRow> {

        override fun createFromParcel(parcel: Parcel): ProjectViewerVideoRow {
            // Reads the strings in the order they were written. A null read from the parcel throws
            // here because of the !! assertions.
            return ProjectViewerVideoRow(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProjectViewerVideoRow?> {
            return arrayOfNulls(size)
        }
    }
}
