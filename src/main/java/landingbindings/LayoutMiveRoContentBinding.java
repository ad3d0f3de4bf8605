package landingbindings;

import android.view.View;

import app.binding.LayoutTeacherInfoBinding;

import app.activity.binding.CtaBinding;
import app.activity.binding.TeachersBinding;
import app.course.header.HeaderBinding;
import app.course.release.ReleaseBinding;
import app.payment.ShimmerListBinding;

import org.dalririx.R;
import org.dalririx.courses_landing.main.presentation.views.FreeWithPlusView;

/**
 * Views of the course landing content: the title header, the teacher info, the info list, the
 * free-with-Plus banner, the teachers' avatars, the call-to-action and the release banner. The
 * teacher info and the free-with-Plus banner are those of the landing header.
 */
public final class LayoutMiveRoContentBinding {
    public final View root;
    public final HeaderBinding header;
    public final LayoutTeacherInfoBinding teacherInfo;
    public final ShimmerListBinding list;
    public final FreeWithPlusView freeWithPlus;
    public final TeachersBinding teachers;
    public final CtaBinding cta;
    public final ReleaseBinding release;

    private LayoutMiveRoContentBinding(View root, HeaderBinding header, LayoutTeacherInfoBinding teacherInfo, ShimmerListBinding list,
            FreeWithPlusView freeWithPlus, TeachersBinding teachers, CtaBinding cta, ReleaseBinding release) {
        this.root = root;
        this.header = header;
        this.teacherInfo = teacherInfo;
        this.list = list;
        this.freeWithPlus = freeWithPlus;
        this.teachers = teachers;
        this.cta = cta;
        this.release = release;
    }

    /**
     * Binds the content block whose root is rootView, taking the teacher info and the
     * free-with-Plus banner from landingHeader. Throws NullPointerException naming the first
     * required view the layout lacks.
     */
    public static LayoutMiveRoContentBinding bind(View rootView, headerbindings.LayoutMiveRoHeaderBinding landingHeader) {
        return new LayoutMiveRoContentBinding(rootView,
                HeaderBinding.bind(requireChild(rootView, R.id.mive_ro_content_header)),
                landingHeader.banner,
                ShimmerListBinding.bind(requireChild(rootView, R.id.mive_ro_content_list)),
                landingHeader.freeWithPlus,
                TeachersBinding.bind(requireChild(rootView, R.id.mive_ro_content_teachers)),
                CtaBinding.bind(requireChild(rootView, R.id.mive_ro_content_cta)),
                ReleaseBinding.bind(requireChild(rootView, R.id.mive_ro_content_release)));
    }

    private static View requireChild(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
