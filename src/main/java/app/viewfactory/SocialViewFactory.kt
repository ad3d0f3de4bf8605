package app.viewfactory

import app.R
import app.paging.Labeled
import app.paging.PageProvider
import app.profile.labels.CopyRightDelegate
import app.profile.labels.SettingsSpacerDelegate
import app.profile.labels.SocialUserFollowingEmptyDelegate
import app.profile.labels.SocialUserRowDelegate
import app.rows2.EmptyRowAdapter
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory
import lesson.ui.LessonHeaderView

class SocialViewFactory(val listenerSocial: LessonHeaderView) : PageProvider<Labeled> {

    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> {
        return when (viewType) {
            R.layout.row_user -> SocialUserRowDelegate(viewType, listenerSocial)
            R.layout.item_settings_spacer -> SettingsSpacerDelegate(viewType)
            R.layout.copyright_label_row -> CopyRightDelegate(viewType)
            R.layout.row_user_add_following_info -> SocialUserFollowingEmptyDelegate(viewType)
            // Book cards use the generic ItemViewHolderFactory, and unknown ids fall back to
            // EmptyRowAdapter.
            R.layout.book_generic_card_row -> ItemViewHolderFactory(viewType)
            else -> EmptyRowAdapter(viewType)
        }
    }

}
