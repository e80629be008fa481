/*
 * Lets the user edit a piece of education experience in a rich-text editor with a live character
 * count out of 1000, then returns the text to the host activity as its result. The text arrives
 * through the arguments bundle and is loaded into the editor in initData. A bottom sheet holds a
 * tabbed ViewPager of three help pages. The sheet opens from one button and closes from another or
 * through setText, which also inserts a snippet at the cursor. A keyboard listener swaps the title
 * views while the soft keyboard is shown.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import biz.laenger.android.vpbs.BottomSheetUtils;
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.KeyboardLayout;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class ResumeInfoEduContentModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    public static ResumeInfoEduContentModifyFragment newInstance(Bundle bundle) {
        ResumeInfoEduContentModifyFragment fragment = new ResumeInfoEduContentModifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.kpv_container)
    KeyboardLayout mKpvContainer;
    @BindView(R.id.edit_blank_spaces_value)
    RichEditor mEditBlanckSpacesValue;
    @BindView(R.id.edit_blank_spaces_value_count)
    TextView mEditBlanckSpacesValueCount;
    @BindView(R.id.ll_action_see)
    RoundTextView mLLActionSee;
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
    @BindView(R.id.vp_entdetail)
    ViewPager mViewPager;

    /**
     * Built from mLLHelp in initView; setText also drives it, so setText must not be called before
     * initView.
     */
    ViewPagerBottomSheetBehavior<RoundLinearLayout> mBottomSheetBehavior;

    /**
     * Page titles, index-aligned with mFragments: the adapter reads position i from both lists.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Initial editor text from the "edu_content" argument, defaulting to an empty string when the
     * key is absent.
     */
    private String mWorkcontent;

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        view.findViewById(R.id.v_title_line).setVisibility(View.GONE);
        mTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        mBottomSheetBehavior = ViewPagerBottomSheetBehavior.from(mLLHelp);
        BottomSheetUtils.setupViewPager(mViewPager);
        // The coordinator has no measured height until layout, so the resize is posted to run
        // after a layout pass. For example, with an 1800 px coordinator and 100 dp at density 3,
        // the sheet becomes 1800 - 300 = 1500 px tall.
        mLLHelp.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = mLLHelp.getLayoutParams();
                CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) layoutParams;
                layoutParams1.height = mCoordinatorLayout.getHeight() - UIHelper.dpToPx(ResumeInfoEduContentModifyFragment.this.getActivity(), 100);
                mLLHelp.setLayoutParams(layoutParams1);
            }
        });
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-empty text under 20 characters is rejected with an error toast and the
                // screen stays open. Empty text passes and is returned as an empty string.
                if (!AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString()) && mEditBlanckSpacesValue.getText().toString().length() < 20) {
                    AppToastHelper.error("在校经历不得少于20个字");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the edited text back under this key from the result intent.
                bundle.putString("blank_spaces_large_value", mEditBlanckSpacesValue.getText().toString());
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        mEditBlanckSpacesValue.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts the whole editor text on every change rather than using the count
                // argument. The text is shown over the fixed 1000 maximum.
                mEditBlanckSpacesValueCount.setText(String.format("%s/1000", mEditBlanckSpacesValue.getText().toString().length()));
            }
        });
        mLLActionSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSystemHelper.hideSoftKeyboard(getContext(), mEditBlanckSpacesValue);
                // Hides the keyboard first, then waits 200 ms before expanding the sheet, so the
                // expand does not run in the same frame as the keyboard dismissal.
                mLLActionCLose.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_EXPANDED);
                    }
                }, 200);
            }
        });
        mLLActionCLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        // While the keyboard is up, the plain title replaces the custom title bar. When it hides,
        // this is reversed, matching the INVISIBLE state set in initTitleBar.
        mKpvContainer.setKeyboardLayoutListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    mTitle.setVisibility(View.VISIBLE);
                    mLLTitle.setVisibility(View.GONE);
                } else {
                    mTitle.setVisibility(View.INVISIBLE);
                    mLLTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        // Links editor and toolbar in both directions so the toolbar's formatting actions act on
        // this editor.
        mEditBlanckSpacesValue.setToolbar(mRichToolbar);
        mRichToolbar.setEditText(mEditBlanckSpacesValue);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mWorkcontent = bundle.getString("edu_content", "");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Titles and fragments are appended in matching order: index 0 and 1 are local help
        // fragments, and index 2 is a web page fragment loaded from the URL set below.
        mTitles.add("优质范例");
        mFragments.add(ResumeEduExprHelpFragment1.newInstance());
        mTitles.add("内容模板");
        mFragments.add(ResumeEduExprHelpFragment2.newInstance());
        mTitles.add("填写建议");
        Bundle bundle = new Bundle();
        AppWebViewParams appWebViewParams = new AppWebViewParams();
        appWebViewParams.setJumpUrl("https://about.example/UArticle/school_example.aspx");
        bundle.putSerializable(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS,appWebViewParams);
        ResumeWorkExprHelpFragment3 resumeWorkExprHelpFragment3 = ResumeWorkExprHelpFragment3.newInstance(bundle);
        mFragments.add(resumeWorkExprHelpFragment3);

        JobListPagerAdapter jobListPagerAdapter = new JobListPagerAdapter(getChildFragmentManager());
        // The adapter uses the child fragment manager, so the help pages are owned by this
        // fragment rather than by the activity.
        mViewPager.setAdapter(jobListPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        // A limit of 3 keeps all three pages alive from any position, so switching tabs does not
        // rebuild the web page.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on initArguments having set mWorkcontent beforehand.
        mEditBlanckSpacesValue.setText(mWorkcontent);
        // Keeps the cursor at or below index 1000. For example, a 1200-character text puts the
        // cursor at 1000, while a 300-character one puts it at the end, 300.
        if (mWorkcontent.length() > 1000) {
            mEditBlanckSpacesValue.setSelection(1000);
        } else {
            mEditBlanckSpacesValue.setSelection(mWorkcontent.length());
        }
        // Sets the counter once for the loaded text, since that text is set before this point
        // rather than typed.
        mEditBlanckSpacesValueCount.setText(String.format("%s/1000", mEditBlanckSpacesValue.getText().toString().length()));
        // Requests the education template tags from the view model. Nothing in this fragment reads
        // the result directly.
        mViewModel.getResumeInfoEduTempleteTags();
        mTitles.clear();
    }

    /**
     * Serves pages straight from mFragments. A null list counts as zero pages.
     */
    public class JobListPagerAdapter extends FragmentPagerAdapter {

        public JobListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    /**
     * Collapses the help sheet, then inserts the given text at the current selection start. The
     * leading newline places the insertion on its own line.
     */
    public void setText(String string) {
        mBottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
        int location = mEditBlanckSpacesValue.getSelectionStart();
        mEditBlanckSpacesValue.getText().insert(location, "\n" + string);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_edu_content_modify_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }
}
