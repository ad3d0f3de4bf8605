package posts

/** The view model of a topic's posts, imported here under this name. */
typealias PostsViewModel = app.topic.TopicViewModel
