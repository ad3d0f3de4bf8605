package app.ui.clicklisteners

import app.paging.Identifiable
import app.paging.ListItem
import app.projectviewer.ProjectViewerUserActionsRow
import courses.mycourses.MyCourseRow

/** Whether the user has voted for the project a row of vote buttons shows; null for any other row. */
val Identifiable.votedByUser: Boolean?
    get() = (this as? ProjectViewerUserActionsRow)?.votedByUser

/** The category of the course a my-courses row shows; null for any other row. */
val ListItem.categoryId: Int?
    get() = (this as? MyCourseRow)?.categoryId
