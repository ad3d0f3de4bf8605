package filecache

/** A cache of downloaded files; [hasIoError] tells that writing to it failed, so it is not to be trusted. */
class FileCache {
    @Volatile
    var hasIoError: Boolean = false
}
