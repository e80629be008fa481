/*
 * Lets the user edit the job description of one work experience in a rich editor and returns the
 * text to the hosting activity as an OK result. initArguments reads the experience bean. initData
 * fills the editor and asks the view model for template tags for the bean's job, and the tags
 * LiveData then builds the tab pages of the bottom help sheet. onResume fetches either the free or
 * the paid AI count, depending on the bean's isRegister flag, and whichever count arrives rebinds
 * the AI button's click handler. AI results come back through onActivityResult, which replaces the
 * editor text and keeps the analysis history for the final result.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.main.AIAnalysisActivity;
import bczp.activity.ui.main.AIAnalysisBuyActivity;
import bczp.activity.ui.main.AIAnalysisBuySucessActivity;
import bczp.activity.ui.main.AIAnalysisHistory;
import bczp.activity.ui.main.AIAnalysisRegisterActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkContentModifyActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumeInfoWorkTempleteTag;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import biz.laenger.android.vpbs.BottomSheetUtils;
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.KeyboardLayout;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import com.elvishew.xlog.XLog;
import com.flyco.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作内容编辑页面
 */
public class ResumeInfoWorkContentModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    /**
     * Request code for the AI screens; onActivityResult reads the returned content and analysis
     * history under it.
     */
    public static final int ARGUMENT_REQUEST_CODE_AI = 0x01;
    /**
     * Request code for the purchase screen; an OK result from it opens the AI screen again under
     * ARGUMENT_REQUEST_CODE_AI.
     */
    public static final int ARGUMENT_REQUEST_CODE_AI_BUY = 0x02;

    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.kpv_container)
    KeyboardLayout mKpvContainer;
    @BindView(R.id.edit_blank_spaces_value)
    RichEditor mEditBlanckSpacesValue;
    @BindView(R.id.edit_blank_spaces_value_count)
    TextView mEditBlanckSpacesValueCount;
    @BindView(R.id.ll_action_see)
    FrameLayout mLLActionSee;
    @BindView(R.id.ll_action_ai)
    FrameLayout mLLActionAi;
    @BindView(R.id.ll_help)
    RoundLinearLayout mLLHelp;
    @BindView(R.id.ll_tab_layout)
    AppSlidingTabLayout mTabLayout;
    @BindView(R.id.ll_action_close)
    ImageView mLLActionCLose;
    @BindView(R.id.rich_toolbar)
    RichToolbar mRichToolbar;
    @BindView(R.id.ll_title)
    LinearLayout mLLTitle;
    @BindView(R.id.ll_ai_analysis_tip)
    ConstraintLayout mLLAIAnalysisTip;

    /**
     * Pager inside the help sheet; its pages and tab titles come from mFragments and mTitles,
     * which are filled when the template tags arrive.
     */
    @BindView(R.id.vp_entdetail)
    ViewPager mViewPager;
    /**
     * Tab titles matched to mFragments by index, because getPageTitle and getItem use the same
     * position.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Controls the help sheet mLLHelp: the "see" button expands it, and both the close button and
     * setText collapse it.
     */
    ViewPagerBottomSheetBehavior<RoundLinearLayout> mBottomSheetBehavior;

    /**
     * 经历
     */
    private Resume.ExperienceListBean mExperienceListBean;
    /**
     * History returned by the AI screen; it is put into the OK result only when non-empty, so the
     * caller gets no history key if no analysis came back.
     */
    private ArrayList<AIAnalysisHistory> mAIAnalysisHistories;

    /**
     * The bundle must hold the experience bean under the activity's key, because initArguments
     * reads it and later methods dereference it without a null check.
     */
    public static ResumeInfoWorkContentModifyFragment newInstance(Bundle bundle) {
        ResumeInfoWorkContentModifyFragment fragment = new ResumeInfoWorkContentModifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(@NonNull View titleBar) {
        super.initTitleBar(titleBar);
        // The title is made invisible rather than gone, so it keeps its space and can be shown
        // again while the keyboard is open.
        titleBar.findViewById(R.id.v_title_line).setVisibility(View.GONE);
        mTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        // The behaviour is read from mLLHelp's CoordinatorLayout params; setupViewPager connects
        // the pager to the sheet so scrolling inside its pages works with the sheet.
        mBottomSheetBehavior = ViewPagerBottomSheetBehavior.from(mLLHelp);
        BottomSheetUtils.setupViewPager(mViewPager);
        // Posted so the coordinator has been measured first. The sheet height is the coordinator
        // height minus 100 dp; for example, a 1800 px coordinator at 3x density gives 1800 - 300 =
        // 1500 px.
        mLLHelp.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mLLHelp.getLayoutParams();
                params.height =mCoordinatorLayout.getHeight()- UIHelper.dpToPx(getActivity(), 100);
                mLLHelp.setLayoutParams(params);
            }
        });
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs non-empty text of at least 20 characters; each failed check shows a
                // toast and leaves the screen open.
                if (AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                    AppToastHelper.error("请输入工作内容");
                    return;
                }

                if (mEditBlanckSpacesValue.getText().toString().length() < 20) {
                    AppToastHelper.error("工作内容不得少于20个字");
                    return;
                }


                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                if(!AppCollectionHelper.isEmpty(mAIAnalysisHistories)){
                    mBundle.putSerializable(AIAnalysisActivity.ARGUMENT_CLASS_AIANALYSISHISTORYLIST, mAIAnalysisHistories);
                }
                // The edited text is always returned under "blank_spaces_large_value"; the history
                // key is added only when a history exists.
                mBundle.putString("blank_spaces_large_value", mEditBlanckSpacesValue.getText().toString());// 简历工作内容
                mIntent.putExtras(mBundle);
                getActivity().setResult(Activity.RESULT_OK, mIntent);
                getActivity().finish();
            }
        });
        mEditBlanckSpacesValue.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is recomputed from the whole editor text on every change and shown
                // against 2000, for example "35/2000".
                mEditBlanckSpacesValueCount.setText(String.format("%s/2000", mEditBlanckSpacesValue.getText().toString().length()));
            }
        });

        mLLActionSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first; the 200 ms delay gives it time to close before the
                // sheet expands.
                AppSystemHelper.hideSoftKeyboard(getContext(), mEditBlanckSpacesValue);
                mLLActionCLose.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_EXPANDED);
                    }
                },200);
            }
        });
        mLLActionCLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        // While the keyboard is up, the small title replaces the larger title block mLLTitle;
        // hiding the keyboard reverses this.
        mKpvContainer.setKeyboardLayoutListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                //当键盘弹出隐藏的时候会 调用此方法。
                if (isActive) {
                    mTitle.setVisibility(View.VISIBLE);
                    mLLTitle.setVisibility(View.GONE);
                } else {
                    mTitle.setVisibility(View.INVISIBLE);
                    mLLTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        // The editor and the toolbar are linked in both directions, so each holds a reference to
        // the other.
        mEditBlanckSpacesValue.setToolbar(mRichToolbar);
        mRichToolbar.setEditText(mEditBlanckSpacesValue);
        // Hides the AI analysis tip after 4 s; the checks skip this if the activity is finishing
        // or gone, or if the view is no longer bound.
        mRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null && !getActivity().isFinishing() && mLLAIAnalysisTip != null)
                    mLLAIAnalysisTip.setVisibility(View.GONE);
            }
        }, 4 * 1000);
    }

    @Override
    protected void initArguments(@NonNull Bundle bundle) {
        super.initArguments(bundle);
        // The bean is read here, and initData, onResume and the AI listeners all depend on it.
        mExperienceListBean = (Resume.ExperienceListBean) bundle.getSerializable(ResumeInfoWorkContentModifyActivity.ARGUMENT_CLASS_EXPERIENCELISTBEAN);
    }

    @Override
    protected void initLifeCycles(Lifecycle parent) {
        super.initLifeCycles(parent);
        // Free-count path, used when the bean is registered. Each emission replaces the AI
        // button's listener with one that captures that count: a non-zero count opens the
        // registration AI screen, and zero only shows a limit toast.
        mViewModel.getAIAnalysisFreeCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer count) {
                mLLActionAi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                            AppToastHelper.error("请输入工作内容");
                            return;
                        }

                        if (mEditBlanckSpacesValue.getText().toString().length() < 20) {
                            AppToastHelper.error("工作内容不得少于20个字");
                            return;
                        }

                        // The current editor text is copied into the bean so the AI screen
                        // receives what the user sees.
                        mExperienceListBean.setContent(mEditBlanckSpacesValue.getText().toString());
                        if (count != 0) {
                            AIAnalysisRegisterActivity.show(mFragment, ARGUMENT_REQUEST_CODE_AI, mExperienceListBean);
                        } else {
                            AppToastHelper.error("AI润色次数已达上限");
                        }
                    }
                });
            }
        });

        // Paid-count path. A non-zero count opens the AI screen. At zero, the purchase screen
        // opens instead, and its OK result leads back to the AI screen through onActivityResult.
        mViewModel.getAIAnalysisCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer count) {
                mLLActionAi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                            AppToastHelper.error("请填写工作内容");
                            return;
                        }

                        if (mEditBlanckSpacesValue.getText().toString().length() < 20) {
                            AppToastHelper.error("工作内容不得少于20个字");
                            return;
                        }
                        mExperienceListBean.setContent(mEditBlanckSpacesValue.getText().toString());
                        if (count != 0) {
                            AIAnalysisActivity.show(mFragment, ARGUMENT_REQUEST_CODE_AI, mExperienceListBean);
                        } else {
                            AIAnalysisBuyActivity.show(mFragment, ARGUMENT_REQUEST_CODE_AI_BUY, mExperienceListBean);
                        }
                    }
                });
            }
        });

        // Builds the help pages. "优质范例" is added only when the tag list is non-empty; "内容模板" and
        // the web-page "填写建议" are always added. That gives two or three pages, and an offscreen
        // limit of 3 keeps all of them alive.
        mViewModel.getResumeInfoWorkTempleteTagsLiveData().observe(this, new Observer<ArrayList<ResumeInfoWorkTempleteTag>>() {
            @Override
            public void onChanged(ArrayList<ResumeInfoWorkTempleteTag> list) {
                if (!AppCollectionHelper.isEmpty(list)) {
                    mTitles.add("优质范例");
                    mFragments.add(ResumeWorkExprHelpFragment1.newInstance(mBundle));
                }
                mTitles.add("内容模板");
                mFragments.add(ResumeWorkExprHelpFragment2.newInstance());
                mTitles.add("填写建议");
                Bundle bundle = new Bundle();
                AppWebViewParams params = new AppWebViewParams();
                params.setJumpUrl("https://about.recruit.example/UArticle/suggestion.aspx");
                bundle.putSerializable(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS, params);
                ResumeWorkExprHelpFragment3 fragment = ResumeWorkExprHelpFragment3.newInstance(bundle);
                mFragments.add(fragment);
                // Uses the child fragment manager because the pages are nested inside this
                // fragment.
                JobListPagerAdapter pagerAdapter = new JobListPagerAdapter(getChildFragmentManager());
                mViewPager.setAdapter(pagerAdapter);
                mTabLayout.setViewPager(mViewPager);
                mViewPager.setOffscreenPageLimit(3);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The caret goes to the end of the loaded content, capped at 2000. For example, 2500
        // characters puts the caret at 2000, while 120 characters puts it at 120.
        mEditBlanckSpacesValue.setText(mExperienceListBean.getContent());
        if(mExperienceListBean.getContent().length()>2000){
            mEditBlanckSpacesValue.setSelection(2000);
        }else{
            mEditBlanckSpacesValue.setSelection(mExperienceListBean.getContent().length());
        }
        // Initialises the counter from the loaded text, in the same "n/2000" form the watcher
        // uses.
        mEditBlanckSpacesValueCount.setText(String.format("%s/2000", mEditBlanckSpacesValue.getText().toString().length()));
        // The reply arrives through the tags LiveData observed in initLifeCycles, which builds the
        // pager.
        mViewModel.getResumeInfoWorkTempleteTags(mExperienceListBean.getJob());
        mTitles.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The registered flag chooses which count to fetch, and so which AI listener gets
        // installed. Because this runs on every resume, the count refreshes after returning from
        // the AI or purchase screens.
        if (mExperienceListBean.isRegister) {
            mViewModel.getAIAnalysisFreeCount();
        } else {
            mViewModel.getAIAnalysisCount();
        }
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_work_content_modify_fragment;
    }


    /**
     * Reads the fragment's own lists directly, so a page and its title must always be added
     * together.
     */
    public class JobListPagerAdapter extends FragmentPagerAdapter {

        public JobListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns zero when the fragment list is null; otherwise returns its size, which can
            // be two or three.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }


    /**
     * Collapses the help sheet, then inserts the given text on a new line at the selection start.
     * For example, with the caret at 10, "abc" becomes "\nabc" inserted at offset 10.
     */
    public void setText(String string) {
        mBottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
        int index = mEditBlanckSpacesValue.getSelectionStart();
        Editable edit = mEditBlanckSpacesValue.getText();
        edit.insert(index, "\n"+ string);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ARGUMENT_REQUEST_CODE_AI:
                Bundle mBundle = data.getExtras();
                // The polished text is read from "work_content", defaulting to empty. It goes into
                // both the bean and the editor, so the next AI call starts from it.
                String mResumeInfoWorkContent = mBundle.getString("work_content", "");
                mAIAnalysisHistories = (ArrayList<AIAnalysisHistory>) mBundle.getSerializable(AIAnalysisActivity.ARGUMENT_CLASS_AIANALYSISHISTORYLIST);
                // Logs the returned history as JSON.
                XLog.e(GsonConvert.toJson(mAIAnalysisHistories));
                mExperienceListBean.setContent(mResumeInfoWorkContent);
                mEditBlanckSpacesValue.setText(mResumeInfoWorkContent);
                break;
            case ARGUMENT_REQUEST_CODE_AI_BUY:
                // After a purchase, starts the AI screen and then the purchase-success screen, in
                // that order.
                AIAnalysisActivity.show(mFragment, ARGUMENT_REQUEST_CODE_AI, mExperienceListBean);
                AIAnalysisBuySucessActivity.show(mFragment);
                break;
            default:
                break;
        }
    }
}
