package app.files

import util.text.TextUtils2

/** The MIME type of the file [url] names, from its extension; null when it has none. */
fun mimeTypeFromUrl(url: String): String? = with(TextUtils2) { url.mimeTypeFromUrl() }
