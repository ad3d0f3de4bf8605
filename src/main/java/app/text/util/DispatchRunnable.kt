/*
 * Runs one of several unrelated actions chosen by kind, with target and argument cast to the types
 * that kind expects. The actions are resuming a coroutine, writing a preferences cache, logging a
 * login heartbeat, adding a collected entry, handing a seek map to an extractor output, and
 * pushing a search state into the discover screen's views. Callers must pair kind with matching
 * objects, since a mismatch fails with ClassCastException when the runnable runs.
 * HandlerDispatcher schedules kind 0 to resume a delayed continuation, and any kind outside 0 to 4
 * falls through to the search branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text.util

import android.os.Bundle
import app.courses.directory.SearchQueryWithCategoriesEvent
import app.search.state.CategoriesSearchState
import app.search.state.QueryCategoriesSearchState
import app.search.state.QuerySearchState
import app.search.state.SearchState
import collection.Collector
import com.facebook.appevents.UserDataStore
import com.facebook.login.LoginLogger
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.search.presentation.views.SearchBar
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView
import pending.PendingQuery
import records.Record
import app.search.model.SearchQuery
import android.preference.PreferenceManager
import com.facebook.FacebookSdk
import com.facebook.appevents.InternalAppEventsLogger

/**
 * target and argument are untyped; what each one is depends entirely on kind.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() {
        val argument = this.argument
        val target = this.target
        when (kind) {
            0 -> {
                // resumeUndispatched resumes the continuation on the current thread instead of
                // dispatching it again through HandlerDispatcher, whose scheduler is already
                // running this runnable.
                with(target as CancellableContinuation<Unit>) {
                    (argument as HandlerDispatcher).resumeUndispatched(Unit)
                }
            }
            1 -> writeUserDataCache(target as String, argument as String)
            2 -> logLoginHeartbeat(target as LoginLogger, argument as Bundle)
            3 -> {
                val collector = target as Collector
                val entry = collector.toEntry(argument as Record)
                // toEntry may return null, and such records are dropped.
                if (entry != null) {
                    collector.entries.add(entry)
                }
            }
            4 -> {
                val period = target as ExtractorOutput
                val seekInfo = argument as SeekMap
                // The period keeps the seek map, or an unseekable one while it has ICY headers, and
                // passes its duration and liveness on to its source.
                period.seekMap(seekInfo)
            }
            else -> {
                // Search states other than the three handled types leave the views untouched.
                val event = target as SearchState
                val fragment = argument as DiscoverFragment
                if (event is CategoriesSearchState) {
                    val binding = fragment.requireBinding()
                    (binding.searchView as SearchCategoriesAndCoursesView).showCategories(event.categories)
                } else if (event is QuerySearchState) {
                    val binding = fragment.requireBinding()
                    (binding.searchBar as SearchBar).setSearchText(event.query)
                } else if (event is QueryCategoriesSearchState) {
                    val binding = fragment.requireBinding()
                    val view = binding.searchView as SearchCategoriesAndCoursesView
                    val query = event.query
                    val categories: List<Category> = event.categories
                    val viewModel = view.viewModel
                    // Both paths end by setting the bar text quietly, so the bar shows the query
                    // whether or not the search runs now.
                    if (viewModel == null) {
                        // Kept until the view model is attached.
                        view.pendingSearch = PendingQuery(view, query, categories, 2)
                    } else {
                        viewModel.queryChanged = true
                        viewModel.queryState.emit(SearchQuery(query, categories))
                        viewModel.search()
                    }
                    (fragment.requireBinding().searchBar as SearchBar).setSearchTextQuietly(query)
                }
            }
        }
    }
}

/** The user data store's cache write: [value] is kept under [key] in the store's preferences. */
@Suppress("DEPRECATION")
private fun writeUserDataCache(key: String, value: String) {
    // apply updates the in-memory preferences at once and writes them to disk in the background,
    // without reporting a failure.
    PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext()).edit().putString(key, value).apply()
}

/** The login logger's heartbeat: the heartbeat event goes out with [bundle] for [logger]'s app. */
private fun logLoginHeartbeat(logger: LoginLogger, bundle: Bundle) {
    InternalAppEventsLogger(FacebookSdk.getApplicationContext(), logger.applicationId)
        .logEventImplicitly(LoginLogger.EVENT_NAME_LOGIN_HEARTBEAT, bundle)
}
