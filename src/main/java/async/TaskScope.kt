package async

/** The coroutine scope a text input session runs its work in. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
