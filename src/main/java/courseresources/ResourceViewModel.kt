package courseresources

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.dalririx.courses_core.domain.entities.Resource
import org.dalririx.courses_core.domain.entities.ResourceFile
import org.dalririx.courses_core.domain.entities.ResourceParams
import org.dalririx.courses_core.domain.entities.TaskParams
import org.dalririx.selvolia.presentation.view.ResourceContentActivity
import org.dalririx.selvolia.presentation.view.TaskContentActivity

/** Opens a unit's resources and tasks from the course content, over the [activity] that shows it. */
class ResourceViewModel(private val activity: FragmentActivity) {

    /** Opens the resources and files of unit [unitNumber] ([unitName]), tracked with [params]. */
    fun showResources(resources: List<Resource>, files: List<ResourceFile>, unitNumber: Int, unitName: String, params: ResourceParams) {
        activity.startActivity(
            Intent(activity, ResourceContentActivity::class.java)
                .putParcelableArrayListExtra("LIST_OF_RESOURCES", ArrayList(resources))
                .putParcelableArrayListExtra("LIST_OF_FILES", ArrayList(files))
                .putExtra("UNIT_NUMBER", unitNumber)
                .putExtra("UNIT_NAME", unitName)
                .putExtra("RESOURCE_TRACK_PARAMS", params)
        )
    }

    /** Opens the task of [params]. */
    fun showTask(params: TaskParams) {
        activity.startActivity(Intent(activity, TaskContentActivity::class.java).putExtra("TASK_PARAMS", params))
    }
}
