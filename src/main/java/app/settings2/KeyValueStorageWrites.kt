package app.settings2

import app.storage4.KeyValueStorage

/** Writes a setting's flag under its key; the name the settings store calls it by. */
internal fun KeyValueStorage.putBoolean2(key: String, value: Boolean) = putBoolean(key, value)
