package app.util

import com.google.common.base.Ascii

/** Lower-cases the ASCII letters of [text], the same on every locale. */
fun toLowerAscii(text: String): String = Ascii.toLowerCase(text)
