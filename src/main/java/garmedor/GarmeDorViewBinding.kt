package garmedor

import app.content3.NavigationOrigin
import blog.BlogPost
import org.dalririx.carousels.blog.presentation.views.GarmeDorView

/** Shows the row's posts in the slider, tracked with the origin of the screen that holds it. */
fun GarmeDorView.bind(blogPosts: List<BlogPost>, origin: NavigationOrigin) = setBlogPosts(blogPosts, origin)
