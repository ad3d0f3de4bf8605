/*
 * A Labeled list row whose only state is a DiscoverType, either DefaultType or PlusType, each kept
 * as a shared singleton. The row parcels its type as a nested Parcelable. The type's own CREATOR
 * returns the singleton on reading, so a restored row's type still compares equal to
 * DefaultType.instance or PlusType.instance. DiscoverViewHolder relies on that identity to decide
 * which views to show.
 */
package app.rows

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class DiscoverRow(
    val type: DiscoverType = DiscoverType.DefaultType.instance,
) : Labeled {

    // layout resource id
    override val id get() = 2131558732

    /**
     * The hash depends only on type. Neither type class overrides hashCode, so this is the
     * singleton's identity hash, and two rows with the same type hash alike.
     */
    override fun contentHash() = type.hashCode()

    /**
     * Each subclass writes a single placeholder int and unparcels to its own instance. equals is
     * not overridden, so == between types is an identity check.
     */
    abstract class DiscoverType : Parcelable {

        class DefaultType : DiscoverType() {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            companion object {
                @JvmField
                val instance: DefaultType = DefaultType()

                @JvmField
                val CREATOR: Parcelable.Creator<DefaultType> = object : Parcelable.Creator<DefaultType> {
                    override fun createFromParcel(parcel: Parcel): DefaultType {
                        parcel.readInt()
                        return instance
                    }

                    override fun newArray(size: Int): Array<DefaultType?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        class PlusType : DiscoverType() {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            companion object {
                @JvmField
                val instance: PlusType = PlusType()

                @JvmField
                val CREATOR: Parcelable.Creator<PlusType> = object : Parcelable.Creator<PlusType> {
                    override fun createFromParcel(parcel: Parcel): PlusType {
                        parcel.readInt()
                        return instance
                    }

                    override fun newArray(size: Int): Array<PlusType?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    override fun describeContents() = 0

    /**
     * The title is a fixed string for every row, whatever the type.
     */
    override val title get() = "DEFAULT"

    override fun toString(): String {
        return "DiscoverDiscoverPlusRow(type=" + type + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(type, flags)
    }

    companion object CREATOR : Parcelable.Creator<DiscoverRow> {
        override fun createFromParcel(parcel: Parcel): DiscoverRow {
            // readParcelable uses this class's loader to find the type's CREATOR; the !! throws if
            // the parcel yields null where a type was written.
            return DiscoverRow(parcel.readParcelable(DiscoverRow::class.java.classLoader)!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<DiscoverRow>(size)
    }

}
