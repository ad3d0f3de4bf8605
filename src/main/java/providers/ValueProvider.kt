package providers

/** Firebase's lazily provided value (get() gives it), imported here under this name. */
typealias ValueProvider<T> = com.google.firebase.inject.Provider<T>
