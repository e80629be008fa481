/*
 * Shows one campus job fair's details and lets the user share it. initArguments stores the fair id
 * from the "id" argument, and initData then asks the view model for the detail, so the id must be
 * stored before initData runs. The observer caches the result and fills the title, time, school,
 * place and optional HTML description. The share button in the title bar reads that cached detail.
 */
package bczp.activity.ui.search.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.search.bean.SchoolJobFairDetail;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;
import bczp.activity.view.AppShareBottomDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;

/**
 * @describe 校招会详情
 */
public class SearchSchoolJobFairDetailFragment extends BaseDetailFragment<SearchResultListViewModel> {
    /** 标题 */
    @BindView(R.id.tv_school_jobfair_title)
    TextView mTvSchoolJobfairTitle;
    /** 时间 */
    @BindView(R.id.tv_school_jobfair_time)
    TextView mTvSchoolJobfairTime;
    /** 校园名 */
    @BindView(R.id.tv_school_name)
    TextView mTvSchoolName;
    /** 地点 */
    @BindView(R.id.tv_school_jobfair_place)
    TextView mTvSchoolJobfairPlace;
    /** 介绍内容 */
    @BindView(R.id.tv_school_jobfair_content)
    TextView mTvSchoolJobfairContent;
    /** 介绍内容布局 */
    @BindView(R.id.ll_school_jobfair_content)
    LinearLayout mLLSchoolJobFairContent;

    /** 校招会ID */
    private String mId;
    /** 校招会详情 */
    SchoolJobFairDetail mSchoolJobFairDetail;

    /**
     * Uses the caller's bundle as is, which must carry the fair id under the key "id" that
     * initArguments reads.
     */
    public static SearchSchoolJobFairDetailFragment newInstance(Bundle args) {
        SearchSchoolJobFairDetailFragment fragment = new SearchSchoolJobFairDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_school_jobfair_detail_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_with_icon;
    }

    @Override
    protected void initTitleBar(View titleBar) {
        super.initTitleBar(titleBar);
        // Reuses the title bar's first right-hand icon as a share button by making it visible and
        // giving it the share image.
        ImageView ivRightBtn1 = (ImageView) titleBar.findViewById(R.id.iv_activity_right_btn1);
        ivRightBtn1.setVisibility(View.VISIBLE);
        ivRightBtn1.setImageResource(R.drawable.ic_school_jobfair_share);
        ivRightBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping share before the detail has loaded does nothing, because the cached
                // detail is still null.
                if (null != mSchoolJobFairDetail) {
                    AppShareBottomDialog dialog = new AppShareBottomDialog(getActivity());
                    dialog.jumpUrl(mSchoolJobFairDetail.getUrl())
                            .title(mSchoolJobFairDetail.getTitle())
                            .description(String.format("%s %s\n在%s召开",mSchoolJobFairDetail.getHoldDate(),
                                    mSchoolJobFairDetail.getHoldTime(),mSchoolJobFairDetail.getHoldPlace()))
                            .show();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // If the bundle has no "id", the stored id is null and that null is passed to the detail
        // request.
        mId = bundle.getString("id");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getSchoolJobFairDetailLiveData().observe(this, new Observer<SchoolJobFairDetail>() {
            @Override
            public void onChanged(SchoolJobFairDetail schoolJobFairDetail) {
                mSchoolJobFairDetail = schoolJobFairDetail;
                // The title is passed through replaceBlank before display. The time line joins
                // date and time with a single space, the same way as the share description.
                mTvSchoolJobfairTitle.setText(SpanableHelper.replaceBlank(schoolJobFairDetail.getTitle()));
                mTvSchoolJobfairTime.setText(String.format("%s %s",schoolJobFairDetail.getHoldDate(),schoolJobFairDetail.getHoldTime()));
                mTvSchoolName.setText(schoolJobFairDetail.getSchoolName());
                mTvSchoolJobfairPlace.setText(schoolJobFairDetail.getHoldPlace());
                // An empty details string hides the whole content block. Otherwise the block is
                // shown and the details are parsed as HTML, so markup from the server is rendered
                // as styled text.
                if(AppTextHelper.isEmpty(schoolJobFairDetail.getDetails())){
                    mLLSchoolJobFairContent.setVisibility(View.GONE);
                }else{
                    mLLSchoolJobFairContent.setVisibility(View.VISIBLE);
                    mTvSchoolJobfairContent.setText(Html.fromHtml(schoolJobFairDetail.getDetails()));
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getSchoolJobFairDetail(mId);
    }
}
