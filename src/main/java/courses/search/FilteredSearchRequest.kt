/*
 * Request with a query, id lists and three flags. Search passes all of them, plus the params'
 * page, to filterCourses.
 */
package courses.search

class FilteredSearchRequest(val query: String,
                            val categoriesIds: List<Int>,
                            val areaIds: List<Int>,
                            val softwareIds: List<Int>,
                            val filterByBasics: Boolean,
                            val filterBySpecialization: Boolean,
                            val filterByPlus: Boolean
) : SearchRequest()
