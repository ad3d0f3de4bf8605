package app.courses.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Hands each published value on to the observers subscribed at that moment. */
class ProgressSubject<T : Any> {
    private val subject = PublishSubject.create<T>()

    fun publish(value: T) = subject.onNext(value)

    /** The values as a plain stream that cannot publish. */
    fun hide(): Observable<T> = subject.hide()
}
