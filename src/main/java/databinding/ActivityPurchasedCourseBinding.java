package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.dalririx.player.main.presentation.views.CustomPlayerView;
import org.dalririx.selvolia.presentation.view.customview.OpenCourseForPlusView;
import org.dalririx.tags.view.TagView;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Holds the views of the course player screen, all fixed at construction. The root layout is
 * passed twice: as the binding's root and as the layout that holds the player.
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
    }
}
