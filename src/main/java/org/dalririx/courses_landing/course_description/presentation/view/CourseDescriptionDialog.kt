/*
 * Shows a full-screen dialog that lists a course's description as rendered sections, using the
 * Course passed in the arguments under "option.course". onCreateView inflates the layout and
 * builds a binding from the list and header views, and throws if either view is absent.
 * onViewCreated then sets up the RecyclerView and the close button. It appends three sections
 * built from the course's description to items and submits them to the list. The binding is
 * cleared in onDestroyView, so view access only works between onCreateView and onDestroyView.
 */
package org.dalririx.courses_landing.course_description.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.course.description.CourseDescriptionFields
import app.course.handlers.CourseDescriptionBinding
import app.course.mapping.CommonUtils
import app.decoration2.LastItemBottomDecoration
import app.util.orZero
import app.paging.Labeled
import app.ui.setBottomSheetLayout
import app.ui.setPreventWhenEmpty
import app.ui.submitRenderables
import adapters.factory.ViewHolderFactory
import app.factory.FactoryWrapper
import course.description.render.CourseDescriptionRenderer
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.FullScreenDialog
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_landing.R
import org.dalririx.toolbar.ToolbarCustom
import ui.list.ItemAdapter
import com.apollographql.apollo3.api.list

class CourseDescriptionDialog : FullScreenDialog() {

    /**
     * Evaluated lazily, first in onViewCreated; requireArguments throws without arguments, and !!
     * throws if the key holds no Course.
     */
    private val course: Course by lazy { requireArguments().getParcelable<Course>("option.course")!! }

    // views
    private var binding: CourseDescriptionBinding? = null

    /**
     * Backing list handed both to the adapter and to submitRenderables; it is filled in
     * onViewCreated.
     */
    private val items = ArrayList<Labeled>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.Theme_Dalririx_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The corner radius comes from a dimension resource; a null context makes the chain
            // null, which orZero then handles.
            setBottomSheetLayout(this@CourseDescriptionDialog.context?.resources?.getDimension(R.dimen.component_dialog_settings_rounded_corner).orZero())
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.course_description_layout, container, false)
        // id of the view that is looked up, reported when it is missing
        var missingId = R.id.list
        // Views are looked up in order, and missingId is moved forward before each lookup, so the
        // exception names the first absent view; a present list with a missing header reports
        // R.id.header.
        val list = CommonUtils.findChildViewById(view, R.id.list) as RecyclerView?
        if (list != null) {
            missingId = R.id.header
            val header = CommonUtils.findChildViewById(view, R.id.header) as ToolbarCustom?
            if (header != null) {
                // The cast throws ClassCastException if the inflated root is not a
                // ConstraintLayout.
                val binding = CourseDescriptionBinding(view as ConstraintLayout, list, header)
                this.binding = binding
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // This is reached only when one of the two lookups returned null.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Dropped before super because the dialog fragment outlives its view and must not keep the
        // destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // list config
        (binding ?: throw NullBindingException).list.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = ItemAdapter(items, FactoryWrapper(CourseDescriptionRenderer()))
            adapter.setPreventWhenEmpty()
            this.adapter = adapter

            val animator = itemAnimator as? SimpleItemAnimator
            // With change animations off, updated rows are redrawn in place instead of
            // cross-fading.
            animator?.supportsChangeAnimations = false
            this.itemAnimator = animator
            // toInt truncates the pixel dimension used as extra space under the last row.
            val itemOffsetSpace = resources.getDimension(R.dimen.course_detail_last_item_bottom_offset).toInt()
            val decoration = LastItemBottomDecoration(itemOffsetSpace)
            addItemDecoration(decoration)
        }

        // header listeners
        (binding ?: throw NullBindingException).header.setDrawableLeftOnClickListener { dismiss() }

        // response
        items.run {
            // Section one pairs the markdown full description with the short description; orEmpty
            // turns a missing courseDescription or field into an empty string.
            CourseDescriptionFields(
                fulldescription = course.courseDescription?.descriptionMd.orEmpty(),
                description = course.courseDescription?.shortDescription.orEmpty()
            )?.let(::add)
            // Sections two and three take their titles from string resources, with the matching
            // markdown as the body.
            CourseDescriptionFields(
                fulldescription = course.courseDescription?.whatIsCourseProjectMd.orEmpty(),
                description = getString(R.string.course_what)
            )?.let(::add)
            CourseDescriptionFields(
                fulldescription = course.courseDescription?.whoIsThisCourseForMd.orEmpty(),
                description = getString(R.string.course_who)
            )?.let(::add)
        }
        // This runs only after all three sections are appended; the safe calls make it a no-op
        // once the view is gone.
        binding?.list?.submitRenderables(items, null)
    }
}
