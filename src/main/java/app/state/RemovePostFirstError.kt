/*
 * UiEvent carrying a post id; instances with equal id strings are equal and hash alike, regardless
 * of identity.
 */
package app.state

/**
 * @property [postId] id of the post.
 * */
class RemovePostFirstError(val postId: String) : UiEvent() {

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is RemovePostFirstError) return false
    if(postId != other.postId) return false
    return true
  }

  override fun hashCode() = postId.hashCode()
  override fun toString() = "RemovePostFirstError(postId=${postId})"
}
