package disposables

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The app's name for RxJava's CompositeDisposable: a bag of subscriptions disposed together. */
typealias DisposableBag = CompositeDisposable
