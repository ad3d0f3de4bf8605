/*
 * Builds the markers used for list items: one ordered marker and three bullet markers that each
 * draw a drawable taken from the given Context. DecorationListProvider puts them together in a
 * fixed order, with the ordered marker first and then the bullet providers. Each bullet provider
 * looks up its drawable again on every call, so it needs a Context each time. A missing drawable
 * raises Resources.NotFoundException rather than giving null.
 */
package app.decorations

import android.content.Context
import android.content.res.Resources
import app.dimens.dpToPx
import app.markdown.style.ListItem
import androidx.core.content.ContextCompat

object DecorationProviders {
    /**
     * Created once, when the object is first used, and shared by every list DecorationListProvider
     * returns; it needs no Context, unlike the bullet items.
     */
    val defaultDecoration = ListItem.OrderedListItem(dpToPx(8))
    private val firstIconProvider = IconDecorationOneProvider
    private val secondIconProvider = IconDecorationTwoProvider
    private val thirdIconProvider = IconDecorationThreeProvider
    val decorationListProvider = DecorationListProvider

    /**
     * Callers get the ordered item at index 0 and bullet items at indexes 1 to 3, whose first
     * constructor arguments are 0 to 2, one less than their index.
     */
    object DecorationListProvider : (Context) -> List<ListItem> {
        override fun invoke(context: Context): List<ListItem> {
            return listOf(
                defaultDecoration,
                firstIconProvider(context),
                secondIconProvider(context),
                thirdIconProvider(context)
            )
        }
    }

    object IconDecorationOneProvider : (Context) -> ListItem.BulletListItem {
        override fun invoke(
            context: Context
        ): ListItem.BulletListItem {
            // let only names the context it; ContextCompat.getDrawable returns null when no
            // drawable exists for the id, and the elvis turns that into an exception, so
            // BulletListItem never receives null.
            return context.let {
                ListItem.BulletListItem(
                    0,
                    dpToPx(16),
                    ContextCompat.getDrawable(
                        it,
                        2131231121
                    ) ?: throw Resources.NotFoundException()
                )
            }
        }
    }

    /**
     * Same shape as IconDecorationOneProvider; only the first argument, 1, and the drawable id
     * differ.
     */
    object IconDecorationTwoProvider :
        (Context) -> ListItem.BulletListItem {
        override fun invoke(context: Context): ListItem.BulletListItem {
            return context.let {
                ListItem.BulletListItem(
                    1,
                    dpToPx(16),
                    ContextCompat.getDrawable(
                        it,
                        2131231119
                    ) ?: throw Resources.NotFoundException()
                )
            }
        }
    }

    /**
     * Same shape again, with first argument 2 and its own drawable id.
     */
    object IconDecorationThreeProvider : (Context) -> ListItem.BulletListItem {
        override fun invoke(
            context: Context
        ): ListItem.BulletListItem {
            return context.let {
                ListItem.BulletListItem(
                    2,
                    dpToPx(16),
                    ContextCompat.getDrawable(
                        it,
                        2131231120
                    ) ?: throw Resources.NotFoundException()
                )
            }
        }
    }
}
