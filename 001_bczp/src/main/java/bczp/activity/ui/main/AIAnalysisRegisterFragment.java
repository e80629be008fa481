/*
 * Lets the user edit the text of a passed-in work experience, spend free AI uses to rewrite it,
 * and return the final text with the rewrites gathered on this screen. initView wires the views
 * and the back, save and history-item clicks. initArguments then fills the editor, so it relies on
 * initView having set mEditText first. initData asks the view model for the free-use count, whose
 * observer in initLifeCycles labels the AI button and binds its click. Each AIActivity result
 * comes back through onActivityResult, which puts the new text into the editor, adds the result to
 * the shared list and asks for the count again.
 */
package bczp.activity.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppToastHelper;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

/**
 * AI polishing of a work experience entered while completing the resume after registration: the
 * screen of AIAnalysisFragment on the registration's free uses (the paid screen offers purchases
 * instead). The experience is not saved yet (its id is "0"), so the results are collected here and
 * handed back with the text under AIAnalysisRegisterActivity.ARGUMENT_STRING_WORKCONTENT, for the
 * work content editor to attach to the saved experience.
 */
public class AIAnalysisRegisterFragment extends BaseDetailFragment<ResumeManageViewModel> {

    /**
     * The experience passed in: its content is updated before each AI request and after each
     * result, and its id and type go into the request.
     */
    private Resume.ExperienceListBean mExperienceListBean;
    private EditText mEditText;
    private TextView mTvAICount;
    private TextView mTvEditTextCount;
    private RecyclerView mRvList;
    private AIAnalysisHistoryAdapter mAIAnalysisHistoryAdapter;
    /**
     * Rewrites from this screen, newest at index 0; this same list object is given to the adapter
     * and handed back on save.
     */
    private final ArrayList<AIAnalysisHistory> mAIAnalysisHistories = new ArrayList<>();

    public static AIAnalysisRegisterFragment newInstance(Bundle arguments) {
        AIAnalysisRegisterFragment fragment = new AIAnalysisRegisterFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ai_analysis_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        mEditText = mRoot.findViewById(R.id.edit_content);
        mTvAICount = mRoot.findViewById(R.id.tv_ai_count);
        mTvEditTextCount = mRoot.findViewById(R.id.tv_edit_count);
        mRvList = mRoot.findViewById(R.id.rv_list);
        // The back button asks onTurnBack first and finishes the activity only when the answer is
        // CLOSE; any other answer keeps the screen open.
        mIvLeftBack = mRoot.findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(v -> {
            if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                getActivity().finish();
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAIAnalysisHistoryAdapter = new AIAnalysisHistoryAdapter(mAIAnalysisHistories);
        mRvList.setAdapter(mAIAnalysisHistoryAdapter);
        // Tapping a past rewrite asks for confirmation in a dialog that back and outside taps
        // cannot dismiss, then puts that entry's contentAI into the editor.
        mAIAnalysisHistoryAdapter.setOnItemClickListener((adapter, view, position) ->
                new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asConfirm("", "是否使用此次记录", "取消", "确认",
                                () -> mEditText.setText(mAIAnalysisHistories.get(position).contentAI), null, false)
                        .show());
        // Save hands back the text and the results of this screen, then closes it.
        mRoot.findViewById(R.id.ll_action_save).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(AIAnalysisRegisterActivity.ARGUMENT_STRING_WORKCONTENT, mEditText.getText().toString());
            // The whole list goes back, even when it is empty because no rewrite was made.
            bundle.putSerializable(AIAnalysisActivity.ARGUMENT_CLASS_AIANALYSISHISTORYLIST, mAIAnalysisHistories);
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
            getActivity().finish();
        });
    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);
        // The arguments must hold the experience, since its content is read at once on the next
        // line.
        mExperienceListBean = (Resume.ExperienceListBean) args.getSerializable(AIAnalysisRegisterActivity.ARGUMENT_CLASS_EXPERIENCELISTBEAN);
        mEditText.setText(mExperienceListBean.getContent());
        // Puts the cursor at the end of the text, capped at 2000; with 120 characters it sits at
        // 120.
        mEditText.setSelection(Math.min(mEditText.length(), 2000));
        // The counter reads like "120/2000" and is updated on every text change below.
        mTvEditTextCount.setText(String.format("%s/2000", mEditText.length()));
        mEditText.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvEditTextCount.setText(String.format("%s/2000", mEditText.length()));
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The free uses left decide what the AI button does: none left ends here, as in the
        // work content editor.
        mViewModel.getAIAnalysisFreeCountLiveData().observe(this, count -> {
            // A count of 3 shows "（剩余3次）".
            mTvAICount.setText(String.format("（剩余%s次）", count));
            // The click listener is replaced on each new count, so a click always checks the
            // latest count captured here.
            mRoot.findViewById(R.id.ll_action_ai).setOnClickListener(v -> {
                if (count == 0) {
                    AppToastHelper.error("AI润色次数已达上限");
                    return;
                }
                new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asConfirm("", "是否使用AI润色", "取消", "确认", () -> {
                            // Stores the current edit in the experience first, so the request
                            // carries what the user sees rather than the text passed in.
                            mExperienceListBean.setContent(mEditText.getText().toString());
                            AIRequestParams params = new AIRequestParams();
                            params.setId(mExperienceListBean.getId());
                            // A request from this screen always uses a free use, never a paid one.
                            params.setPay(false);
                            params.setContent(mExperienceListBean.getContent());
                            params.setType(mExperienceListBean.getType());
                            // Started from this fragment with REQUEST_CODE_AI, so the result comes
                            // back to onActivityResult below.
                            AIActivity.show(mFragment, AIAnalysisFragment.REQUEST_CODE_AI, params);
                        }, null, false)
                        .show();
            });
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getAIAnalysisFreeCount();
    }

    /**
     * A result of AIActivity replaces the text and joins the results handed back on save.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == AIAnalysisFragment.REQUEST_CODE_AI) {
            // A successful result must carry the history entry; its contentAI is read just below.
            AIAnalysisHistory history = (AIAnalysisHistory) data.getSerializableExtra(AIAnalysisActivity.ARGUMENT_CLASS_AIANALYSISHISTORY);
            // Newest first, and the list scrolls to the top so the new entry is visible.
            mAIAnalysisHistories.add(0, history);
            mAIAnalysisHistoryAdapter.notifyDataSetChanged();
            mRvList.scrollToPosition(0);
            mEditText.setText(history.contentAI);
            // Keeps the experience in step with the editor, so the next request starts from the
            // rewritten text.
            mExperienceListBean.setContent(history.contentAI);
            // Asks for the count again, so the label and the AI button's check reflect the use
            // just spent.
            mViewModel.getAIAnalysisFreeCount();
        }
    }
}
