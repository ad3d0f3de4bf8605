/*
 * Defines a read-only list type, and inside it a private view over a window of another such list:
 * construction checks the bounds against the source size, get shifts each index by the offset, and
 * subList builds a new view on the same source.
 */
package collections.persistent

import app.course.mapping.Closeables

interface PersistentList<out E> : List<E> {


    private class SubList<out E>(
        private val source: PersistentList<E>,
        private val offset: Int,
        toIndex: Int
    ) : AbstractList<E>(), PersistentList<E> {
        private val length: Int

        init {
            Closeables.checkRangeIndexes(offset, toIndex, source.size)

            length = toIndex - offset
        }
        override val size: Int get() = this.length
         override fun get(index: Int): E {

             Closeables.checkElementIndex(index, length)

             val newIndex = index + offset
            return source[newIndex]
        }
        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            Closeables.checkRangeIndexes(fromIndex, toIndex, length)

            // Offsets add up so nested views still read from the original source; for example,
            // offset 2 with subList(1, 3) gives a view from 3 to 5.
            return SubList(source, fromIndex + offset, offset + toIndex)
        }
    }
}
