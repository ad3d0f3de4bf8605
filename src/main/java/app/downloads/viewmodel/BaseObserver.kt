package app.downloads.viewmodel

import io.reactivex.rxjava3.observers.DisposableSingleObserver

/**
 * The observer of one result that is also its own subscription, so a view model can keep it in its
 * disposables: the subclass handles the value in onSuccess and the failure in onError.
 */
abstract class BaseObserver<T : Any> : DisposableSingleObserver<T>()
