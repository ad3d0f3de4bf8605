package org.dalririx.courses_projects.presentation.view

import androidx.fragment.app.Fragment
import app.ui.openInBrowser
import app.ui.shareText
import io.reactivex.rxjava3.core.Completable
import projects2.CreateProjectOnWebSiteEvent
import projects2.EditProjectEvent
import projects2.ProjectEvent
import projects2.ShareProjectEvent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/** Runs [next] with the value once it arrives, and completes when that completes. */
fun <T : Any> Single<T>.thenComplete(next: (T) -> Completable): Completable = flatMapCompletable { next(it) }

/** Subscribes with a handler for the value and one for the error. */
fun <T : Any> Single<T>.consume(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { onError(it) })

/** Subscribes with a handler for completion and one for the error. */
fun Completable.consume(onComplete: () -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe({ onComplete() }, { onError(it) })

/** Opens [url] in the browser, when the fragment is attached. */
fun Fragment.openWebView(url: String) {
    context?.openInBrowser(url)
}

/** Acts on an event of the projects list: editing and creating open the web, sharing sends the address. */
fun Fragment.noticeMessages(event: ProjectEvent) {
    when (event) {
        is EditProjectEvent -> openWebView(event.urlEdit)
        is CreateProjectOnWebSiteEvent -> openWebView(event.url)
        is ShareProjectEvent -> context?.shareText(event.urlToShare)
        else -> Unit
    }
}
