package app.ui.handlers

import app.storage4.KeyValueStorage

/** The key-value store itself, under the name the first-purchase flag is written through. */
val KeyValueStorage.preferences: KeyValueStorage get() = this
