/*
 * Query-only request, which search sends to updateCourseTitle with the page.
 */
package courses.search

class TextSearchRequest(val query: String): SearchRequest()
