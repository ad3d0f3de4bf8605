package lessonfiles

/** Deletes a downloaded lesson's audio files through [fileManager]. */
class LessonAudioCleaner(val fileManager: FileManager) {
    /** Deletes files on the device. */
    fun interface FileManager {
        fun deleteFile(path: String): Boolean
    }
}
