package app.posts

/** A post's value, as the shared dispatcher's kind 1 hands it to a [VideoItemMapper]. */
class Post2(val value: Any?)

/** Takes the value that is bound to it. */
fun interface VideoItemMapper {
    fun map(value: Any?)
}

/** Binds [value] to [mapper]. */
fun bindValue(mapper: VideoItemMapper, value: Any?) = mapper.map(value)
