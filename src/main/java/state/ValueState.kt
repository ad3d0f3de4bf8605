package state

/** Compose's read-only state holder, under the name the shared handlers use. */
typealias ValueState<T> = androidx.compose.runtime.State<T>
