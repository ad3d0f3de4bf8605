package app.dispatch2

import android.view.View
import android.widget.Button
import app.binding.PlusWalletDialogBinding
import app.payment.AdRequestCallback
import app.player.settings.PlayerSettingsManager
import app.player.settings.VideoResolutionHelper
import app.social.data.SocialRepository
import audio.player.session.MediaPlayerSession
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import databinding.CommentEditorBinding
import databinding.PlusSubscriptionDialogBinding
import landingbindings.ActivityMiveRoBinding
import org.dalririx.R
import org.dalririx.plus.subscription.manage.presentation.ui.ReplaceCreditCardFragment
import org.dalririx.plus_wallet.presentation.view.PlusWalletDialog
import org.dalririx.progress.ProgressView
import org.dalririx.purchase_button.presentation.view.PurchaseButtonView

// The members that EventDispatchLambda's branches read, under the names they read them by.

/** The replace-card screen's views once created (throws before onCreateView). */
internal val ReplaceCreditCardFragment.binding: AdRequestCallback get() = requiredBinding

/** The replace-card layout's save button: the third view the binding holds. */
internal val AdRequestCallback.button: Button get() = sink as Button

/** The course landing's purchase button, which shows the course's preview and price. */
internal val ActivityMiveRoBinding.CPreviewMiveRo: PurchaseButtonView get() = purchaseButton

/** The wallet dialog's views once created (throws before they are). */
internal val PlusWalletDialog.binding: PlusWalletDialogBinding get() = getBinding

/** The wallet dialog's progress. */
internal val PlusWalletDialogBinding.progressView: ProgressView get() = progressBar

/** The comment field of the project comment editor. */
internal val CommentEditorBinding.EtContentCommentEditor get() = message

/** The follow request of the profile's follow button. */
internal fun SocialRepository.followUser(userId: String) = follow(userId)

/** The unfollow request of the profile's follow button. */
internal fun SocialRepository.unfollowUser(userId: String) = unfollow(userId)

/** The player settings that pick the video quality. */
internal val MediaPlayerSession.qualitySelector: PlayerSettingsManager get() = playerHelper

/** The part of the player settings that switches the video track. */
internal val PlayerSettingsManager.player: VideoResolutionHelper get() = videoResolutionHelper

/**
 * Plays the video track of the quality [resolutionId] ("720p") and marks it chosen; an unknown id
 * only clears the choice, and without mapped tracks no track is forced.
 */
internal fun VideoResolutionHelper.changeVideoQuality(resolutionId: String) {
    val resolution = resolutions[resolutionId]
    val mappedTrackInfo = trackSelector.currentMappedTrackInfo
    if (resolution != null && mappedTrackInfo != null) {
        val builder = trackSelector.parameters.buildUpon()
        builder.clearSelectionOverrides(0)
        builder.setRendererDisabled(0, false)
        builder.setSelectionOverride(
            0,
            mappedTrackInfo.getTrackGroups(0),
            DefaultTrackSelector.SelectionOverride(0, intArrayOf(resolution.trackIndex), 2)
        )
        trackSelector.setParameters(builder.build())
    }
    selectResolution(resolutionId)
}

/** The plan carousel of the Plus landing dialog: its title, tabs and endless pager. */
internal class PlanCarouselViews(root: View) {
    val titleView: View? = root.findViewById(R.id.plan_carousel_title)
    val tabLayout: View? = root.findViewById(R.id.plan_carousel_tabs)
    val viewPager: View? = root.findViewById(R.id.plan_carousel_pager)
}

/** The Plus landing dialog's plan carousel. */
internal val PlusSubscriptionDialogBinding.CCarouselSelectPlanDialogPlusSubscription: PlanCarouselViews
    get() = PlanCarouselViews(root)

/** The endless pager's own pager. */
internal val databinding.ViewPagerWithTabLayoutBinding.pager get() = viewPager

/** The replace-card screen's shared view model. */
internal val ReplaceCreditCardFragment.viewModel get() = paymentMethodViewModel

/** The comment editor's views. */
internal val org.dalririx.projects.presentation.dravetia.view.CommentEditorView.binding get() = editorBinding
