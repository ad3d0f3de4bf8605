package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.dalririx.R;
import org.dalririx.player.main.presentation.views.CustomPlayerView;
import org.dalririx.selvolia.presentation.view.customview.OpenCourseForPlusView;
import org.dalririx.tags.view.TagView;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Holds the views of the course player screen, all fixed at construction. The root layout is
 * passed twice: as the binding's root and as the layout that holds the player. The header's count,
 * type, action and placeholder views are looked up in the root; the other header names stand for
 * the views passed in (the five icons are the teacher avatars, the subtitle the teachers text).
 */
public final class ActivityPurchasedCourseBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final OpenCourseForPlusView openCourseForPlusView;
    public final ImageView coverImage;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final ConstraintLayout headerLayout;
    public final TagView firstTag;
    public final TagView secondTag;
    public final ConstraintLayout playerLayout;
    public final CustomPlayerView playerView;
    public final TabLayout tabLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final TextView subtitleText;
    public final ToolbarCustom toolbar;
    public final ViewPager2 viewPager;
    public final RecyclerView recyclerView;
    public final ImageView cover;
    public final ImageView avatar;
    public final ImageView teacherAvatar1;
    public final ImageView teacherAvatar2;
    public final ImageView teacherAvatar3;
    public final ImageView teacherAvatar4;
    public final TextView teachersText;
    public final RecyclerView skeletonRecyclerView;
    public final CoordinatorLayout contentLayout;
    public final FrameLayout placeholderLayout;
    public final TextView coursesCountText;
    public final TextView courseTypeText;
    public final View actionButton;

    public ActivityPurchasedCourseBinding(ConstraintLayout root, AppBarLayout appBar,
            OpenCourseForPlusView openCourseForPlusView, ImageView coverImage,
            CoordinatorLayout coordinatorLayout, ImageView thumbnailImage, TextView titleText,
            ConstraintLayout headerLayout, TagView firstTag, TagView secondTag,
            ConstraintLayout playerLayout, CustomPlayerView playerView, TabLayout tabLayout,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
            ImageView fifthIcon, TextView subtitleText, ToolbarCustom toolbar, ViewPager2 viewPager,
            RecyclerView recyclerView) {
        this.root = root;
        this.appBar = appBar;
        this.openCourseForPlusView = openCourseForPlusView;
        this.coverImage = coverImage;
        this.coordinatorLayout = coordinatorLayout;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.playerLayout = playerLayout;
        this.playerView = playerView;
        this.tabLayout = tabLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.cover = coverImage;
        this.avatar = firstIcon;
        this.teacherAvatar1 = secondIcon;
        this.teacherAvatar2 = thirdIcon;
        this.teacherAvatar3 = fourthIcon;
        this.teacherAvatar4 = fifthIcon;
        this.teachersText = subtitleText;
        this.skeletonRecyclerView = recyclerView;
        this.contentLayout = coordinatorLayout;
        this.placeholderLayout = requireChild(root, R.id.purchased_course_placeholder_layout);
        this.coursesCountText = requireChild(root, R.id.purchased_course_count_text);
        this.courseTypeText = requireChild(root, R.id.purchased_course_type_text);
        this.actionButton = requireChild(root, R.id.purchased_course_action_button);
    }

    /** Throws NullPointerException naming the required view the layout lacks. */
    private static <T extends View> T requireChild(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** The root layout, as view bindings name it. */
    public ConstraintLayout getRoot() {
        return root;
    }

    /** The placeholder (placeholderLayout), under the name the course screen's observers use. */
    public FrameLayout getPlaceholderView() {
        return placeholderLayout;
    }

    /**
     * The course header under the player (title, tags and teachers: headerLayout), under the name
     * the course screen's tab observer hides and shows it by with the player.
     */
    public ConstraintLayout getLessonsContainer() {
        return headerLayout;
    }

    /** The course content (contentLayout), under the name the course screen's observers use. */
    public CoordinatorLayout getContentView() {
        return contentLayout;
    }

    /** The root layout, under the name the course screen's state observer animates it by. */
    public ConstraintLayout getSelvoLiaLayout() {
        return root;
    }

    /** The skeleton list shown while the content loads, under the state observer's name. */
    public RecyclerView getRecyclerViewSkeleton() {
        return skeletonRecyclerView;
    }

    /** The course's cover image, under the state observer's name. */
    public ImageView getSelvoLiaCoverImage() {
        return coverImage;
    }

    /** The image shown over the player before a video plays, under the state observer's name. */
    public ImageView getPlayCoverImage() {
        return thumbnailImage;
    }
}
