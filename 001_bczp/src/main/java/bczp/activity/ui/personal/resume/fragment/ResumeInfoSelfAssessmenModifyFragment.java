/*
 * Lets the user edit a resume's self-assessment text, send it for AI analysis, and save it through
 * the shared ResumeManageViewModel. initArguments reads the Resume. initData fills the editor and
 * the counter, then asks the view model for a tactics entry and for the AI analysis count. The
 * observers set up in initLifeCycles react to these answers. The count decides which AI screen the
 * AI button opens, and the tactics item shows or hides the lesson link. A successful save posts a
 * ResumeChangeEvent, returns RESULT_OK and finishes the activity. When the AI screen returns
 * RESULT_OK, its text replaces the editor's content.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.lesson.activity.LessonVideoDetailActivity;
import bczp.activity.ui.main.AIAnalysisActivity;
import bczp.activity.ui.main.AIAnalysisBuyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelfAssessmenModifyActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改简历自我评价片段
 */
public class ResumeInfoSelfAssessmenModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    /**
     * onActivityResult acts only on this code. A RESULT_OK from the buy screen, which uses code 2,
     * changes nothing.
     */
    public static final int ARGUMENT_REQUEST_CODE_AI = 1;//Activity跳转参数请求码
    public static final int ARGUMENT_REQUEST_CODE_AI_BUY = 2;//Activity跳转参数请求码
    public static int ARGUMENT_REQUEST_CODE_RESUMEINFO_EXAMPLE = 1;//Activity跳转参数请求码
    /**
     * The ViewBinding class below assigns these fields by ID and sets them back to null on unbind.
     */
    @BindView(R.id.edit_blank_spaces_value)
    EditText mEditBlanckSpacesValue;
    @BindView(R.id.edit_blank_spaces_value_count)
    TextView mEditBlanckSpacesValueCount;
    @BindView(R.id.ll_jump_tactic_detail)
    FrameLayout mLLJumpTacticDetail;
    @BindView(R.id.ll_action_ai)
    FrameLayout mLLActionAi;
    @BindView(R.id.ll_ai_analysis_tip)
    ConstraintLayout mLLAIAnalysisTip;
    /**
     * Deserialized from the arguments. It supplies the initial text, and its resSn goes with every
     * save, so it must be set before initData runs or the save button is pressed.
     */
    Resume mResume;

    /**
     * 创建新的 Fragment 实例
     *
     * @param bundle 初始化参数 Bundle
     * @return ResumeInfoSelfAssessmenModifyFragment - Fragment 实例
     */
    public static ResumeInfoSelfAssessmenModifyFragment newInstance(Bundle bundle) {
        ResumeInfoSelfAssessmenModifyFragment fragment = new ResumeInfoSelfAssessmenModifyFragment();
        fragment.setArguments(bundle);//先设置，后面可以使用getArguments()获取
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // The right-hand title item works as the save button.
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked before saving, so there is no 20-character minimum
                // here, unlike the AI path.
                if (AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {

                    AppToastHelper.error("自我评价不能为空");
                    return;
                }
                // This does not finish the screen itself. The outcome arrives through the
                // modify-state observer registered in initLifeCycles.
                mViewModel.modifyResumeInfoSelfAssessmen(mEditBlanckSpacesValue.getText().toString(), mResume.getResSn());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The counter reads the EditText's full text on each change. For example, 25 characters
        // shows "25/1000".
        mEditBlanckSpacesValue.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mEditBlanckSpacesValueCount.setText(String.format("%s/1000", mEditBlanckSpacesValue.getText().toString().length()));
            }
        });
        // Hides the AI tip after 4000 ms. The checks skip the work if the activity is finishing or
        // unbind has already set the field to null by then.
        mRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing() || mLLAIAnalysisTip == null)
                    return;
                mLLAIAnalysisTip.setVisibility(View.GONE);
            }
        }, 4000);
    }

    @Override
    protected void initArguments(Bundle argumentsBundle) {
        super.initArguments(argumentsBundle);
        // The key is the activity's constant, so the caller must store the Resume under the same
        // key.
        mResume = (Resume) argumentsBundle.getSerializable(ResumeInfoSelfAssessmenModifyActivity.ARGUMENT_CLASS_RESUME);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The AI button gets no listener until the first count arrives. Each new count replaces
        // the listener, so clicks use the latest value.
        mViewModel.getAIAnalysisCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                mLLActionAi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {

                            AppToastHelper.error("请填写自我评价");
                            return;
                        }
                        // AI analysis needs at least 20 characters. For example, 19 characters
                        // shows a toast and stops here.
                        if (mEditBlanckSpacesValue.getText().toString().length() < 20) {

                            AppToastHelper.error("自我评价不得少于20个字");
                            return;
                        }
                        Resume.ExperienceListBean bean = new Resume.ExperienceListBean();
                        bean.setContent(mEditBlanckSpacesValue.getText().toString());
                        bean.setType("2");
                        // A non-zero count opens the analysis screen with code 1. A zero count
                        // opens the purchase screen with code 2.
                        if (count != 0) {
                            AIAnalysisActivity.show(mFragment, ARGUMENT_REQUEST_CODE_AI, bean);
                        } else {
                            AIAnalysisBuyActivity.show(mFragment, ARGUMENT_REQUEST_CODE_AI_BUY, bean);
                        }
                    }
                });
            }
        });
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // A false result is ignored, so the user stays on the screen and can try again.
                if (success) {
                    // The event lets EventBus subscribers refresh the resume. RESULT_OK then tells
                    // the launching screen that the save succeeded.
                    EventBus.getDefault().post(new ResumeChangeEvent());
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
        mViewModel.getTacticsItemLiveData().observe(this, new Observer<TacticsItem>() {
            @Override
            public void onChanged(TacticsItem tacticsItem) {
                // A null item hides the lesson link. A non-null item shows it and binds this item
                // to the click.
                if (tacticsItem != null) {
                    mLLJumpTacticDetail.setVisibility(View.VISIBLE);
                    mLLJumpTacticDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LessonVideoDetailActivity.show(getActivity(), tacticsItem);
                        }
                    });
                } else {
                    mLLJumpTacticDetail.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;//标题布局
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_self_assessmen_modify_fragment;//布局
    }

    @Override
    protected void initData() {
        super.initData();
        // The answer arrives through the tactics observer, which decides whether the lesson link
        // is shown.
        mViewModel.getTacticsEnter("4");
        mEditBlanckSpacesValue.setText(mResume.getSelfIntro());
        // Puts the cursor at the end, capped at 1000. For example, a 1200-character intro sets the
        // selection to 1000, and a 40-character one sets it to 40.
        mEditBlanckSpacesValue.setSelection(mResume.getSelfIntro().length() <= 1000 ? mResume.getSelfIntro().length() : 1000);
        // Sets the counter from the text actually in the EditText, so it is correct before any
        // edit.
        mEditBlanckSpacesValueCount.setText(String.format("%s/1000", mEditBlanckSpacesValue.getText().toString().length()));
        // The answer goes to the count observer, which installs the AI button's click listener.
        mViewModel.getAIAnalysisCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from either screen are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_AI) {
            // If the "work_content" extra is missing, the default "" replaces the text and leaves
            // the editor empty.
            String workContent = data.getExtras().getString("work_content", "");
            mEditBlanckSpacesValue.setText(workContent);
        }
    }
}
