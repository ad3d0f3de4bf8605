package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.dalririx.R;
import org.dalririx.video_view.view.AspectRatioVideoView;

/**
 * Views of dialog_plus_subscription, the Plus landing dialog: the hero video with its cover, the
 * close button, the plan tabs and pages, the benefits and the "what else you get" rows.
 */
public final class PlusSubscriptionDialogBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout dialogAppbar;
    public final HeroSection manageSubscriptionHeroSection;
    public final Toolbar plusSubscriptionToolbar;
    public final PlanTabs planTabs;
    public final LinearLayout benefitsRow;
    public final RecyclerView whatElseYouGet;

    /** The hero section: the landing video and its cover image. */
    public static final class HeroSection {
        public final AspectRatioVideoView heroVideo;
        public final ImageView videoThumb;

        HeroSection(AspectRatioVideoView heroVideo, ImageView videoThumb) {
            this.heroVideo = heroVideo;
            this.videoThumb = videoThumb;
        }

        /** The cover image shown over the video until it plays. */
        public ImageView getCoverImage() {
            return videoThumb;
        }

        /** The container's second view: the video, after its cover image. */
        public AspectRatioVideoView getSecond() {
            return heroVideo;
        }
    }

    /** The dialog's toolbar with its close button. */
    public static final class Toolbar {
        public final View closeButton;

        Toolbar(View closeButton) {
            this.closeButton = closeButton;
        }
    }

    /** The plan tabs and the pages of plans under them. */
    public static final class PlanTabs {
        public final TabLayout tabs;
        public final ViewPager2 viewPager;

        PlanTabs(TabLayout tabs, ViewPager2 viewPager) {
            this.tabs = tabs;
            this.viewPager = viewPager;
        }
    }

    private PlusSubscriptionDialogBinding(CoordinatorLayout root, AppBarLayout dialogAppbar, HeroSection heroSection,
            Toolbar toolbar, PlanTabs planTabs, LinearLayout benefitsRow, RecyclerView whatElseYouGet) {
        this.root = root;
        this.dialogAppbar = dialogAppbar;
        this.manageSubscriptionHeroSection = heroSection;
        this.plusSubscriptionToolbar = toolbar;
        this.planTabs = planTabs;
        this.benefitsRow = benefitsRow;
        this.whatElseYouGet = whatElseYouGet;
    }

    /** The hero section, as the layout of the video and its cover. */
    public HeroSection getVideoCoverLayout() {
        return manageSubscriptionHeroSection;
    }

    /** The hero section, the container of the landing video. */
    public HeroSection getVideoContainer() {
        return manageSubscriptionHeroSection;
    }

    /** The list of plans that the plans state fills. */
    public RecyclerView getRecyclerView() {
        return root.findViewById(R.id.plus_subscription_plans);
    }

    /** The progress shown while the plans load. */
    public View getProgressView() {
        return root.findViewById(R.id.plus_subscription_progress);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static PlusSubscriptionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_plus_subscription, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int[] ids = {
                R.id.plus_subscription_appbar, R.id.plus_subscription_hero_video, R.id.plus_subscription_video_thumb,
                R.id.plus_subscription_close_button, R.id.plus_subscription_tabs, R.id.plus_subscription_plan_pages,
                R.id.plus_subscription_benefits, R.id.plus_subscription_what_else
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new PlusSubscriptionDialogBinding(
                (CoordinatorLayout) view,
                (AppBarLayout) views[0],
                new HeroSection((AspectRatioVideoView) views[1], (ImageView) views[2]),
                new Toolbar(views[3]),
                new PlanTabs((TabLayout) views[4], (ViewPager2) views[5]),
                (LinearLayout) views[6],
                (RecyclerView) views[7]);
    }
}
