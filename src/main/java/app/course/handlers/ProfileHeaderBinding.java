/*
 * Binds the profile screen's header views under a CoordinatorLayout root. bind looks up each
 * required child in a fixed order and stops at the first missing one, throwing with that view's
 * resource name. The app bar, a guideline, a constraint layout and a scroll view are required but
 * not kept. The constructor stores the found views and also looks up the location line, its icon
 * and the plus button itself with findViewById. Those three are not checked, so they can be null.
 */
package app.course.handlers;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import app.course.mapping.CommonUtils;
import org.dalririx.buttons.Button;
import org.dalririx.profile.presentation.customview.ProfileTabBar;
import org.dalririx.profile.presentation.customview.ProfileToolbarOverlay;
import org.dalririx.profile_view.ProfileUserNameView;
import org.dalririx.social.presentation.views.FollowButton;
import org.dalririx.toolbar.ToolbarCustom;

public final class ProfileHeaderBinding {
    /**
     * When the instance is built through bind, each of these fields is non-null, since bind
     * returns only after every lookup succeeded.
     */
    public final ImageView coverImage;
    public final FrameLayout headerContainer;
    public final ImageView avatarImage;
    public final FollowButton followButton;
    public final TextView titleText;
    public final ImageView backgroundImage;
    public final ProfileUserNameView userNameView;
    public final Button actionButton;
    public final TextView summaryText;
    public final ProfileTabBar tabBar;
    public final ToolbarCustom toolbar;
    public final ProfileToolbarOverlay toolbarOverlay;
    /** The location line of the header and its icon. */
    public final TextView profileLocation;
    public final ImageView profileLocationIcon;
    /** The button that opens the Plus wallet, shown while credits are pending. */
    public final Button plusButton;

    /**
     * rootView is not stored; it is used only to find the three optional views after the required
     * ones are assigned.
     */
    public ProfileHeaderBinding(
            CoordinatorLayout rootView,
            ImageView coverImage,
            FrameLayout headerContainer,
            ImageView avatarImage,
            FollowButton followButton,
            TextView titleText,
            ImageView backgroundImage,
            ProfileUserNameView userNameView,
            Button actionButton,
            TextView summaryText,
            ProfileTabBar tabBar,
            ToolbarCustom toolbar,
            ProfileToolbarOverlay toolbarOverlay) {

        this.coverImage = coverImage;
        this.headerContainer = headerContainer;
        this.avatarImage = avatarImage;
        this.followButton = followButton;
        this.titleText = titleText;
        this.backgroundImage = backgroundImage;
        this.userNameView = userNameView;
        this.actionButton = actionButton;
        this.summaryText =summaryText;
        this.tabBar = tabBar;
        this.toolbar = toolbar;
        this.toolbarOverlay = toolbarOverlay;
        // These lookups use the library's R ids rather than the numeric ids bind uses, and a
        // missing view gives null here instead of an exception.
        this.profileLocation = rootView.findViewById(org.dalririx.R.id.profileLocation);
        this.profileLocationIcon = rootView.findViewById(org.dalririx.R.id.profileLocationIcon);
        this.plusButton = rootView.findViewById(org.dalririx.R.id.plusButton);
    }

    // Looks up every required view; the id of the first missing one is reported.
    public static ProfileHeaderBinding bind(CoordinatorLayout rootView) {
        // id is updated before each lookup, so when a lookup returns null and the nesting falls
        // through, it still holds that lookup's id. For example, if the avatar is missing, id was
        // last set to 2131362900 and the message names that view.
        int id = 2131361914;
        // The app bar is only checked for presence; it is not passed on to the constructor.
        if ((AppBarLayout) CommonUtils.findChildViewById(rootView, 2131361914) != null) {
            id = 2131362897;
            // Each result is cast to its expected type. A view of another type under the id throws
            // ClassCastException rather than the missing-view exception.
            ImageView coverImage = (ImageView) CommonUtils.findChildViewById(rootView, 2131362897);
            if (coverImage != null) {
                id = 2131362898;
                FrameLayout headerContainer = (FrameLayout) CommonUtils.findChildViewById(rootView, 2131362898);
                if (headerContainer != null) {
                    id = 2131362900;
                    ImageView avatarImage = (ImageView) CommonUtils.findChildViewById(rootView, 2131362900);
                    if (avatarImage != null) {
                        id = 2131362901;
                        FollowButton followButton = (FollowButton) CommonUtils.findChildViewById(rootView, 2131362901);
                        if (followButton != null) {
                            id = 2131362902;
                            // The guideline, and the constraint layout checked next, are required
                            // but not kept.
                            if ((Guideline) CommonUtils.findChildViewById(rootView, 2131362902) != null) {
                                id = 2131362903;
                                if ((ConstraintLayout) CommonUtils.findChildViewById(rootView, 2131362903) != null) {
                                    id = 2131362904;
                                    TextView titleText = (TextView) CommonUtils.findChildViewById(rootView, 2131362904);
                                    if (titleText != null) {
                                        id = 2131362905;
                                        ImageView backgroundImage = (ImageView) CommonUtils.findChildViewById(rootView, 2131362905);
                                        if (backgroundImage != null) {
                                            id = 2131362906;
                                            ProfileUserNameView userNameView = (ProfileUserNameView) CommonUtils.findChildViewById(rootView,
                                                    2131362906);
                                            if (userNameView != null) {
                                                id = 2131362907;
                                                // The scroll view is required as well but not kept.
                                                if ((NestedScrollView) CommonUtils.findChildViewById(rootView, 2131362907) != null) {
                                                    id = 2131362910;
                                                    Button actionButton = (Button) CommonUtils.findChildViewById(rootView, 2131362910);
                                                    if (actionButton != null) {
                                                        id = 2131362911;
                                                        TextView summaryText = (TextView) CommonUtils.findChildViewById(rootView, 2131362911);
                                                        if (summaryText != null) {
                                                            id = 2131362912;
                                                            ProfileTabBar tabBar = (ProfileTabBar) CommonUtils.findChildViewById(rootView,
                                                                    2131362912);
                                                            if (tabBar != null) {
                                                                id = 2131362918;
                                                                ToolbarCustom toolbar = (ToolbarCustom) CommonUtils.findChildViewById(rootView,
                                                                        2131362918);
                                                                if (toolbar != null) {
                                                                    id = 2131362919;
                                                                    ProfileToolbarOverlay toolbarOverlay = (ProfileToolbarOverlay) CommonUtils.findChildViewById(rootView,
                                                                            2131362919);
                                                                    if (toolbarOverlay != null) {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // The root is passed along so the constructor can
                                                                        // find the optional views.
                                                                        return new ProfileHeaderBinding(
                                                                                rootView,
                                                                                coverImage,
                                                                                headerContainer,
                                                                                avatarImage,
                                                                                followButton,
                                                                                titleText,
                                                                                backgroundImage,
                                                                                userNameView,
                                                                                actionButton,
                                                                                summaryText,
                                                                                tabBar,
                                                                                toolbar,
                                                                                toolbarOverlay);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the saved id into its package:type/entry name for the message.
        // This point is reached only after some lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
