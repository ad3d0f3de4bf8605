package results

import androidx.lifecycle.Observer
import app.following.state.ProjectsState
import org.dalririx.profile.presentation.views.ProjectsFragment

/**
 * Observer of a profile tab's list of results; [kind] 8 is the projects tab, which shows each
 * list of projects it is given. A null state changes nothing.
 */
class ProjectsResultsObserver(private val fragment: ProjectsFragment, private val kind: Int) : Observer<ProjectsState?> {

    override fun onChanged(value: ProjectsState?) {
        val state = value ?: return
        fragment.showProjects(state.listOfProjects)
    }
}
