package sources

import completion.CompletionCreate

/** The work of a [CompletionCreate]: it tells [emitter] when it is done. */
fun interface CompletionOnSubscribe {
    fun subscribe(emitter: CompletionCreate.Emitter)
}
