/*
 * Horizontal carousel that shows a title and one row per course project, built from the list given
 * to bind. bind records a Refreshable and rebuilds the title and rows only when the mapped rows
 * differ from those already in the adapter; setProjects then replaces the decorations, layout
 * manager and adapter. A project click reads the adapter's current rows and maps them, with the
 * clicked row, to fullscreen parameters. It passes those parameters, with an optional scene
 * transition bundle, to a StateRestorer taken from the host's Koin scope, and finally calls
 * refresh on the stored Refreshable.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.courses_landing.course_presentation.presentation.carousels.views

import ui.list.ItemAdapter
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchBinding
import app.course.model.CourseProject
import telvonia.CourseProjectItemRow
import telvonia.ProjectClickListener
import app.decoration2.FirstItemLeftDecoration
import app.decoration2.LastItemRightDecoration
import app.decoration2.RightSpacingDecoration
import app.factory.FactoryWrapper
import mappers.FullscreenParamsMapper
import org.dalririx.courses_landing.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import projectmapping.ProjectMappers
import alsalor.adapter.DelegateFactory
import app.refresh.Refreshable
import app.restore.StateRestorer
import app.ui.clearItemDecorations
import app.ui.makeSceneTransitionBundle
import app.ui.setPreventWhenEmpty

/**
 * attrs has no default, so only the two-argument constructor exists, and an AttributeSet must be
 * supplied, as layout inflation does.
 */
class TelvoNiaCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs), ProjectClickListener {

    /**
     * Holds the Refreshable from the latest bind call. It stays null until bind runs, so a click
     * before that refreshes nothing.
     */
    private var listener : Refreshable? = null

    // Resolved from the Koin scope of the hosting component, if it provides one
    private val router: StateRestorer? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (this.context as? ComponentCallbacks)?.getKoinScope()
            ?.get<StateRestorer>(null) { parametersOf(context) }
    }

    private val binding: SearchBinding

    init {
        // The layout is inflated without attaching, added as a child explicitly, and then bound,
        // so the binding refers to that child rather than to this LinearLayout.
        binding = LayoutInflater.from(context)
            .inflate(R.layout.courses_detail_project_carousel, this, false)
            .also { addView(it) }
            .let { SearchBinding.bind(it) }
    }

    private fun setProjects(list: List<CourseProject>) {
        // Decorations are cleared first so that repeated calls do not stack offsets. The same
        // first_item_left_offset is used for both the leading and the trailing edge.
        list.map(ProjectMappers.projectMapper::invoke).let { projectRows ->
            binding.recyclerView.let { view ->
                view.clearItemDecorations()
                view.addItemDecoration(
                    FirstItemLeftDecoration(
                        view.resources.getDimension(R.dimen.first_item_left_offset).toInt()
                    )
                )
                view.addItemDecoration(
                    LastItemRightDecoration(
                        view.resources.getDimension(R.dimen.first_item_left_offset).toInt()
                    )
                )
                view.addItemDecoration(
                    RightSpacingDecoration(
                        view.resources.getDimension(
                            R.dimen.course_project_container_column_gap
                        ).toInt()
                    )
                )

                view.layoutManager =
                    LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
                // A fresh adapter and layout manager replace any earlier ones on each call.
                view.adapter = ItemAdapter(
                    projectRows.toMutableList(),
                    FactoryWrapper(DelegateFactory(this@TelvoNiaCarouselView))
                ).setPreventWhenEmpty()
                view.setHasFixedSize(true)
            }
        }
    }

    private fun setViewTitle(title: String) {
        binding.title.text = title
    }

    override fun onProjectClick(cover: View, rowToClick: CourseProjectItemRow) {
        // A missing adapter, or one that is not an ItemAdapter, yields an empty list, which is
        // still passed to the params mapper.
        val currentList = binding.recyclerView.adapter?.let { adapter ->
            (adapter as? ItemAdapter)?.currentList
        }.orEmpty()
        val courseProjectFullscreenParams = FullscreenParamsMapper.projectFullscreenParamsMapper(
            currentList, rowToClick
        )
        // Only an AppCompatActivity context produces a transition bundle; in any other case
        // Bundle.EMPTY is sent instead.
        val transitionData = (context as? AppCompatActivity)?.let { ctx ->
            ctx.makeSceneTransitionBundle(cover, R.string.courses_detail_pager_scene_title)
        }

        // When no StateRestorer was resolved, nothing is opened, but refresh still runs
        // afterwards.
        router?.restoreState(
            transitionData ?: Bundle.EMPTY, courseProjectFullscreenParams
        )

        listener?.refresh()
    }

    fun bind(title: String, list: List<CourseProject>, listener: Refreshable) {
        this.listener = listener
        val currentProjects = (binding.recyclerView.adapter as? ItemAdapter)?.currentList.orEmpty()
        // Rows and title are rebuilt only when the rows change; a missing adapter counts as no
        // rows. The same projects keep the old content, and an empty first list leaves no adapter
        // set.
        if (currentProjects != list.map(ProjectMappers.projectMapper::invoke)) {
            setViewTitle(title)
            setProjects(list)
        }
    }
}
