/*
 * Connects LessonShareDialog's bound fields and its three share buttons to views found under a
 * source view, and undoes this in unbind. Each button's click passes through a debouncing listener
 * to the dialog's onViewClicked. The button views are kept so their listeners can be removed
 * later.
 */
package bczp.activity.ui.lesson.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LessonShareDialog_ViewBinding implements Unbinder {
    private LessonShareDialog target;

    private View shareLineView;
    private View shareFriendView;
    private View shareSaveView;

    /**
     * Uses the dialog window's decor view as the place to search for views.
     */
    public LessonShareDialog_ViewBinding(LessonShareDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public LessonShareDialog_ViewBinding(final LessonShareDialog target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent and names the field in its message; the typed
        // variant also checks the view's class.
        target.mLlShareTop = Utils.findRequiredView(source, R.id.ll_share_top, "field 'mLlShareTop'");
        target.mIvShareCover = Utils.findRequiredViewAsType(source, R.id.iv_share_cover, "field 'mIvShareCover'", ImageView.class);
        target.mTvShareTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'mTvShareTip'", TextView.class);
        target.mTvShareTip1 = Utils.findRequiredViewAsType(source, R.id.tv_share_tip1, "field 'mTvShareTip1'", TextView.class);
        target.mIvShareUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_share_user_logo, "field 'mIvShareUserLogo'", ImageView.class);
        target.mTvShareUserName = Utils.findRequiredViewAsType(source, R.id.tv_share_user_name, "field 'mTvShareUserName'", TextView.class);
        target.mIvShareQr = Utils.findRequiredViewAsType(source, R.id.iv_share_qr, "field 'mIvShareQr'", ImageView.class);

        View view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap does not share twice.
        view = Utils.findRequiredView(source, R.id.iv_lesson_share_line, "method 'onViewClicked'");
        shareLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lesson_share_friend, "method 'onViewClicked'");
        shareFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lesson_share_save, "method 'onViewClicked'");
        shareSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LessonShareDialog target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlShareTop = null;
        target.mIvShareCover = null;
        target.mTvShareTip = null;
        target.mTvShareTip1 = null;
        target.mIvShareUserLogo = null;
        target.mTvShareUserName = null;
        target.mIvShareQr = null;

        // Removing the listeners keeps the buttons from calling into a dialog that has been
        // unbound.
        shareLineView.setOnClickListener(null);
        shareLineView = null;

        shareFriendView.setOnClickListener(null);
        shareFriendView = null;

        shareSaveView.setOnClickListener(null);
        shareSaveView = null;
    }
}
