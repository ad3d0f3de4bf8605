/*
 * Hosts a category landing screen with a header, a scrolling list and a toolbar that reacts to
 * scroll position. onCreate builds the view binding, sets up the list adapter and a sampled scroll
 * stream, then registers observers on the category view model before asking it to load the
 * category id from the intent. Each state emission updates both the header and the list. A
 * navigation emission closes the screen. onDestroy disposes the scroll subscription and cancels
 * every request held by feedRepository.
 */
package org.dalririx.categories_landing.presentation.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import categories.CategoryListener
import databinding.FragmentPurchaseBinding
import app.factory.FactoryWrapper
import app.countdown.CountdownOwnersRegistry as FeedRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import ui.list.ItemAdapter
import elvemex.ElveMexInsetsListener
import elvemex.ScrollThresholdObserver
import app.content3.NavigationOrigin
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.categories_landing.R
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.ScrollYObserver
import listeners.preventWhenEmpty
import app.ui.setFullscreenMode
import app.ui.setStatusBarColorRes
import app.viewholder3.ViewHolderFactory
import app.viewmodel.CategoryCoursesCountViewModel
import app.viewmodel.CategoryLandingViewModel
import app.viewmodel.PageHeaderViewModel
import app.categories.renderables
import java.util.concurrent.TimeUnit

class ElveMexActivity : BaseActivity(), ElveMexHeaderInfoView.ItemSelectListener {

  /**
   * Assigned in onCreate before any other use; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: FragmentPurchaseBinding

  private val categoryViewModel: CategoryLandingViewModel by viewModel()

  /**
   * Java callers see this getter as getCategoryViewModelOf.
   */
  @JvmName("getCategoryViewModelOf")
  fun getCategoryViewModel(): CategoryLandingViewModel = categoryViewModel

  private val contentViewModel: PageHeaderViewModel by viewModel()

  private val bannerViewModel: CategoryCoursesCountViewModel by viewModel()

  /** The header's course count and its background, as the header callbacks read them. */
  val countViewModel: CategoryCoursesCountViewModel get() = bannerViewModel
  val headerViewModel: PageHeaderViewModel get() = contentViewModel

  /**
   * Koin resolves this with the activity as its parameter; header item selections are forwarded to
   * it.
   */
  private val categoryListViewModel: CategoryListener by inject { parametersOf(this) }

  private val feedRepository: FeedRepository by inject()

  /**
   * Read once on first access; a missing extra yields defaultValue (0).
   */
  private val categoryId by lazy {
    intent.getIntExtra("CATEGORY_ID", defaultValue)
  }

  /**
   * Holds the scroll subscription so onDestroy can dispose it.
   */
  private var disposable: Disposable? = null

  /**
   * Wraps the selected id and name into a Category before passing it on.
   */
  override fun onItemSelected(id: Int, name: String) {
    categoryListViewModel.onCategorySelected(Category(id, name))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val view = layoutInflater.inflate(2131558452, null, false)
    // Each required child is looked up in order, and missingId is updated before each lookup. The
    // first lookup that returns null therefore leaves its own id in missingId, and the exception
    // names that view. For example, if the header info view is absent, the message reports the
    // second id.
    binding = run {
      var missingId = 2131362039
      val headerBackground = ViewBindings.findChildViewById<ElveMexHeaderBackgroundView>(view, missingId)
      if (headerBackground != null) {
        missingId = 2131362047
        val headerInfo = ViewBindings.findChildViewById<ElveMexHeaderInfoView>(view, missingId)
        if (headerInfo != null) {
          missingId = 2131362056
          val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
          if (recyclerView != null) {
            missingId = 2131362057
            val toolbar = ViewBindings.findChildViewById<ToolbarCustom>(view, missingId)
            if (toolbar != null) {
              missingId = 2131362058
              val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, missingId)
              if (scrollView != null) {
                return@run FragmentPurchaseBinding(
                  view as ConstraintLayout, headerBackground, headerInfo, recyclerView, toolbar, scrollView
                )
              }
            }
          }
        }
      }
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    // The binding root must be set as the content before insets, toolbar and list setup touch its
    // views.
    setContentView(binding.root)
    setFullscreenMode(false)
    setStatusBarColorRes(R.color.bg_fill_inherit)
    binding.root.setOnApplyWindowInsetsListener(ElveMexInsetsListener(this@ElveMexActivity))
    binding.toolbar.setDrawableLeftOnClickListener { onBackPressed() }
    val recyclerView = binding.recyclerView
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
    // The adapter starts with an empty list; rows arrive later through submitList in the state
    // observer.
    val feedAdapter = ItemAdapter(
        dataSource = ArrayList<Any>(),
        factory = FactoryWrapper(
          ViewHolderFactory(feedRepository, NavigationOrigin.CATEGORIES_LANDING)
        )
    ).preventWhenEmpty()
    recyclerView.adapter = feedAdapter
    // Collapsed toolbar height in pixels, used as the scroll threshold.
    val toolbarSize = resources.getDimension(R.dimen.top_bar_height_collapsed)
    val scrollView = binding.scrollView
    // Scroll offsets of the content, sampled to limit toolbar updates
    val scrollSubject = BehaviorSubject.createDefault(0)
    // Each scroll change pushes the current offset into scrollSubject.
    scrollView.viewTreeObserver?.addOnScrollChangedListener(ScrollYObserver(scrollSubject, scrollView))
    // hide() exposes only the Observable side. sample emits at most the latest offset per 200 ms
    // window, so a fling producing dozens of events drives about five updates per second.
    // observeOn moves delivery to the main thread because the observer works on views. The default
    // 0 is emitted at the first tick if no scroll has happened.
    scrollSubject.hide()
        .sample(200L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ScrollThresholdObserver(this, toolbarSize))
        .also { disposable = it }
    // Both state observers fire on every emission, header first, because that is the order they
    // were registered.
    categoryViewModel.state.observe(this) { state ->
      binding.headerInfo.bind(state, this)
    }
    // The cast expects the adapter assigned above to still be an ItemAdapter.
    categoryViewModel.state.observe(this) { sections ->
      (binding.recyclerView.adapter as ItemAdapter).submitList(sections.renderables)
    }
    // The emitted intent is ignored; any navigation event just finishes the activity.
    categoryViewModel.navigation.observe(this) { intent ->
      finish()
    }
    // Loading starts only after all observers are attached.
    categoryViewModel.loadCategory(categoryId)
  }

  /**
   * The scroll subscription is disposed and the pending requests are cancelled before the base
   * class tears down.
   */
  override fun onDestroy() {
    disposable?.dispose()
    for (request in feedRepository.requests) {
      request.cancel()
    }
    super.onDestroy()
  }

  companion object {
    /**
     * Fallback category id used when the intent carries no CATEGORY_ID.
     */
    private const val defaultValue = 0
  }
}
