package app.gallery

import android.graphics.Color
import android.view.View
import app.callbacks2.ActionLambda
import androidx.lifecycle.Observer
import app.ui.callbacks.FollowState
import app.ui.callbacks.ViewActions
import converters.convert
import dialogactions.DialogActionLambda
import app.callbacks2.DismissDialogLambda
import app.discover.state.DiscoverStatusBarViewState
import app.dispatch2.EventDispatchLambda
import app.dispatch2.ScreenEventCallback
import app.ui.handlers.ViewActionHandler
import media.ItemsListView
import media.ItemsViewState
import media.LoadState
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.image_picker.ui.imagepicker.FolderFragment
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.profile.presentation.dialogs.CopyrightImageDialog
import org.dalririx.profile.presentation.views.ProfileActivity
import org.dalririx.profile.presentation.views.ProfileFragment
import org.dalririx.profile.presentation.views.SettingsDialog
import player.BufferingState
import app.following.state.CopyrightErrorViewState
import app.following.state.CopyrightLoadingViewState
import app.following.state.CopyrightSuccessViewState
import app.following.state.CopyrightViewState
import profilestate.FollowStateFollowing
import profilestate.FollowStateHidden
import profilestate.FollowStateLoading
import profilestate.FollowStateNone
import profilestate.FollowStateNotFollowing
import app.following.state.FollowingEvent
import app.following.state.ParcelableProfileBase
import profilestate.LoadingState
import profilestate.NopState
import profilestate.ProfileCoursesState
import profilestate.SettingsDialogState
import profilestate.SettingsErrorState
import profilestate.SuccessState
import app.purchase6.ErrorAuthState
import app.purchase6.ErrorState
import app.purchase6.InitializingState
import app.purchase6.PendingState
import app.purchase6.PlusNoopViewState
import app.purchase6.PurchaseValidationSuccessViewState
import app.purchase6.PurchaseViewState
import listeners.setFullscreenMode
import app.ui.setGone
import listeners.setImageResourceSafe
import app.ui.setVisible
import listeners.startAnimationWithDefaults
import listeners.startFadeAnimation
import app.ui.submitRenderables

// Observes the state of the screen held in [target]; [kind] selects which screen it is.
class StateObserver(val target: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ItemsViewState
                val fragment = target as FolderFragment
                // The list is filled only for a loaded, non-empty result; Idle, Loading and an
                // empty load all hide it.
                if (state.state is LoadState.Loaded && state.items.isNotEmpty()) {
                    // Group the images by their bucket, keeping the query order
                    val folders = mutableMapOf<Long, ItemsListView>()
                    state.items.forEach { item ->
                        if (!folders.containsKey(item.bucketId)) {
                            // A bucket's folder is created at that bucket's first image. For
                            // example, images in buckets 5, 9, 5 give two folders: folder 5 with
                            // two images, then folder 9 with one.
                            folders[item.bucketId] = ItemsListView(item.bucketId, item.bucketName)
                        }
                        folders[item.bucketId]?.items?.add(item)
                    }

                    // The folder values are copied into a list, and then the adapter's items are
                    // replaced wholesale and every row is redrawn with notifyDataSetChanged.
                    val data = ArrayList(folders.values)
                    val adapter = fragment.folderAdapter
                    adapter.items.apply {
                        clear()
                        addAll(data)
                    }
                    adapter.notifyDataSetChanged()
                    fragment.binding.recycler.visibility = View.VISIBLE
                } else {
                    fragment.binding.recycler.visibility = View.GONE
                }
                // The logger view shows only for a finished load with no items, and the progress
                // view shows only while loading; in Idle both are hidden, as is the list.
                fragment.binding.logger.visibility = if (state.state is LoadState.Loaded && state.items.isEmpty()) View.VISIBLE else View.GONE
                fragment.binding.progress.visibility = if (state.state is LoadState.Loading) View.VISIBLE else View.GONE
            }
            1 -> {
                val dialog = target as CopyrightImageDialog
                // Success submits the image renderables with a null second argument. The error
                // state and any other state change nothing.
                when (val viewState = value as CopyrightViewState) {
                    is CopyrightSuccessViewState -> {
                        dialog.binding.recycler.submitRenderables(viewState.imagesRenderables, null)
                    }
                    is CopyrightErrorViewState -> {}
                    is CopyrightLoadingViewState -> {
                        // Loading hides the list and starts animations on the title and the image.
                        // Their start actions are a ViewActions and a ViewActionHandler built on
                        // the dialog with the codes 5 and 3.
                        dialog.binding.recycler.setGone()
                        dialog.binding.title.startAnimationWithDefaults(onStartAction = ViewActions(dialog, 5))
                        dialog.binding.image.startFadeAnimation(onStartAction = ViewActionHandler(dialog, 3))
                    }
                    else -> {}
                }
            }
            2 -> {
                val activity = target as ProfileActivity
                // A null event is ignored, and so is any event while the activity's controller is
                // null.
                val event = value as ParcelableProfileBase?
                if (event != null) {
                    val controller = activity.controller
                    if (controller != null) {
                        val followButton = controller.header.followButton
                        // None and Hidden hide the follow button, and Loading shows it disabled.
                        // Following and NotFollowing show it enabled with the matching
                        // FollowState. Any other event leaves it unchanged.
                        when (event) {
                            FollowStateNone -> followButton.setGone()
                            FollowStateLoading -> {
                                followButton.setVisible()
                                followButton.isEnabled = false
                            }
                            FollowStateFollowing -> {
                                followButton.setVisible()
                                followButton.followingState = FollowState.FOLLOWING
                                followButton.isEnabled = true
                            }
                            FollowStateNotFollowing -> {
                                followButton.setVisible()
                                followButton.followingState = FollowState.NOT_FOLLOWING
                                followButton.isEnabled = true
                            }
                            FollowStateHidden -> followButton.setGone()
                            else -> {}
                        }
                    }
                }
            }
            3 -> {
                val fragment = target as ProfileFragment
                // A non-null courses state goes to the presenter's applyThemeMode; a null state or
                // a null presenter does nothing.
                val viewState = value as ProfileCoursesState?
                viewState?.let {
                    fragment.presenter?.applyThemeMode(it)
                }
            }
            4 -> {
                val dialog = target as SettingsDialog
                // Unlike most branches, this cast is to a non-null type, so a null value throws
                // here.
                when (value as SettingsDialogState) {
                    SuccessState -> {
                        dialog.viewModel.onSuccess()
                    }
                    SettingsErrorState -> {
                        // The error and loading branches each build a MultipleOptionDialog and
                        // show it on the settings dialog's parent fragment manager with the same
                        // tag. The loading one adds a branded option and wires two handlers
                        // instead of one.
                        val builder = MultipleOptionDialog.Builder()
                        builder.title = 2131887122
                        builder.message = 2131887120
                        builder.setNegativeButton(2131887119)
                        builder.cancelable = true
                        val errorDialog = builder.build()
                        // ActionLambda receives the error dialog, code 1 and the settings dialog.
                        errorDialog.setOptions(ActionLambda(errorDialog, 1, dialog))
                        errorDialog.show(dialog.parentFragmentManager, "SettingsDialog")
                    }
                    LoadingState -> {
                        val builder = MultipleOptionDialog.Builder()
                        builder.title = 2131887122
                        builder.message = 2131887121
                        builder.setNegativeButton(2131887119)
                        builder.addOption(2131886634, MultipleOptionDialog.Builder.ButtonStyle.BRAND)
                        builder.cancelable = true
                        val loadingDialog = builder.build()
                        loadingDialog.setOptions(DialogActionLambda(loadingDialog, 2, dialog), DismissDialogLambda(loadingDialog, 1))
                        loadingDialog.show(dialog.parentFragmentManager, "SettingsDialog")
                    }
                    NopState -> {}
                    else -> {}
                }
            }
            5 -> {
                val dialog = target as AlsalorBundlePurchaseDialog
                // A null purchase state is ignored. Every view access goes through the nullable
                // binding, so view updates are skipped while the binding is null.
                val state: PurchaseViewState? = value as PurchaseViewState?
                state?.let { purchaseState ->
                    when (purchaseState) {
                        is PendingState -> {
                            // Pending sets the image, title and subtitle and hides the footer. It
                            // then restyles the button and gives it an EventDispatchLambda for the
                            // dialog with code 6 as its click listener.
                            dialog.binding?.image?.setImageResourceSafe(2131231504)
                            dialog.binding?.title?.text = dialog.getString(2131886162)
                            dialog.binding?.subtitle?.text = dialog.getString(2131886161)
                            dialog.binding?.subtitle?.setVisible()
                            dialog.binding?.footer?.setGone()
                            dialog.binding?.button?.setupText(dialog.getString(2131887011))
                            dialog.binding?.button?.setVariant(2)
                            dialog.binding?.button?.setOnClickListener(EventDispatchLambda(dialog, 6))
                        }
                        is PurchaseValidationSuccessViewState -> {
                            // Validation success leaves the views alone and passes the purchase,
                            // the converted navigation origin and the dialog to the billing
                            // client's verification call.
                            val billingClient = dialog.billingClient
                            val trackingSource = dialog.navigationOrigin.convert()
                            billingClient.verifyOnGooglePlay(purchaseState.purchaseDomain, trackingSource, dialog)
                        }
                        is InitializingState -> {
                            // Initializing shows the subtitle and footer and hides the button.
                            dialog.binding?.image?.setImageResourceSafe(2131231503)
                            dialog.binding?.title?.text = dialog.getString(2131886170)
                            dialog.binding?.subtitle?.text = dialog.getString(2131886169)
                            dialog.binding?.subtitle?.setVisible()
                            dialog.binding?.button?.setGone()
                            dialog.binding?.footer?.setVisible()
                        }
                        is PlusNoopViewState -> dialog.showStatusMessage(2131886174, 2131886173, ScreenEventCallback(dialog, 14))
                        is ErrorState -> dialog.showStatusMessage(2131886174, 2131886160)
                        // ErrorAuthState is matched by equality rather than by type, and it reuses
                        // the same two values as the initializing title and subtitle.
                        ErrorAuthState -> dialog.showStatusMessage(2131886170, 2131886169)
                        else -> {}
                    }
                }
            }
            // Kind 6 forwards the buffering state, which may be null, to the player view.
            6 -> {
                (target as CustomPlayerView).onBufferingStateChanged(value as BufferingState?)
            }
            else -> {
                // Any other kind is the discover screen. The state's color is set on the activity
                // window's status bar after fullscreen mode is chosen by theme lightness. A null
                // state or a fragment without an activity changes nothing.
                val fragment = target as DiscoverFragment
                val state = value as DiscoverStatusBarViewState?
                state?.let { discoverState ->
                    val colorStatusBar = Color.parseColor(discoverState.statusBarHexColor)
                    fragment.activity?.setFullscreenMode(discoverState.isLightTheme)
                    fragment.activity?.window?.statusBarColor = colorStatusBar
                }
            }
        }
    }
}
