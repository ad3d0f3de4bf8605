/*
 * Turns API pagination into the PageInfo used for page navigation.
 */
package app.course.navigation

import api.pagination.Pagination
import app.content3.PageInfo
import app.util.unboxOrZero

object PageRangeMappers {

    /**
     * For page 2 of 5, prev is "3", current is "2", next is true and nextIsSelected is true. On
     * page 5 of 5, prev is empty and next is false.
     */
    val pageRangeMapper: (Pagination?) -> PageInfo = { pagination ->
        val previousLink = if (pagination?.page?.number.unboxOrZero < pagination?.page?.last.unboxOrZero) {
            "${pagination?.page?.number.unboxOrZero + 1}"
        } else ""
        // A missing page number is rendered as "null".
        val next = (pagination?.page?.number).toString()
        val isEnabled = pagination?.page?.number.unboxOrZero < pagination?.page?.last.unboxOrZero
        val nextIsSelected = pagination?.page?.number.unboxOrZero > 1
        PageInfo(
            prev = previousLink,
            current = next,
            next = isEnabled,
            nextIsSelected = nextIsSelected
        )
    }
}
