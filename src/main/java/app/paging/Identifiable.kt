/*
 * Parcelable item that exposes an integer id.
 */
package app.paging

import android.os.Parcelable

// ---- interface Identifiable ----
interface Identifiable : Parcelable {
    val id: Int
}
