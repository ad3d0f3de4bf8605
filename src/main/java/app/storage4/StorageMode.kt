package app.storage4

/** Where the lessons a user downloads are stored on the device. */
sealed class StorageMode {

    /** The device's external storage; [isPublic] whether in its public part, which other apps can read. */
    data class External(val isPublic: Boolean) : StorageMode()
}
