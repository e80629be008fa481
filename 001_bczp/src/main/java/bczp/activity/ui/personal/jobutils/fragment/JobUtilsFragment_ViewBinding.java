/*
 * Binds JobUtilsFragment to its layout: it fills the fragment's two view fields and gives each of
 * the eleven menu rows a click listener that forwards to onViewClicked, which tells the rows apart
 * by view id. Each row view is kept in its own field so unbind can later detach the listener and
 * drop the reference. The constructor runs once per binding and unbind may run once; a second
 * unbind throws.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.view.View;
import android.widget.LinearLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;

public class JobUtilsFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled in unbind; a null value marks the binding as already
     * cleared.
     */
    private JobUtilsFragment target;

    /**
     * One field per clickable row, held only so unbind can remove its listener.
     */
    private View viewResumeApplyPriority;
    private View viewResumeToTop;
    private View viewCompetitionAnalyse;
    private View viewCareerPlan;
    private View viewEduAuthentication;
    private View viewJumpTemplete;
    private View viewActionJumpOrder;
    private View viewSms;
    private View viewActionJumpCoupon;
    private View viewResumeBetter;
    private View viewActionSwitchDebug;

    /**
     * target is final because every anonymous listener below captures it and calls onViewClicked
     * on it.
     */
    public JobUtilsFragment_ViewBinding(final JobUtilsFragment target, View source) {
        this.target = target;

        // Reused for each row in turn; the per-row fields keep the references that outlive this
        // constructor.
        View view;
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AppScrollView.class);
        // The evaluation row is only looked up here; its click listener is set in
        // JobUtilsFragment.initView, so unbind has no listener of its to clear.
        target.mLlJobUtilsPersonEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_job_utils_person_evaluate, "field 'mLlJobUtilsPersonEvaluate'", LinearLayout.class);
        // findRequiredView throws if the layout has no such id, so every row listed in @OnClick,
        // the hidden debug row included, must exist in the fragment's layout.
        view = Utils.findRequiredView(source, R.id.ll_resume_apply_priority, "method 'onViewClicked'");
        viewResumeApplyPriority = view;
        // DebouncingOnClickListener drops a click that comes while an earlier one is still being
        // handled, so a fast double tap opens the screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_resume_to_top, "method 'onViewClicked'");
        viewResumeToTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_competition_analyse, "method 'onViewClicked'");
        viewCompetitionAnalyse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_career_plan, "method 'onViewClicked'");
        viewCareerPlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edu_authentication, "method 'onViewClicked'");
        viewEduAuthentication = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jump_templete, "method 'onViewClicked'");
        viewJumpTemplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_action_jump_order, "method 'onViewClicked'");
        viewActionJumpOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sms, "method 'onViewClicked'");
        viewSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_action_jump_coupon, "method 'onViewClicked'");
        viewActionJumpCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_resume_better, "method 'onViewClicked'");
        viewResumeBetter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The debug row forwards here too; counting its taps is left to onViewClicked and its
        // mHits array.
        view = Utils.findRequiredView(source, R.id.ll_action_switch_debug, "method 'onViewClicked'");
        viewActionSwitchDebug = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        JobUtilsFragment target = this.target;
        // Checked before any clearing, so a second call fails without touching the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the fragment outlive its views without holding them.
        target.mScrollView = null;
        target.mLlJobUtilsPersonEvaluate = null;

        // Each listener is removed before its field is nulled; the listener holds target, so
        // leaving it set would keep the fragment reachable from the view.
        viewResumeApplyPriority.setOnClickListener(null);
        viewResumeApplyPriority = null;
        viewResumeToTop.setOnClickListener(null);
        viewResumeToTop = null;
        viewCompetitionAnalyse.setOnClickListener(null);
        viewCompetitionAnalyse = null;
        viewCareerPlan.setOnClickListener(null);
        viewCareerPlan = null;
        viewEduAuthentication.setOnClickListener(null);
        viewEduAuthentication = null;
        viewJumpTemplete.setOnClickListener(null);
        viewJumpTemplete = null;
        viewActionJumpOrder.setOnClickListener(null);
        viewActionJumpOrder = null;
        viewSms.setOnClickListener(null);
        viewSms = null;
        viewActionJumpCoupon.setOnClickListener(null);
        viewActionJumpCoupon = null;
        viewResumeBetter.setOnClickListener(null);
        viewResumeBetter = null;
        viewActionSwitchDebug.setOnClickListener(null);
        viewActionSwitchDebug = null;
    }
}
