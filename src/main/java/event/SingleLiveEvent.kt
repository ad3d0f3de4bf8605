package event

/** The one-shot event LiveData, under the name this package imports it by. */
typealias SingleLiveEvent<T> = livedata.SingleLiveEvent<T>
