package completion

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableObserver
import sources.CompletionOnSubscribe

/** A Completable that runs [source] for each subscriber and completes when the source says so. */
class CompletionCreate(private val source: CompletionOnSubscribe) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        create { emitter -> source.subscribe(Emitter(emitter)) }.subscribe(observer)
    }

    /** Tells the subscriber that the work is done. */
    class Emitter(private val emitter: CompletableEmitter) {
        fun complete() = emitter.onComplete()
    }
}
