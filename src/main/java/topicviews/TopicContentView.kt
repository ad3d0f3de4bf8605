package topicviews

/**
 * A forum row that shows a text with its translation toggle (its view, text view and text), under the name the
 * toggle's click handler casts it to.
 */
typealias TopicContentView = app.comments.ui.TranslatedTopicViewHolder<*>
