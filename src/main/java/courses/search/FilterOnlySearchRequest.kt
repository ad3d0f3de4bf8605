/*
 * Request with id lists and three flags but no query. Search sends it to queryCourses together
 * with the params' page.
 */
package courses.search

class FilterOnlySearchRequest(val categoriesIds: List<Int>,
                              val areaIds: List<Int>,
                              val softwareIds: List<Int>,
                              val filterByBasics: Boolean,
                              val filterBySpecialization: Boolean,
                              val filterByPlus: Boolean): SearchRequest()
