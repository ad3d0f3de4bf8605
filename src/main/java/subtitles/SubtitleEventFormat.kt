/*
 * Parses a comma-separated "Format:" line into the column positions of start, end, style and text,
 * matched case-insensitively after trimming.
 */
package subtitles

import android.text.TextUtils
import app.util.toLowerAscii
import com.google.android.exoplayer2.util.Assertions

class SubtitleEventFormat(val start: Int, val end: Int, val style: Int, val text: Int, val fieldCount: Int) {

	companion object {
		fun parse(input: String): SubtitleEventFormat? {
			Assertions.checkArgument(input.startsWith("Format:"))

			// Substring 7 drops the "Format:" prefix. For " Layer, Start, End, Style, Text" this
			// yields start 1, end 2, style 3, text 4 and fieldCount 5.
			val parts = TextUtils.split(input.substring(7), ",")
			var start = -1
			var end = -1
			var style = -1
			var text = -1

			for (i in parts.indices) {
				val part = toLowerAscii(parts[i].trim())
				when(part) {
					"start" -> start = i
					"end" -> end = i
					"style" -> style = i
					"text" -> text = i
				}
			}

			// A missing start, end or text column gives null, but a missing style column just
			// leaves style at -1.
			if (start != -1 && end != -1 && text != -1) return SubtitleEventFormat(start, end, style, text, parts.size)
			return null
		}
	}
}
