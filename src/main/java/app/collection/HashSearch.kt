package app.collection

/**
 * Binary search over the first [size] entries of a sorted hash array.
 */
object HashSearch {

    /** The index of [value], or the inverse of the index where it would be inserted. */
    fun binarySearch(size: Int, hashes: IntArray, value: Int): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val middle = (low + high).ushr(1)
            val hash = hashes[middle]
            when {
                hash < value -> low = middle + 1
                hash > value -> high = middle - 1
                else -> return middle
            }
        }
        return low.inv()
    }
}
