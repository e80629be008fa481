/*
 * Wires PersonalCenterFragment2 to the views in a given layout by resource id. The constructor
 * finds every view in one pass and writes it into the fragment's fields. For each clickable view
 * it attaches a listener that forwards to the fragment's single onViewClicked(View) method. Each
 * clickable view is also kept in a private field of this binding, so unbind can later detach its
 * listener. The expected order is: construct once after the layout exists, then call unbind once
 * before the layout is discarded. After that, the fragment's bound fields are null, and a second
 * unbind throws.
 */
package bczp.activity.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.view.AppBannerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.RoundImageView;

public class PersonalCenterFragment2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here as its "already cleared"
     * marker.
     */
    private PersonalCenterFragment2 target;

    /**
     * This and the other view* fields hold the clickable views found in the constructor, one per
     * listener. unbind uses them to remove the 27 listeners. For ll_invitation and the ids bound
     * after it, this binding is the only holder, because the fragment gets no field for them.
     */
    private View viewIvUserVipState;

    private View viewLlResumeDownload;

    private View viewTvUserName;

    private View viewTvManageResume;

    private View viewIvUserFace;

    private View viewIvAppService;

    private View viewTvWeixin;

    private View viewLlPersonEvaluate;

    private View viewLlTask;

    private View viewLlInvitation;

    private View viewLlPersonalcenterVip;

    private View viewLlInterviewNotice;

    private View viewLlApplyRecord;

    private View viewLlCollect;

    private View viewLlUserLook;

    private View viewLlToolsMore;

    private View viewLlResumeFile;

    private View viewLlResumeRefresh;

    private View viewLlResumeTop;

    private View viewLlResumePerfect;

    private View viewLlResumeAuto;

    private View viewTvQuestion;

    private View viewLlOtherFunc;

    private View viewTvWallet;

    private View viewTvOrder;

    private View viewTvFeedback;

    private View viewTvReport;

    /**
     * source must contain every id used below. ButterKnife's Utils throws IllegalStateException on
     * a missing id or wrong view class, and puts the quoted field/method description in the
     * message. Fields are assigned directly on target, so they cannot be private in the fragment.
     */
    public PersonalCenterFragment2_ViewBinding(final PersonalCenterFragment2 target, View source) {
        this.target = target;

        View view;
        // A clickable view is looked up once as a plain View and then cast. That way the same
        // instance becomes the fragment field, the binding's view* field, and the listener owner.
        view = Utils.findRequiredView(source, R.id.iv_user_vip_state, "field 'mIvUserVipState' and method 'onViewClicked'");
        target.mIvUserVipState = Utils.castView(view, R.id.iv_user_vip_state, "field 'mIvUserVipState'", ImageView.class);
        viewIvUserVipState = view;
        // ButterKnife's DebouncingOnClickListener shares one static enabled flag across all its
        // instances. After a click, further clicks on any bound view are dropped until a re-enable
        // posted to the main thread runs. Rapid taps on two different items therefore produce one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same method, so the fragment must
                // branch on v.getId(). A newly bound clickable id needs its own case there, or its
                // clicks do nothing.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and cast in one call. It is used for views that
        // only receive a field, with no listener.
        target.mTvVipExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire_date, "field 'mTvVipExpireDate'", TextView.class);
        target.mIvUserVipState1 = Utils.findRequiredViewAsType(source, R.id.iv_user_vip_state1, "field 'mIvUserVipState1'", ImageView.class);
        // These two are kept as plain View, so the fragment can use View methods such as
        // visibility on them but no subclass API without its own cast.
        target.mNotVipAction = Utils.findRequiredView(source, R.id.ll_not_vip_action, "field 'mNotVipAction'");
        target.mNotVipTip = Utils.findRequiredView(source, R.id.tv_user_not_vip_tip, "field 'mNotVipTip'");
        view = Utils.findRequiredView(source, R.id.ll_resume_download, "field 'mLlResumeDownload' and method 'onViewClicked'");
        target.mLlResumeDownload = Utils.castView(view, R.id.ll_resume_download, "field 'mLlResumeDownload'", LinearLayout.class);
        viewLlResumeDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName' and method 'onViewClicked'");
        target.mTvUserName = Utils.castView(view, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        viewTvUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvNotLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_not_login_tip, "field 'mTvNotLoginTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_manage_resume, "field 'mTvResumeManage' and method 'onViewClicked'");
        target.mTvResumeManage = Utils.castView(view, R.id.tv_manage_resume, "field 'mTvResumeManage'", TextView.class);
        viewTvManageResume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_face, "field 'mIvUserFace' and method 'onViewClicked'");
        target.mIvUserFace = Utils.castView(view, R.id.iv_user_face, "field 'mIvUserFace'", ImageView.class);
        viewIvUserFace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvInterViewNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_interview_notice_num, "field 'mTvInterViewNoticeNum'", TextView.class);
        target.mTvApplyRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_record_num, "field 'mTvApplyRecordNum'", TextView.class);
        target.mTvInvitationCount = Utils.findRequiredViewAsType(source, R.id.tv_invitation_count, "field 'mTvInvitationCount'", TextView.class);
        // The view with id iv_invation_red_hot must be a RoundImageView or a subclass, or the cast
        // check throws when binding.
        target.mTvInvationRedHot = Utils.findRequiredViewAsType(source, R.id.iv_invation_red_hot, "field 'mTvInvationRedHot'", RoundImageView.class);
        target.mTvMyLookNum = Utils.findRequiredViewAsType(source, R.id.tv_my_look_num, "field 'mTvMyLookNum'", TextView.class);
        target.mLLAd = Utils.findRequiredView(source, R.id.ll_personalcenter_ad, "field 'mLLAd'");
        target.mBvAd = Utils.findRequiredViewAsType(source, R.id.bv_personalcenter_ad, "field 'mBvAd'", AppBannerView.class);
        // The layout must declare ll_jump_live as an ImageView (or subclass). Changing that
        // element to a layout container would make this line throw.
        target.mLLJumpLive = Utils.findRequiredViewAsType(source, R.id.ll_jump_live, "field 'mLLJumpLive'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_app_service, "field 'mIvAppService' and method 'onViewClicked'");
        target.mIvAppService = Utils.castView(view, R.id.iv_app_service, "field 'mIvAppService'", ImageView.class);
        viewIvAppService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This binding attaches no listener to iv_app_system_setting or ll_action_qrcode. It only
        // exposes them to the fragment, so any click handling for them has to be set on the fields
        // directly.
        target.mIvAppSystemSetting = Utils.findRequiredViewAsType(source, R.id.iv_app_system_setting, "field 'mIvAppSystemSetting'", ImageView.class);
        target.mLLActionQrcode = Utils.findRequiredViewAsType(source, R.id.ll_action_qrcode, "field 'mLLActionQrcode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'mTvWeiXin' and method 'onViewClicked'");
        target.mTvWeiXin = Utils.castView(view, R.id.tv_weixin, "field 'mTvWeiXin'", TextView.class);
        viewTvWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_person_evaluate, "field 'mLlPersonEvaluate' and method 'onViewClicked'");
        target.mLlPersonEvaluate = Utils.castView(view, R.id.ll_person_evaluate, "field 'mLlPersonEvaluate'", LinearLayout.class);
        viewLlPersonEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLLNewUserDiscount = Utils.findRequiredView(source, R.id.ll_personalcenter_new_discount, "field 'mLLNewUserDiscount'");
        view = Utils.findRequiredView(source, R.id.ll_task, "field 'mLLMission' and method 'onViewClicked'");
        // ll_task is cast to TextView, so the layout element with this id must be a TextView or
        // subclass.
        target.mLLMission = Utils.castView(view, R.id.ll_task, "field 'mLLMission'", TextView.class);
        viewLlTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field is filled from the id ll_content, not from an id matching the field name.
        // Renaming either side must keep this pairing.
        target.mLLHeader = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLHeader'", LinearLayout.class);
        // The description names only the method: the fragment gets no field for this view. Its
        // click still reaches onViewClicked, and viewLlInvitation keeps it for unbind. The same
        // holds for every id bound from here to tv_report.
        view = Utils.findRequiredView(source, R.id.ll_invitation, "method 'onViewClicked'");
        viewLlInvitation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personalcenter_vip, "method 'onViewClicked'");
        viewLlPersonalcenterVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_interview_notice, "method 'onViewClicked'");
        viewLlInterviewNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_apply_record, "method 'onViewClicked'");
        viewLlApplyRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        viewLlCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_look, "method 'onViewClicked'");
        viewLlUserLook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tools_more, "method 'onViewClicked'");
        viewLlToolsMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_resume_file, "method 'onViewClicked'");
        viewLlResumeFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_resume_refresh, "method 'onViewClicked'");
        viewLlResumeRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_resume_top, "method 'onViewClicked'");
        viewLlResumeTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_resume_perfect, "method 'onViewClicked'");
        viewLlResumePerfect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_resume_auto, "method 'onViewClicked'");
        viewLlResumeAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_question, "method 'onViewClicked'");
        viewTvQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llOtherFunc, "method 'onViewClicked'");
        viewLlOtherFunc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
        viewTvWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
        viewTvOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
        viewTvFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last of the 27 clickable views. Any clickable view added here also needs a matching
        // view* field and a clearing pair in unbind, or its listener keeps a reference to the
        // fragment.
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
        viewTvReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases both directions of reference between the fragment and its views. Call it when the
     * fragment's view is destroyed, and only once.
     */
    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work. A
        // repeated call then fails fast with "Bindings already cleared." instead of hitting
        // already-nulled view fields.
        PersonalCenterFragment2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // These 26 assignments null exactly the fields the constructor set. Fragment code that
        // runs after unbind and reads them gets null, so it must check or not run.
        target.mIvUserVipState = null;
        target.mTvVipExpireDate = null;
        target.mIvUserVipState1 = null;
        target.mNotVipAction = null;
        target.mNotVipTip = null;
        target.mLlResumeDownload = null;
        target.mTvUserName = null;
        target.mTvNotLoginTip = null;
        target.mTvResumeManage = null;
        target.mIvUserFace = null;
        target.mTvInterViewNoticeNum = null;
        target.mTvApplyRecordNum = null;
        target.mTvInvitationCount = null;
        target.mTvInvationRedHot = null;
        target.mTvMyLookNum = null;
        target.mLLAd = null;
        target.mBvAd = null;
        target.mLLJumpLive = null;
        target.mIvAppService = null;
        target.mIvAppSystemSetting = null;
        target.mLLActionQrcode = null;
        target.mTvWeiXin = null;
        target.mLlPersonEvaluate = null;
        target.mLLNewUserDiscount = null;
        target.mLLMission = null;
        target.mLLHeader = null;

        // Each listener is an anonymous class holding the final target. Removing it stops a view
        // that outlives the binding from keeping the fragment reachable. Each view* field is then
        // nulled so the binding itself drops the view.
        viewIvUserVipState.setOnClickListener(null);
        viewIvUserVipState = null;
        viewLlResumeDownload.setOnClickListener(null);
        viewLlResumeDownload = null;
        viewTvUserName.setOnClickListener(null);
        viewTvUserName = null;
        viewTvManageResume.setOnClickListener(null);
        viewTvManageResume = null;
        viewIvUserFace.setOnClickListener(null);
        viewIvUserFace = null;
        viewIvAppService.setOnClickListener(null);
        viewIvAppService = null;
        viewTvWeixin.setOnClickListener(null);
        viewTvWeixin = null;
        viewLlPersonEvaluate.setOnClickListener(null);
        viewLlPersonEvaluate = null;
        viewLlTask.setOnClickListener(null);
        viewLlTask = null;
        viewLlInvitation.setOnClickListener(null);
        viewLlInvitation = null;
        viewLlPersonalcenterVip.setOnClickListener(null);
        viewLlPersonalcenterVip = null;
        viewLlInterviewNotice.setOnClickListener(null);
        viewLlInterviewNotice = null;
        viewLlApplyRecord.setOnClickListener(null);
        viewLlApplyRecord = null;
        viewLlCollect.setOnClickListener(null);
        viewLlCollect = null;
        viewLlUserLook.setOnClickListener(null);
        viewLlUserLook = null;
        viewLlToolsMore.setOnClickListener(null);
        viewLlToolsMore = null;
        viewLlResumeFile.setOnClickListener(null);
        viewLlResumeFile = null;
        viewLlResumeRefresh.setOnClickListener(null);
        viewLlResumeRefresh = null;
        viewLlResumeTop.setOnClickListener(null);
        viewLlResumeTop = null;
        viewLlResumePerfect.setOnClickListener(null);
        viewLlResumePerfect = null;
        viewLlResumeAuto.setOnClickListener(null);
        viewLlResumeAuto = null;
        viewTvQuestion.setOnClickListener(null);
        viewTvQuestion = null;
        viewLlOtherFunc.setOnClickListener(null);
        viewLlOtherFunc = null;
        viewTvWallet.setOnClickListener(null);
        viewTvWallet = null;
        viewTvOrder.setOnClickListener(null);
        viewTvOrder = null;
        viewTvFeedback.setOnClickListener(null);
        viewTvFeedback = null;
        viewTvReport.setOnClickListener(null);
        viewTvReport = null;
    }
}
