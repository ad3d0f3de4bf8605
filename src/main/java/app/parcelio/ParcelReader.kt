package app.parcelio

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads lists of parcelables one item at a time, for hand-written Parcelable creators.
 */
object ParcelReader {

    /**
     * Reads one parcelable with clazz's class loader, appends it to list and returns index
     * advanced by step.
     */
    @JvmStatic
    fun <T> readParcelables(clazz: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int {
        @Suppress("UNCHECKED_CAST")
        list.add(parcel.readParcelable<Parcelable>(clazz.classLoader) as T)
        return index + step
    }

    /** The same read, under the name the review states call it by. */
    @JvmStatic
    fun <T> readInto(clazz: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readParcelables(clazz, parcel, list, index, step)

    /** The same read, under the name the project view states call it by. */
    @JvmStatic
    fun <T> readParcelableInto(clazz: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readParcelables(clazz, parcel, list, index, step)
}
