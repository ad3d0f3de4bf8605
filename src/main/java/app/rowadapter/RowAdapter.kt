package app.rowadapter

/** A row's holder factory, under the name the payment rows' factory declares it by. */
typealias RowAdapter<R> = app.viewholder4.ViewHolderFactory<R>
