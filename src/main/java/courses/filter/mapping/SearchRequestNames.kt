package courses.filter.mapping

import courses.search.EmptySearchRequest

/** The unfiltered search request, under the name the filter mapping reads it by. */
internal val EmptySearchRequest.DEFAULT: EmptySearchRequest get() = this
