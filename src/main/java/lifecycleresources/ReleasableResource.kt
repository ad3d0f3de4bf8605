package lifecycleresources

import io.reactivex.rxjava3.disposables.Disposable

/** A subscription a screen holds until it is destroyed. */
typealias ReleasableResource = Disposable
