package courses.search

import apierror.ErrorMapper
import courses.filters.FilterViewMapper

/**
 * Pairs the filter view mapper with an error mapper; public, unlike the internal holders.
 */
class SearchMapperHolder(val searchMapper: FilterViewMapper, val errorParser: ErrorMapper)
