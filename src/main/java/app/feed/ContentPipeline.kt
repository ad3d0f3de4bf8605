/*
 * Builds and updates the row lists of a content screen. parseMarkdown splits markdown into image
 * and text Content items, calling parseImageLine and parseText for each regex match. The two
 * translation functions swap translated text into the rows whose ids match a ContentTranslation
 * and pass every other row through. appendEmptyBlock drops header rows and puts a LoadingRow at
 * the end, and initialContent is a single SpacerRow.
 */
package app.feed

import app.comments.ui.BaseContentRow
import app.comments.ui.PostHeaderRow
import app.comments.ui.SpacerRow
import app.comments.ui.TopicRow
import app.content3.ContentTranslation
import app.loading2.LoadingRow
import app.paging.Labeled
import org.dalririx.courses_core.domain.entities.Content
import util.text.TextUtils2

object ContentPipeline {

    /**
     * Content manipulation helpers
     */
    val imageMarkdownPattern = Regex("(!\\[]\\(http[^\\)]+\\))?(.[^!]*)?")
    val urlPattern = Regex("http.+[^)]")
    val imageTypePattern = Regex("image")

    val appendEmptyBlock: (currentContent: List<Labeled>) -> List<Labeled> = { currentContent ->
        val newContent = currentContent.toMutableList()

        newContent.removeAll { it is HeaderRow }

        newContent.add(LoadingRow())

        newContent
    }

    val initialContent: List<SpacerRow> = listOf(SpacerRow())

    /**
     * This function takes a content translation and applies it to the current content.
     *
     * Translated markdown is turned into content items with parseMarkdown.
     */
    val applyTranslation:
        (currentContent: List<Labeled>, contentTranslation: ContentTranslation) -> List<Labeled> =
        { currentContent, contentTranslation ->
            currentContent.map { contentItem ->
                var mappedItem: Labeled = contentItem
                val translatedContent = contentTranslation.descriptionMd
                val translationId = contentTranslation.id

                // The first matching branch wins; rows matching neither, or carrying a different
                // id, come back as they were.
                when {
                    contentItem is PostHeaderRow && translationId == contentItem.postId -> {
                        mappedItem =
                            contentItem.copy(
                                translatedContent = parseMarkdown(translatedContent),
                                translationRecovered = true,
                            )
                    }
                    contentItem is BaseContentRow && translationId == contentItem.getId2() -> {
                        // Uses the translation's content field, while applyTranslationText passes
                        // descriptionMd; a null becomes an empty string.
                        val htmlContent = contentTranslation.content ?: ""
                        mappedItem = contentItem.createStyle(htmlContent)
                    }
                }

                mappedItem
            }
        }

    val applyTranslationText:
        (currentContent: List<Labeled>, contentTranslation: ContentTranslation) -> List<Labeled> =
        { currentContent, contentTranslation ->
            currentContent.map { contentItem ->
                var mappedItem: Labeled = contentItem
                val translatedContent = contentTranslation.descriptionMd
                val translationId = contentTranslation.id

                when {
                    contentItem is TopicRow && translationId == contentItem.topicId -> {
                        mappedItem =
                            contentItem.copy(
                                translatedContent =
                                    parseMarkdown(translatedContent)
                            )
                    }
                    contentItem is BaseContentRow && translationId == contentItem.getId2() -> {
                        val htmlContent = translatedContent ?: ""
                        mappedItem = contentItem.createStyle(htmlContent)
                    }
                }

                mappedItem
            }
        }

    /**
     * This function takes raw Markdown content and converts it into a list of content items.
     * It orchestrates {@link parseImageLine} and {@link parseText}.
     *
     * Image links become image items and the remaining text becomes text items; text that
     * follows a text item is appended to that item instead of starting a new one.
     */
    val parseMarkdown: (String?) -> List<Content> = { markdown ->
        val items = mutableListOf<Content>()
        imageMarkdownPattern.findAll(markdown ?: "").forEach {
            // Group 1 is an optional image link with empty alt text, ![](http...); group 2 is one
            // character of any kind followed by characters up to the next '!'. Both groups are
            // optional, so findAll also yields empty matches, whose null groups add nothing.
            val imageLine = it.groups[1]?.value
            val textLine = it.groups[2]?.value
            imageLine.parseImageLine()?.let { item -> items.add(item) }

            textLine.parseText()?.let { item ->
                val lastItem = items.lastOrNull()
                if (lastItem != null && lastItem.itemType == 0) {
                    lastItem.descriptionMd = lastItem.descriptionMd + item.descriptionMd
                } else {
                    items.add(item)
                }
            }
        }
        items
    }

    /**
     * Pure functions for parsing content
     */
    val parseImageLine: String?.() -> Content? = {
        this?.let { line ->
            val url = urlPattern.find(line)?.value

            // The url's MIME type from TextUtils2 is turned into a string and searched for
            // "image"; a null type becomes "null" and does not match, so the whole line is kept as
            // text.
            if (url != null && imageTypePattern.containsMatchIn(with(TextUtils2) { url.mimeTypeFromUrl() }.toString())) {
                // item type 1: image
                Content(
                    itemType = 1,
                    url = url
                )
            } else {
                // item type 0: text
                Content(
                    itemType = 0,
                    descriptionMd = line
                )
            }
        }
    }

    val parseText: String?.() -> Content? = {
        this?.let { line ->
            Content(
                itemType = 0,
                descriptionMd = line
            )
        }
    }
}
