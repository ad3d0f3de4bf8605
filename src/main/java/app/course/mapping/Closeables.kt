package app.course.mapping

import org.dalririx.courses_core.domain.entities.Content

/**
 * Small shared checks: a socket assertion that stands for an I/O failure, list index checks, and
 * the image addresses of a post's content.
 */
object Closeables {

    /**
     * Some Android versions throw an AssertionError from getsockname where an IOException is
     * meant; those carry a cause and "getsockname failed" in their message.
     */
    fun isAndroidGetsocknameError(e: AssertionError): Boolean =
        e.cause != null && e.message?.contains("getsockname failed") == true

    /** Throws unless 0 <= fromIndex <= toIndex <= size. */
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /** Throws unless 0 <= index < size. */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /** The addresses of the image items (itemType 1) of a post's content, in order. */
    fun imagesOf(content: List<Content>?): List<String> =
        content.orEmpty().filter { it.itemType == 1 }.mapNotNull { it.url }
}
