/*
 * Shows the records parsed from an attached resume as a row of swipeable pages and walks the user
 * through syncing them one at a time. show packs the parsed ImportAttachResumeInfo, the resume
 * serial and the attachment id into the intent. initArguments reads them back and takes the first
 * page to open from the info's position field. initData builds one page per education, work and
 * project entry, in that order, and jumps to that page. nextTab moves to a given page, and once
 * the index passes the last page it reports success and opens the resume detail screen instead.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.login.data.ImportAttachResumeInfo;
import bczp.activity.ui.personal.resume.bean.ResumeDetailRequestParams;
import bczp.activity.ui.personal.resume.fragment.ResumeAttachEduAddFragment;
import bczp.activity.ui.personal.resume.fragment.ResumeAttachProjectAddFragment;
import bczp.activity.ui.personal.resume.fragment.ResumeAttachWorkAddFragment;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.base.adapter.BaseViewPagerFragmentAdapter;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @fun:附件简历解析结果
 */
public class ResumeAttachAnalyseResultActivity extends BaseViewModelActivity<ResumeManageViewModel> {
    /**
     * These keys serve both the intent extras read in initArguments and the per-page Bundles built
     * in initData; ARGUMENT_INT_POSITION appears only in the page Bundles.
     */
    public static final String ARGUMENT_CLASS_ATTACH_RESUME_ID = "attach_Id";

    public static final String ARGUMENT_INT_POSITION = "position";

    public static final String ARGUMENT_STRING_RESUME_SN = "resumeSn";

    public static final String ARGUMENT_CLASS_ATTACH_RESUME = "attach_resume";

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;

    /**
     * Created in initData before the early-finish check, so getTotalSize works even on a finishing
     * screen; it stays null until initData runs.
     */
    BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;

    private ImportAttachResumeInfo mResumeInfo;

    /**
     * Index of the current page: seeded from the parsed info in initArguments, checked against the
     * page count in initData, then kept up to date with swipes by the page-change listener.
     */
    private int mPosition = 0;

    private String mResumeSn;

    private String mAttachResumeId;

    /**
     * resumeInfo must be non-null, because initArguments reads its position field directly.
     */
    public static void show(Context context, ImportAttachResumeInfo resumeInfo, String resumeSn, String attachResumeId) {
        Intent intent = new Intent(context, ResumeAttachAnalyseResultActivity.class);
        intent.putExtra(ARGUMENT_CLASS_ATTACH_RESUME, resumeInfo);
        intent.putExtra(ARGUMENT_STRING_RESUME_SN, resumeSn);
        intent.putExtra(ARGUMENT_CLASS_ATTACH_RESUME_ID, attachResumeId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.resume_attach_analyse_result_activity;
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Asks whether to abandon the sync flow. Only the abandon button calls finish(), while the
     * continue button just closes the dialog; the method returns CANCEL right after showing the
     * dialog.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        final AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(this);
        dialog.content("同步更新后更容易找到心仪的工作！确认放弃同步流程吗？");
        dialog.btnText("放弃", "继续同步");
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      finish();
                                      dialog.dismiss();
                                  }
                              }, new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              }
        );
        dialog.setTitle("温馨提示");
        dialog.show();
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    /**
     * Reads back the values written by show. The resume info must be present, since its position
     * is dereferenced at once, and that position becomes the page to open first.
     */
    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mResumeInfo = (ImportAttachResumeInfo) arguments.getSerializable(ARGUMENT_CLASS_ATTACH_RESUME);
        mResumeSn = arguments.getString(ARGUMENT_STRING_RESUME_SN);
        mAttachResumeId = arguments.getString(ARGUMENT_CLASS_ATTACH_RESUME_ID);
        mPosition = mResumeInfo.position;
    }

    /**
     * Builds the page list in a fixed order: all education entries, then work, then project, each
     * wrapped with the resume serial, the attachment id and its overall page index. For example, 2
     * education, 1 work and 0 project entries give pages step0 and step1 for education and step2
     * for work, with count ending at 3.
     */
    @Override
    protected void initData() {
        ArrayList<BaseViewPagerFragmentAdapter.FragmentPageInfo> pageInfo = new ArrayList<>();
        // Running page index shared by all three loops. It is never reset between sections, so
        // each page's ARGUMENT_INT_POSITION is its absolute index in the pager.
        int count = 0;
        if (!AppCollectionHelper.isEmpty(mResumeInfo.getEduExperienceList())) {
            for (int i = 0; i < mResumeInfo.getEduExperienceList().size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putInt(ARGUMENT_INT_POSITION, count);
                bundle.putString(ARGUMENT_STRING_RESUME_SN, mResumeSn);
                bundle.putString(ARGUMENT_CLASS_ATTACH_RESUME_ID, mAttachResumeId);
                // Each section stores its entry under its own key (attach_edu, attach_Work,
                // attach_project). The cast throws ClassCastException if an entry type is not
                // Serializable.
                bundle.putSerializable("attach_edu", (Serializable) mResumeInfo.getEduExperienceList().get(i));
                // Both labels are "step" plus the absolute index, which stays unique across the
                // three sections.
                pageInfo.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("step" + count, "step" + count, ResumeAttachEduAddFragment.class, bundle));
                count++;
            }
        }
        if (!AppCollectionHelper.isEmpty(mResumeInfo.getWorkExperienceList())) {
            for (int i = 0; i < mResumeInfo.getWorkExperienceList().size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putInt(ARGUMENT_INT_POSITION, count);
                bundle.putString(ARGUMENT_STRING_RESUME_SN, mResumeSn);
                bundle.putString(ARGUMENT_CLASS_ATTACH_RESUME_ID, mAttachResumeId);
                bundle.putSerializable("attach_Work", (Serializable) mResumeInfo.getWorkExperienceList().get(i));
                pageInfo.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("step" + count, "step" + count, ResumeAttachWorkAddFragment.class, bundle));
                count++;
            }
        }
        if (!AppCollectionHelper.isEmpty(mResumeInfo.getProjectExperienceList())) {
            for (int i = 0; i < mResumeInfo.getProjectExperienceList().size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putInt(ARGUMENT_INT_POSITION, count);
                bundle.putString(ARGUMENT_STRING_RESUME_SN, mResumeSn);
                bundle.putString(ARGUMENT_CLASS_ATTACH_RESUME_ID, mAttachResumeId);
                bundle.putSerializable("attach_project", (Serializable) mResumeInfo.getProjectExperienceList().get(i));
                pageInfo.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("step" + count, "step" + count, ResumeAttachProjectAddFragment.class, bundle));
                count++;
            }
        }
        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(mActivity, getSupportFragmentManager(), pageInfo);
        mViewPager.setAdapter(mAppViewPagerFragmentAdapter);
        // Keeps up to four pages on each side of the current one alive, so nearby page fragments
        // are not destroyed while swiping.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only onPageSelected is used, to track the visible page in mPosition.
                mPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A start position at or past the page count means there is no page left to open. With the
        // 3-page example, position 3 closes the screen with an already-synced error toast instead
        // of selecting a page.
        if (mPosition >= pageInfo.size()) {
            finish();
            AppToastHelper.error("此简历已同步");
            return;
        }
        mViewPager.setCurrentItem(mPosition);
    }

    /**
     * Page count from the adapter; valid only after initData has created it.
     */
    public int getTotalSize() {
        return mAppViewPagerFragmentAdapter.getCount();
    }

    /**
     * Shows page index. When index is at or past the page count, the flow is treated as complete:
     * a success toast, then the resume detail screen for the current account's jwSn and mResumeSn,
     * then finish. With 3 pages, nextTab(2) shows the last page and nextTab(3) ends the flow.
     */
    public void nextTab(int index) {
        if (index >= getTotalSize()) {
            AppToastHelper.success("同步成功！");
            ResumeDetailRequestParams requestParams = new ResumeDetailRequestParams();
            requestParams.setJwSn(AppAccountHelper.getAccount().getJwSn());
            requestParams.setResSn(mResumeSn);
            ResumeDetailActivity.show(ResumeAttachAnalyseResultActivity.this, requestParams);
            finish();
            return;
        }
        mViewPager.setCurrentItem(index);
    }
}
