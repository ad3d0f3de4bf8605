package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.copyright.CopyrightImages
import app.adapters.ListAdapters
import app.paging.Labeled

data class CopyRightRow(val startImage: CopyrightImages?, val endImage: CopyrightImages?) : Labeled {

  override val id = R.layout.list_copyright

  override fun contentHash() = hashCode()

  override val title get() = ListAdapters.concat(
      startImage?.username,
      endImage?.username
  )

  override fun describeContents() = 0

  /**
   * Each image is preceded by a flag, 1 for present or 0 for absent, so a null start with a set
   * end writes 0, then 1, then the end image's fields. createFromParcel reads them back in the
   * same order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    startImage?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: out.writeInt(0)
    endImage?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: out.writeInt(0)
  }

  companion object CREATOR : Parcelable.Creator<CopyRightRow> {
    override fun createFromParcel(parcel: Parcel): CopyRightRow {
      return CopyRightRow(
          if (parcel.readInt() == 0) null else CopyrightImages.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else CopyrightImages.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<CopyRightRow?> {
      return arrayOfNulls(size)
    }
  }
}
