/*
 * Formats each countdown text from CourseItemViewHolder.TimeLeftTimer into a string-resource
 * template and shows it in the holder's countdown view, restyling from the placeholder's position
 * to the end.
 */
package app.course.item

import android.text.SpannableString
import android.text.style.TextAppearanceSpan

class CountdownTextCallback(
    val owner: CourseItemViewHolder,
) : CourseItemViewHolder.TimeLeftTimer.TimeListener {
    override fun onTimeText(text: String) {
        val binding = owner.binding
        val countdownView = binding.countdown
        val template = binding.root.context.getString(2131887074)
        // Styling starts where the remaining time is placed in the template
        val spanStart = template.indexOf("%1s")
        // When nothing before the placeholder is a format specifier, formatting leaves that text
        // unchanged, so the template offset still marks where the time begins.
        countdownView.text = String.format(template, text)
        val styledView = owner.binding.countdown
        val fullText = styledView.text.toString()
        val spannable = SpannableString(fullText)
        spannable.setSpan(TextAppearanceSpan(styledView.context, 2131952040), spanStart, fullText.length, 33)
        styledView.text = spannable
    }
}
