package emptyrows

import app.rows2.EmptyRowAdapter

/** The rows' name for the fallback factory of unknown view types: EmptyRowAdapter. */
typealias EmptyRowFactory = EmptyRowAdapter
