/*
 * Shows which parts of an opened resume are still incomplete and lets the user jump to the screen
 * that fills each part. The completion state first comes from the fragment arguments and is later
 * replaced by sticky ResumePrefect events. initDataView hides each completed section, shows the
 * remaining count and finishes the host activity when that count is zero. The resume list is
 * loaded through the view model at start and again after each ResumeChangeEvent; its observer
 * picks the resume whose resSn matches the completion state. A click made before that resume is
 * known is stored and replayed once the list arrives.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.personal.resume.activity.ResumeInfoBasicModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoGoldTagActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprListActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumePrefect;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumePerfectViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResumePerfectFragment extends BaseViewModelFragment<ResumePerfectViewModel> {


    @BindView(R.id.tv_count)
    TextView mTvCount;
    private HandlerComponent mHanderComponent;
    /**
     * Resume from the loaded list whose resSn equals the completion state's. It stays null until a
     * matching list arrives, and onViewClick defers every action while it is null.
     */
    private Resume mOpenResume;

    @BindView(R.id.ll_experience)
    ConstraintLayout llExperience;
    @BindView(R.id.ll_edu)
    ConstraintLayout llEdu;
    @BindView(R.id.ll_jw_info)
    ConstraintLayout llJwInfo;
    @BindView(R.id.ll_avatar)
    ConstraintLayout llAvatar;
    @BindView(R.id.ll_highlight)
    ConstraintLayout llHighlight;
    @BindView(R.id.ll_address)
    ConstraintLayout llAddress;


    @BindView(R.id.tv_sub_title_exp)
    TextView tvSubExp;
    @BindView(R.id.tv_sub_title_edu)
    TextView tvSubEdu;
    @BindView(R.id.tv_sub_title_jwinfo)
    TextView tvSubJwInfo;
    @BindView(R.id.tv_sub_title_avatar)
    TextView tvSubAvatar;
    @BindView(R.id.tv_sub_title_highlight)
    TextView tvSubHeighLight;
    @BindView(R.id.tv_sub_title_address)
    TextView tvSubAddress;

    /**
     * Per-section completion flags and the outstanding count. Set from the arguments and
     * overwritten by each sticky event; the list observer also reads its resSn for matching.
     */
    private ResumePrefect mResumePerfectComplete;
    /**
     * Action view clicked before mOpenResume was known; the list observer replays it once and then
     * clears it.
     */
    private View mDirectActionView;
    /**
     * Request codes handed to the editor screens. Basic info uses 3 for three different actions,
     * while the experience screens use separate codes for add (10, 12) and modify (9, 11).
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_BASIC_MODIFY = 3;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_EDUEXPR_LIST_MODIFY = 9;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_EDUEXPR_LIST_ADD = 10;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_WORKEXPR_LIST_MODIFY = 11;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_WORKEXPR_LIST_ADD = 12;


    /**
     * The bundle must hold a ResumePrefect under "resume_info_complete", because initArguments
     * reads it and initDataView dereferences it.
     */
    public static ResumePerfectFragment newInstance(Bundle bundle) {
        ResumePerfectFragment resumePerfectFragment = new ResumePerfectFragment();
        resumePerfectFragment.setArguments(bundle);
        return resumePerfectFragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return super.titleThemeDark();
    }

    @Override
    protected void initView() {
        // The title back arrow goes through onTurnBack, so it shows the same confirmation dialog
        // instead of closing directly.
        mRoot.findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTurnBack();
            }
        });

        // Each subtitle keeps its layout text. SpanableHelper.setBlueKeyWord receives that text
        // plus one keyword, and its result replaces the plain text.
        tvSubExp.setText(SpanableHelper.setBlueKeyWord(tvSubExp.getText().toString(), "工作经历"));
        tvSubEdu.setText(SpanableHelper.setBlueKeyWord(tvSubEdu.getText().toString(), "教育经历"));
        tvSubJwInfo.setText(SpanableHelper.setBlueKeyWord(tvSubJwInfo.getText().toString(), "个人信息"));
        tvSubAvatar.setText(SpanableHelper.setBlueKeyWord(tvSubAvatar.getText().toString(), "获得HR关注"));
        tvSubHeighLight.setText(SpanableHelper.setBlueKeyWord(tvSubHeighLight.getText().toString(), "容易被HR看到"));
        tvSubAddress.setText(SpanableHelper.setBlueKeyWord(tvSubAddress.getText().toString(), "提升职位推荐"));

    }

    @OnClick({R.id.tv_experience_action, R.id.tv_edu_action, R.id.tv_jwinfo_action, R.id.tv_avatar_action, R.id.tv_highlight_action, R.id.tv_address_action})
    public void onViewClick(View view) {
        // The editors need the matching resume, so the click is parked and a list reload
        // requested. The list observer then calls this method again with the same view.
        if (mOpenResume == null) {
            mDirectActionView = view;
            mViewModel.getResumeList();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_experience_action: {
                // An empty experience list opens the add screen directly instead of an empty list
                // screen. The education case follows the same rule, though its add screen is given
                // no resume.
                if (AppCollectionHelper.isEmpty(mOpenResume.getExperienceList())) {
                    ResumeInfoWorkExprAddActivity.show(this, ARGUMENT_REQUEST_CODE_RESUME_INFO_WORKEXPR_LIST_ADD, mOpenResume);
                } else {
                    ResumeInfoWorkExprListActivity.show(this, ARGUMENT_REQUEST_CODE_RESUME_INFO_WORKEXPR_LIST_MODIFY, mOpenResume);
                }
            }
            break;
            case R.id.tv_edu_action: {
                if (AppCollectionHelper.isEmpty(mOpenResume.getEducationList())) {
                    ResumeInfoEduExprAddActivity.show(this, ARGUMENT_REQUEST_CODE_RESUME_INFO_EDUEXPR_LIST_ADD );
                } else {
                    ResumeInfoEduExprListActivity.show(this, ARGUMENT_REQUEST_CODE_RESUME_INFO_EDUEXPR_LIST_MODIFY, mOpenResume);
                }
            }
            break;
            // Personal info, avatar and address all open the basic info editor with the same
            // request code, so its result cannot tell them apart.
            case R.id.tv_jwinfo_action: {
                ResumeInfoBasicModifyActivity.show(this, ARGUMENT_REQUEST_CODE_RESUME_INFO_BASIC_MODIFY);
            }
            break;
            case R.id.tv_avatar_action: {
                ResumeInfoBasicModifyActivity.show(this, ARGUMENT_REQUEST_CODE_RESUME_INFO_BASIC_MODIFY);
            }
            break;
            case R.id.tv_highlight_action: {
                // The highlight screen is started from the activity with no request code, so no
                // result comes back to this fragment for it.
                ResumeInfoGoldTagActivity.show(getActivity());
            }
            break;
            case R.id.tv_address_action: {
                ResumeInfoBasicModifyActivity.show(this, ARGUMENT_REQUEST_CODE_RESUME_INFO_BASIC_MODIFY);
            }
            break;
            default:
                break;
        }


    }


    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mResumePerfectComplete = (ResumePrefect) arguments.getSerializable("resume_info_complete");

        initDataView();
    }

    private void initDataView() {
        // A set status flag means the part is complete, so its row is hidden; rows for incomplete
        // parts stay visible.
        llExperience.setVisibility(mResumePerfectComplete.isWorkExprStatus() ? View.GONE : View.VISIBLE);
        llEdu.setVisibility(mResumePerfectComplete.isEducationStatus() ? View.GONE : View.VISIBLE);
        llJwInfo.setVisibility(mResumePerfectComplete.isBaseInfoStatus() ? View.GONE : View.VISIBLE);
        llAvatar.setVisibility(mResumePerfectComplete.isResPicStatus() ? View.GONE : View.VISIBLE);
        llHighlight.setVisibility(mResumePerfectComplete.isSpecialtyStatus() ? View.GONE : View.VISIBLE);
        llAddress.setVisibility(mResumePerfectComplete.isLiveInCityStatus() ? View.GONE : View.VISIBLE);
        mTvCount.setText(String.valueOf(mResumePerfectComplete.getWaitForCompeleteCount()));

        // A count of zero closes the host activity. This happens whenever initDataView runs, so a
        // sticky event reporting zero closes it too, not only startup.
        if (mResumePerfectComplete.getWaitForCompeleteCount() == 0) {
            getActivity().finish();
        }

    }


    @Override
    protected void initData() {
        super.initData();

        // Starts the first list load so that mOpenResume can be set before any action is tapped.
        mViewModel.getResumeList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the completion state again each time the fragment resumes, for example after
        // returning from an editor screen.
        mViewModel.getResumePerfectState();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_perfect_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The handler component is registered as a lifecycle observer. Its message listener
        // reloads the resume list, and resumeChangeEvent triggers it through startDelay.
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message message) {
                mViewModel.getResumeList();
            }

            @Override
            public void onStart() {

            }
        });
        lifecycle.addObserver(mHanderComponent);

        mViewModel.getResumeListLiveData().observe(this, new Observer<List<Resume>>() {
            @Override
            public void onChanged(List<Resume> resumeList) {
                // Matches by resSn and overwrites mOpenResume only on a match, so a list without
                // the resume keeps the previous value or null. For example, with resSn "A" in the
                // completion state and a list of "B" then "A", the loop stops at the second entry.
                for (Resume resume : resumeList) {
                    if (resume.getResSn().equals(mResumePerfectComplete.getResSn())) {
                        mOpenResume = resume;
                        break;
                    }
                }

                // Replays a parked click only once the resume is known, then clears it so a later
                // reload does not repeat the action.
                if (mOpenResume != null && mDirectActionView != null) {
                    onViewClick(mDirectActionView);
                    mDirectActionView = null;
                }


            }
        });

        // observeSticky also delivers the last event posted before subscribing, so a state posted
        // earlier still updates the rows at once.
        LiveEventBus.get(LiveEventConfig.EVENT_CLASS_RESUME_PREFECT, ResumePrefect.class)
                .observeSticky(this, new Observer<ResumePrefect>() {
                    @Override
                    public void onChanged(ResumePrefect perfectInfo) {
                        mResumePerfectComplete = perfectInfo;
                        initDataView();
                    }
                });
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        AppBaseConfirmDialog confirmDialog = new AppBaseConfirmDialog(getContext());
        confirmDialog.content("您的简历还没有全部完善，是否确认关闭？")
                .title("提示")
                .btnText("暂不优化", "继续完善");
        confirmDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                confirmDialog.dismiss();
                getActivity().finish();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    /**
     * Runs on the main thread. Instead of reloading at once, it hands 500 to startDelay on the
     * handler component, whose message listener then reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resumeChangeEvent(ResumeChangeEvent event) {
        mHanderComponent.startDelay(500);
    }

}
