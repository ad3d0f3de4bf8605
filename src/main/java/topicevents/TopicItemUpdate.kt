package topicevents

import app.paging.Labeled

/** A row of a topic's page ([item]) that changed, to be shown in place of its old version. */
data class TopicItemUpdate(val item: Labeled)
