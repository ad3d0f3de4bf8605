/*
 * A placeholder row whose only state is a layout resource id. That id serves as the row's list id
 * and its content hash, and it passes through a Parcel as a single int.
 */
package app.projectviewer

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

/**
 * The layout defaults to the one-comment skeleton. A row built with another id compares unequal to
 * rows built with the default.
 */
class SkeletonProjectViewerOneCommentRow(override val layout : Int = R.layout.skeleton_project_viewer_one_comment_row) : Labeled,Parcelable {

    override val id: Int = layout

    override fun contentHash(): Int = layout.hashCode()

    override val title: String = "DEFAULT"

    override fun describeContents(): Int {

        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is SkeletonProjectViewerOneCommentRow) return false


        if (layout != other.layout) return false

        return true
    }

    override fun hashCode(): Int {
        var result = layout.hashCode()

        return result
    }

    override fun toString(): String {

        return "SkeletonProjectViewerOneCommentRow(layout=$layout)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(layout)
    }

    companion object CREATOR : Parcelable.Creator<SkeletonProjectViewerOneCommentRow> {
        override fun createFromParcel(parcel: Parcel): SkeletonProjectViewerOneCommentRow {
            // Rebuilds the row from the single int written by writeToParcel, so a custom layout
            // survives the round trip.
            return SkeletonProjectViewerOneCommentRow(parcel.readInt())
        }

        override fun newArray(size: Int): Array<SkeletonProjectViewerOneCommentRow?> {
            return arrayOfNulls(size)
        }
    }
}
