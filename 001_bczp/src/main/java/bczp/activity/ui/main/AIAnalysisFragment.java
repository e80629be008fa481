/*
 * Lets the user edit the text of one resume experience entry, with optional AI rewriting and a
 * list of earlier rewrites. initArguments reads the entry, fills the editor and sets a
 * 2000-character counter for type "1" or 1000 for other types. initData uses that entry to ask the
 * view model for the remaining AI count and the history list. The observers in initLifeCycles then
 * update the count label, rebind the AI button and refill the list. Results from the AI screen
 * return through onActivityResult, and the save button returns the text and any locally collected
 * histories to the host activity.
 */
package bczp.activity.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.view.AppProductPayDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;

public class AIAnalysisFragment extends BaseDetailFragment<ResumeManageViewModel> {
    /**
     * Request code passed to AIActivity.show; onActivityResult only handles a RESULT_OK whose
     * request code matches this value.
     */
    public static int REQUEST_CODE_AI = 1;

    @BindView(R.id.ll_action_ai)
    FrameLayout mLLActionAi;
    @BindView(R.id.ll_action_save)
    FrameLayout mLLActionSave;
    @BindView(R.id.tv_ai_count)
    TextView mTvAICount;
    @BindView(R.id.edit_content)
    EditText mEditText;
    @BindView(R.id.tv_edit_count)
    TextView mTvEditTextCount;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;

    /**
     * Entry being edited, read from the arguments; its content is overwritten before each AI
     * launch and again when an AI result comes back.
     */
    private Resume.ExperienceListBean mExperienceListBean;
    private AIAnalysisHistoryAdapter mAIAnalysisHistoryAdapter;
    /**
     * Filled only in onActivityResult, and only for entries whose id is "0"; sent back to the
     * caller as the history extra when the user saves.
     */
    ArrayList<AIAnalysisHistory> mAIAnalysisHistories = new ArrayList<>();
    public static AIAnalysisFragment newInstance(Bundle arguments) {
        AIAnalysisFragment fragment = new AIAnalysisFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The back arrow closes the host activity only when the base class's onTurnBack answers
        // CLOSE; any other answer leaves the screen open.
        mIvLeftBack = (ImageView) mRoot.findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AppTurnBackHelper.BackPress backPress = onTurnBack();
                if (backPress == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; the history observer fills it through setNewData.
        mAIAnalysisHistoryAdapter = new AIAnalysisHistoryAdapter(null);
        mRvList.setAdapter(mAIAnalysisHistoryAdapter);
        mAIAnalysisHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter quickAdapter, View view, final int position) {
                new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm("", "是否使用此次记录", "取消", "确认",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Looks up the item at the position captured at click time in the
                                // adapter's current data, then copies its AI text into the editor
                                // only after the user confirms.
                                AIAnalysisHistory aiAnalysisHistory = (AIAnalysisHistory) quickAdapter.getData().get(position);
                                mEditText.setText(aiAnalysisHistory.contentAI);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false).show();
            }
        });
        mLLActionSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Returns the editor text under the register activity's key and the local history
                // list under AIAnalysisActivity's key, then finishes with RESULT_OK so the caller
                // can read both.
                bundle.putString(AIAnalysisRegisterActivity.ARGUMENT_STRING_WORKCONTENT, mEditText.getText().toString());
                XLog.e(mAIAnalysisHistories.toString());
                bundle.putSerializable(AIAnalysisActivity.ARGUMENT_CLASS_AIANALYSISHISTORYLIST, mAIAnalysisHistories);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);
        // Throws a ClassCastException if the extra is not an ExperienceListBean, and later calls
        // fail if it is absent, so callers must always pass it.
        mExperienceListBean = (Resume.ExperienceListBean) args.getSerializable(AIAnalysisActivity.ARGUMENT_CLASS_EXPERIENCELISTBEAN);
        mEditText.setText(mExperienceListBean.getContent());
        // Type "1" gets a 2000-character counter and other types get 1000. The cursor goes to the
        // end of the text, but never past the limit: with 2500 characters it lands at 2000, and
        // with 300 characters at 300.
        if ("1".equals(mExperienceListBean.getType())) {
            if (mEditText.length() > 2000) {
                mEditText.setSelection(2000);
            } else {
                mEditText.setSelection(mEditText.length());
            }
            // The counter shows the real length, so text longer than the limit reads, for example,
            // "2500/2000".
            mTvEditTextCount.setText(String.format("%s/2000", mEditText.getText().toString().length()));
            // Recomputes the counter on every edit, from the editor's full text rather than from
            // the change arguments.
            mEditText.addTextChangedListener(new AppTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mTvEditTextCount.setText(String.format("%s/2000", mEditText.getText().toString().length()));
                }
            });
        } else {
            if (mEditText.length() > 1000) {
                mEditText.setSelection(1000);
            } else {
                mEditText.setSelection(mEditText.length());
            }
            mTvEditTextCount.setText(String.format("%s/1000", mEditText.getText().toString().length()));
            mEditText.addTextChangedListener(new AppTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mTvEditTextCount.setText(String.format("%s/1000", mEditText.getText().toString().length()));
                }
            });
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each emitted product is shown alone in a pay dialog. A successful payment asks for the
        // count again, and the count observer then rebinds the AI button.
        mViewModel.getAIProductLiveData().observe(this, new Observer<AppProduct>() {
            @Override
            public void onChanged(AppProduct appProduct) {
                ArrayList<AppProduct> data = new ArrayList<>();
                data.add(appProduct);
                AppProductPayDialog dialog = new AppProductPayDialog();
                dialog.setPayCallback(new AppProductPayDialog.PayCallback() {
                    @Override
                    public void paySuccess(boolean success, String message) {
                        if (success) {
                            mViewModel.getAIAnalysisCount();
                        }
                    }
                });
                dialog.setData(data);
                dialog.show(getChildFragmentManager(), "AppProductPayDialog");
            }
        });
        mViewModel.getAIAnalysisCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer integer) {
                // For a count of 3 the label reads "（剩余3次）".
                mTvAICount.setText(String.format("（剩余%s次）", integer));
                // The click listener is replaced on every count update. A count of zero leads to a
                // purchase prompt, whose confirm asks the view model for the AI state; any other
                // count leads to the rewrite flow.
                if (integer == 0) {
                    mLLActionAi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new XPopup.Builder(getContext()).asConfirm("提示", "当前AI润色次数已用完,可以购买次数后继续使用哦", "我再想想", "立即购买",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            mViewModel.getAIAnalysisState();
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }, false).show();
                        }
                    });
                } else {
                    mLLActionAi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm("", "是否使用AI润色", "取消", "确认",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Saves the on-screen text into the entry first, so
                                            // the request carries what the user currently sees
                                            // rather than the original content.
                                            mExperienceListBean.setContent(mEditText.getText().toString());
                                            AIRequestParams aiAnalysisParam = new AIRequestParams();
                                            aiAnalysisParam.setId(mExperienceListBean.getId());
                                            aiAnalysisParam.setPay(true);
                                            aiAnalysisParam.setContent(mExperienceListBean.getContent());
                                            aiAnalysisParam.setType(mExperienceListBean.getType());
                                            // Launches through mFragment, so the result arrives in
                                            // this fragment's onActivityResult under
                                            // REQUEST_CODE_AI.
                                            AIActivity.show(mFragment, REQUEST_CODE_AI,aiAnalysisParam);
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }, false).show();
                        }
                    });
                }
            }
        });
        mViewModel.getAIAnalysisHistorysLiveData().observe(this, new Observer<ArrayList<AIAnalysisHistory>>() {
            @Override
            public void onChanged(ArrayList<AIAnalysisHistory> aiAnalysisHistories) {
                // Replaces the whole list with the server's history and scrolls to the newest
                // position at the top.
                mAIAnalysisHistoryAdapter.setNewData(aiAnalysisHistories);
                mRvList.scrollToPosition(0);

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on mExperienceListBean having been set in initArguments, because its id and type
        // select which history is loaded.
        mViewModel.getAIAnalysisCount();
        mViewModel.getAIAnalysisHistory(mExperienceListBean.getId(), mExperienceListBean.getType());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on; cancellation and any other result code leave the editor
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                break;
            case Activity.RESULT_OK:
                if (requestCode == REQUEST_CODE_AI) {
                    Bundle extras = data.getExtras();

                    AIAnalysisHistory serializable = (AIAnalysisHistory) extras.getSerializable(AIAnalysisActivity.ARGUMENT_CLASS_AIANALYSISHISTORY);
                    // Entries with id "0" keep each returned rewrite locally, both in
                    // mAIAnalysisHistories for the save result and at the top of the list.
                    if ("0".equals(mExperienceListBean.getId())) {
                        mAIAnalysisHistories.add(serializable);
                        mAIAnalysisHistoryAdapter.addData(0, serializable);
                        mRvList.scrollToPosition(0);
                    }
                    // Applies the AI text to both the editor and the entry, then refreshes the
                    // remaining count and the history list, since a rewrite changes both.
                    mEditText.setText(serializable.contentAI);
                    mExperienceListBean.setContent(serializable.contentAI);
                    mViewModel.getAIAnalysisCount();
                    mViewModel.getAIAnalysisHistory(mExperienceListBean.getId(), mExperienceListBean.getType());
                }
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ai_analysis_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
