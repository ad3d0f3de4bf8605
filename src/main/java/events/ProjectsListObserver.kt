package events

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.following.state.ProjectsErrorState
import app.following.state.ProjectsStateBase

/**
 * Observer of a profile tab's one-shot list events; [kind] 7 is the projects tab, whose failed
 * loads are told to the user in a short message. Other events change nothing on screen.
 */
class ProjectsListObserver(private val fragment: Fragment, private val kind: Int) : Observer<ProjectsStateBase?> {

    override fun onChanged(value: ProjectsStateBase?) {
        if (kind != 7 || value !is ProjectsErrorState) return
        val context = fragment.context ?: return
        Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
    }
}
