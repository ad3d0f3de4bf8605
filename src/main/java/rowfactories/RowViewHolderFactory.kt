package rowfactories

import app.viewholder4.ViewHolderFactory

/** The rows' name for a holder factory: the same type as app.viewholder4.ViewHolderFactory. */
typealias RowViewHolderFactory<R> = ViewHolderFactory<R>
