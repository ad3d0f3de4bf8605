package app.parcel

import android.os.Parcel

/**
 * Parcel writing helpers of the hand-written Parcelables: a list goes out as its size followed by its elements, so
 * each helper writes the size and hands back the iterator that the caller writes the elements from.
 */
object ParcelWriter {

    /** Writes a non-zero [flag] marking that [value] follows, then [value]. */
    fun writeFlagged(parcel: Parcel, flag: Int, value: Int) {
        parcel.writeInt(flag)
        parcel.writeInt(value)
    }

    fun <T> writeSize(items: Collection<T>, parcel: Parcel): Iterator<T> {
        parcel.writeInt(items.size)
        return items.iterator()
    }

    fun <T> writeSizeAndIterate(items: Collection<T>, parcel: Parcel): Iterator<T> = writeSize(items, parcel)

    fun <T> writeSizeAndIterator(items: Collection<T>, parcel: Parcel): Iterator<T> = writeSize(items, parcel)

    fun <T> writeCountAndIterate(items: Collection<T>, parcel: Parcel): Iterator<T> = writeSize(items, parcel)

    fun intIterator(items: Collection<Int>, parcel: Parcel): Iterator<Int> = writeSize(items, parcel)

    /** Writes the size and returns the elements to write, in order. */
    fun <T> iterateParcelables(items: Collection<T>, parcel: Parcel): Iterable<T> {
        parcel.writeInt(items.size)
        return items
    }

    fun <T> writeList(items: Collection<T>, parcel: Parcel): Iterable<T> = iterateParcelables(items, parcel)
}
