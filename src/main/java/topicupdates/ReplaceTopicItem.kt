package topicupdates

import app.paging.Labeled

/**
 * The rows of a topic's page ([items]) with the row that has [item]'s key replaced by [item]; the
 * other rows stay as they are.
 */
class ReplaceTopicItem(items: List<Labeled>, item: Labeled) :
    List<Labeled> by items.map({ row -> if (row.key == item.key) item else row })
