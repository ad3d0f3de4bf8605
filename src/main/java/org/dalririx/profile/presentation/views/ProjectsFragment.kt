/*
 * Shows a profile's projects as a two-column grid of cards that loads more as the end of the list
 * comes into view. ProjectsViewModel is asked for projects by contentType, which comes from
 * ProfileTabFragment. Results come back through observers that call showProjects. The binding
 * exists only between onCreateView and onDestroyView, so list setup happens in onViewCreated.
 * Messages are forwarded to the shared screen view with the PROFILE origin.
 */
package org.dalririx.profile.presentation.views

import analytics.UiActionLambda
import android.os.Bundle
import app.factory.FactoryWrapper
import app.ui.submitRenderables
import app.paging.Labeled
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.SpacingDecoration
import events.ProjectsListObserver
import app.course.handlers.ResultsBinding
import ui.list.ItemAdapter
import listeners.ProjectCardListener
import app.logging2.Logger2
import app.course.mapping.CommonUtils
import lesson.ui.MessageView
import app.content3.NavigationOrigin
import org.dalririx.base.presentation.exception.NullBindingException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import results.ProjectsResultsObserver
import projects.ui.LastItemLayoutListener
import app.ui.addLoadMoreListener
import listeners.preventWhenEmpty
import app.viewfactory.ListenerViewFactory
import follow.viewmodel.ProjectsViewModel

class ProjectsFragment : ProfileTabFragment(), MessageView {

    private var bindingOrNull: ResultsBinding? = null
    /**
     * Reading this outside the view's lifetime throws NullBindingException.
     */
    private val binding: ResultsBinding get() = bindingOrNull ?: throw NullBindingException
    private val viewModel: ProjectsViewModel by viewModel()
    val sessionService: Lazy<Logger2> = inject()

    /**
     * Nothing is dispatched when the shared screen view resolves to null.
     */
    override fun showMessage(message: String) {
        profileViewModel.value?.dispatch(message, NavigationOrigin.PROFILE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558675, container, false)
        // This holds the ID of the view currently being looked up: first the empty text, then the
        // list. A failed lookup therefore reports the right resource name.
        var missingId = 2131362312
        val emptyText = CommonUtils.findChildViewById(view, 2131362312) as TextView?
        if (emptyText != null) {
            missingId = 2131363019
            val list = CommonUtils.findChildViewById(view, 2131363019) as RecyclerView?
            if (list != null) {
                bindingOrNull = ResultsBinding(view as ConstraintLayout, emptyText, list)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        bindingOrNull = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.list).apply {
            val spacing = resources.getDimensionPixelSize(R.dimen.ui_spacing_16)
            addItemDecoration(SpacingDecoration(spacing))
            // The grid is used with two columns. The LinearLayoutManager casts below hold because
            // GridLayoutManager extends LinearLayoutManager.
            layoutManager = GridLayoutManager(this.context, 2)
            val itemAdapter = ItemAdapter(null, FactoryWrapper(ListenerViewFactory(ProjectCardListener(this@ProjectsFragment))))
            itemAdapter.preventWhenEmpty()
            adapter = itemAdapter
            // The load-more listener calls back into onLastItemIsShow by name.
            addLoadMoreListener(
                layoutManager as LinearLayoutManager,
                UiActionLambda(
                    0,
                    this@ProjectsFragment,
                    ProjectsFragment::class.java,
                    "onLastItemIsShow",
                    "onLastItemIsShow()V",
                    0,
                    2
                ),
                7
            )
            addOnLayoutChangeListener(LastItemLayoutListener(layoutManager as LinearLayoutManager, 10, this@ProjectsFragment))
        }
        viewModel.events.observe(viewLifecycleOwner, ProjectsListObserver(this, 7))
        viewModel.projects.observe(viewLifecycleOwner, ProjectsResultsObserver(this, 8))
        // The first load uses contentType, which resolves lazily on first use.
        viewModel.loadProjects(contentType)
    }

    /** Shows the projects loaded so far; the empty text shows instead when there are none. */
    fun showProjects(projects: List<Labeled>) {
        // Results that arrive after onDestroyView are dropped instead of touching a cleared
        // binding.
        val binding = bindingOrNull ?: return
        binding.list.submitRenderables(projects)
        // Header and list are toggled in opposite directions. Zero projects shows the header and
        // hides the list; three projects hides the header and shows the list.
        binding.header.visibility = if (projects.isEmpty()) View.VISIBLE else View.GONE
        binding.list.visibility = if (projects.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The end of the list came into view: the next page of projects is asked for. */
    fun onLastItemIsShow() {
        // This passes the same contentType as the first load, so which page comes next depends on
        // the view model.
        viewModel.loadProjects(contentType)
    }

    companion object {

        const val DEFAULT_OFFSET = 0
    }
}
