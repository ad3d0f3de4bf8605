/*
 * Declares what a resource screen must do: show loading, tasks, content, teachers and resource
 * lists, open URLs, retry, and ask for input. As a NavigationHandler, it also takes navigation
 * calls.
 */
package app.courses3

import app.course.models.EditorParams
import app.course.teachers.CourseTeachersScreenParams
import app.course4.PageType
import app.navigation2.NavigationHandler
import org.dalririx.courses_core.domain.entities.Resource
import org.dalririx.courses_core.domain.entities.ResourceFile
import org.dalririx.courses_core.domain.entities.ResourceParams
import org.dalririx.courses_core.domain.entities.TaskParams

interface ResourceView : NavigationHandler {

    fun showLoading2()
    fun showTask(taskParams: TaskParams)
    fun onValue(s: String)
    fun openUrl(s: String)
    fun onRetry3()
    fun setContent(editorParams: EditorParams)
    fun showItem(teachersScreenParams: CourseTeachersScreenParams)
    /**
     * The entered text comes back through callback, not as a return value, so the caller continues
     * inside it.
     */
    fun requestInput(
        i: Int,
        i2: Int,
        page: PageType,
        callback: (String) -> Unit
    )
    fun showResources(
        resources: List<Resource>,
        files: List<ResourceFile>,
        i: Int,
        s: String,
        resourceParams: ResourceParams
    )
}
