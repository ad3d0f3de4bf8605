/*
 * Shows a full-screen dialog that loads one course's details by id and lists them as renderables.
 * onCreateView builds the binding. onViewCreated sets up the header and an empty list, then
 * observes the view model's state and effect before starting the load. loadCourseDetail runs the
 * repository call off the main thread and delivers it on the use case's scheduler. It calls
 * showLoading on subscribe and hands the result to onCourseDetailLoaded, or posts ShowError on
 * failure. Any effect dismisses the dialog.
 */
package org.dalririx.courses_landing.course_detail.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.handlers.ResultsBinding
import app.course.mapping.CommonUtils
import app.coursedetail.CourseDetailViewModel
import app.util.orZero
import app.ui.setBottomSheetLayout
import app.ui.setPreventWhenEmpty
import app.ui.setVisible
import app.ui.submitRenderables
import app.factory.FactoryWrapper as ViewHolderFactory
import course.content.render.RenderableFactory
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.courses_landing.R
import org.dalririx.toolbar.ToolbarCustom
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.RxUtils
import ui.list.ItemAdapter
import io.reactivex.rxjava3.core.Single
import app.course.state.ShowError

class DetailCourseDialog : BasicDialog() {

    // view
    @get:JvmName("getBindingValue")
    var binding: ResultsBinding? = null
    /**
     * The getter of binding is renamed by JvmName so that it does not clash on the JVM with this
     * function; this function throws outside the view's lifetime.
     */
    private fun getBinding(): ResultsBinding = binding ?: throw NullBindingException

    // view model
    private val viewModel by viewModel<CourseDetailViewModel>()

    /**
     * Falls back to 0 when there are no arguments, and Bundle.getInt also returns 0 for a missing
     * key.
     */
    private val courseId by lazy { arguments?.getInt("option.courseid") ?: 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dalririx_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setBottomSheetLayout(
                this@DetailCourseDialog.context?.resources?.getDimension(R.dimen.component_dialog_settings_rounded_corner).orZero()
            )
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.results_fragment, container, false)
        // id of the view that is looked up, reported when it is missing
        var missingId = R.id.detail_list
        val list = CommonUtils.findChildViewById(view, R.id.detail_list) as RecyclerView?
        if (list != null) {
            missingId = R.id.header
            val header = CommonUtils.findChildViewById(view, R.id.header) as ToolbarCustom?
            if (header != null) {
                // The field is assigned before getBinding is called, so that getBinding does not
                // throw here.
                binding = ResultsBinding(view as ConstraintLayout, list, header)
                return getBinding().root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // header config
        getBinding().header.setVisible()
        getBinding().header.setupTitle(resources.getString(R.string.detail_title))

        // list config
        getBinding().list.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The list starts empty; rows arrive only through submitRenderables in the state
            // observer.
            val dataset = arrayListOf<Any>()
            val adapter = ItemAdapter(dataset, ViewHolderFactory(RenderableFactory()))
            adapter.setPreventWhenEmpty()
            this.adapter = adapter
        }

        // listeners click
        getBinding().header.setDrawableLeftOnClickListener {
            dismiss()
        }

        // request
        viewModel.state.observe(viewLifecycleOwner, Observer {
            it.apply {
                binding?.list?.submitRenderables(renderables, null)
                // Nested scrolling is turned off again on every state update.
                binding?.list?.isNestedScrollingEnabled = false
            }
        })

        // event
        viewModel.effect.observe(viewLifecycleOwner, Observer { dismiss() })
        // Started after both observers are attached, so the loading state, the result and any
        // error all reach this view.
        loadCourseDetail()
    }

    // loads the course detail; the subscription is kept by the view model
    /** Loads the course detail again (the retry action's call). */
    fun loadData() = loadCourseDetail()

    /** The user accepted the notice that the item can't be bought: the dialog is dismissed. */
    fun onIneligibleItemAccepted() = dismiss()

    /**
     * Reads the use case straight from the view model and subscribes here, but stores the
     * Disposable in the view model.
     */
    private fun loadCourseDetail() {
        val viewModel = viewModel
        val useCase = viewModel.getCourseDetailUseCase
        // subscribeOnBackground moves the repository call off the caller's thread, and observeOn
        // then delivers results on useCase.scheduler.
        val request = RxUtils.observeOn(
            RxUtils.subscribeOnBackground(useCase.repository.getCourseDetail(courseId)),
            useCase.scheduler
        )
        // doOnSubscribe shows loading before any emission; a failure sets ShowError on
        // mutableEffect, and the effect observer turns that into dismiss.
        val disposable = request.doOnSubscribe { viewModel.showLoading() }
            .subscribe({ viewModel.onCourseDetailLoaded(it) }, { viewModel.mutableEffect.value = ShowError })
        // Kept in the view model's disposables, so the subscription's lifetime follows the view
        // model rather than this view.
        viewModel.disposables.add(disposable)
    }
}
