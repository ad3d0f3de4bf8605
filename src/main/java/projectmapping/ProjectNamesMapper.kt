/*
 * Lists the urls of type-1 content items, with null urls as empty strings; a null input gives an
 * empty list.
 */
package projectmapping

import app.course.model.CourseProjectContentItem

object ProjectNamesMapper : (List<CourseProjectContentItem>?) -> List<String> {
    override fun invoke(contentItems: List<CourseProjectContentItem>?): List<String> {
        return contentItems
            ?.filter { it.itemType == 1 }
            ?.map { it.url.orEmpty() }
            .orEmpty()
    }
}
