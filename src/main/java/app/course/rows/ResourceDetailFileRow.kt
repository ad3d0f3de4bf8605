/*
 * Describes one downloadable file in a resource detail list by id, title, message, URL and
 * download state, and gives the paging list its layout, change hash and key. Equality and hashing
 * are written by hand over the five constructor values, so isPending can change without changing
 * contentHash. Rows cross a Parcel with the state written as a nested Parcelable.
 */
package app.course.rows

import android.os.Parcelable.Creator
import android.os.Parcel
import android.os.Parcelable
import app.events4.CompletedDownloadState
import app.events4.ParcelableStateBase
import app.paging.Labeled
import org.dalririx.R

/**
 * equals, hashCode and toString cover only the five constructor values. The key is fileId.
 */
class ResourceDetailFileRow(val fileId: Int = 0,
                            val fileTitle: String? = null,
                            val body: String? = null,
                            val url: String? = null,
                            val downloadState: ParcelableStateBase = CompletedDownloadState) : Labeled, Parcelable {
    // Not part of equality, hashing or the string form.
    var isPending: Boolean = false

    /** The message shown under the file ([body]). */
    val downloadMessage: String? get() = body

    /** Where the file is downloaded from ([url]). */
    val fileUrl: String? get() = url

    override val layoutId: Int
        get() = R.layout.item_resource_detail_file
    override val contentHash: Int
        get() = hashCode()
    override val key: String
        get() = fileId.toString()

    /**
     * Uses the usual 31-multiplier scheme, with null strings contributing 0. A row with fileId 5
     * and all strings null goes 5, 155, 4805, 148955, then 4617605 plus the state's hash. Larger
     * values wrap on overflow.
     */
    override fun hashCode(): Int {
        var result = fileId.hashCode()
        result = 31 * result + (fileTitle?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + downloadState.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceDetailFileRow) return false

        if (fileId != other.fileId) return false
        if (fileTitle != other.fileTitle) return false
        if (body != other.body) return false
        if (url != other.url) return false
        if (downloadState != other.downloadState) return false

        return true
    }

    override fun toString(): String {
        return "ResourceDetailFileRow(fileId=$fileId, fileTitle=$fileTitle, body=$body, url=$url, downloadState=$downloadState)"
    }

    /**
     * Reads fields in write order. The state must be non-null on read or !! throws, and this
     * class's own class loader is used to resolve the state's Parcelable class.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<ParcelableStateBase>(ResourceDetailFileRow::class.java.classLoader)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fileId)
        parcel.writeString(fileTitle)
        parcel.writeString(body)
        parcel.writeString(url)
        // Passes flags through to the nested state's own writeToParcel.
        parcel.writeParcelable(downloadState, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serves both as the Parcelable creator and, through invoke, as a factory that callers can use
     * with named arguments in the observer-side names.
     */
    companion object CREATOR : Creator<ResourceDetailFileRow> {
        /** Builds a row from the names the download progress observer uses ([downloadMessage] = body, [fileUrl] = url). */
        operator fun invoke(
            fileId: Int,
            fileTitle: String?,
            downloadMessage: String?,
            fileUrl: String?,
            downloadState: ParcelableStateBase
        ) = ResourceDetailFileRow(fileId, fileTitle, downloadMessage, fileUrl, downloadState)

        override fun createFromParcel(parcel: Parcel): ResourceDetailFileRow {
            return ResourceDetailFileRow(parcel)
        }

        override fun newArray(size: Int): Array<ResourceDetailFileRow?> {
            return arrayOfNulls(size)
        }
    }
}
