package sources

import emission.EmissionCreate
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * The source of a Single of a sign-in token: each subscriber's emitter is handed on as an
 * [EmissionCreate.Emitter].
 */
interface EmissionOnSubscribe : SingleOnSubscribe<String> {
    fun subscribe(emitter: EmissionCreate.Emitter)

    override fun subscribe(emitter: SingleEmitter<String>) {
        subscribe(EmissionCreate.Emitter(emitter))
    }
}
