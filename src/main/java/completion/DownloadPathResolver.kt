package completion

import android.net.Uri

/** Turns the URI the download manager reports for a finished file into the file's local path. */
class DownloadPathResolver {

    /** The path of a file URI ("file:///data/x.mp4" gives "/data/x.mp4"); other strings stay as they are. */
    fun toPath(uri: String): String = Uri.parse(uri).path ?: uri
}
