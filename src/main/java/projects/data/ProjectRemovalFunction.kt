package projects.data

import app.content3.Result
import app.dorvonor.ProjectItemRow
import app.paging.Labeled
import io.reactivex.rxjava3.functions.Function

/**
 * Removes the project [projectId] from the rows read from [store] and stores what is left;
 * answers the rows kept. [kind] is the removal's step number in the delete flow.
 */
class ProjectRemovalFunction(
    private val store: ProjectsStore,
    private val kind: Int,
    private val projectId: String,
) : Function<List<Labeled>, Result<List<Labeled>>> {

    override fun apply(rows: List<Labeled>): Result<List<Labeled>> {
        val kept = rows.filterNot { it is ProjectItemRow && it.projectId == projectId }
        store.storage.saveProjects(kept)
        return Result.Success(kept)
    }
}
