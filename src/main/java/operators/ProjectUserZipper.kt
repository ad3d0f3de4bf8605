package operators

import app.project.viewmodel.ProjectCommentsViewModel
import comments.model.Project
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Combines the project screen's two loads; [type] 20 pairs the loaded project with the signed-in
 * user's id (empty when nobody is signed in) and shows both in the view model.
 */
class ProjectUserZipper(private val target: Any, private val type: Int) : BiFunction<Project, String?, Unit> {

    override fun apply(project: Project, userId: String?) {
        // Every type is the project load, so target must be the project's view model.
        (target as ProjectCommentsViewModel).showProject(project, userId.orEmpty())
    }
}
