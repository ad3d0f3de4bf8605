package app.posts

import app.graphql.adapter3.PostDataAdapter

/** The adapter itself, under the name the PostData query reads it by. */
val PostDataAdapter.instance: PostDataAdapter get() = this
