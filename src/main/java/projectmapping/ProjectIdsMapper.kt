/*
 * Lists colorPlaceHolder of each type-1 content item, keeping nulls; a null list gives an empty
 * one.
 */
package projectmapping

import app.course.model.CourseProjectContentItem

object ProjectIdsMapper : (List<CourseProjectContentItem>?) -> List<String?> {
    override fun invoke(contentItems: List<CourseProjectContentItem>?): List<String?> {
        return contentItems
            ?.filter { it.itemType == 1 }
            ?.map { it.colorPlaceHolder }
            .orEmpty()
    }
}
