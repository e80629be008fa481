/*
 * Shows one resume read-only in a scroll view. The request params come from the fragment
 * arguments, and getContentData asks ResumeViewModel for the detail with one call for anonymous
 * users and another for logged-in users. The detail observer fills a reused ResumeDetailViewHolder
 * and requests tags for the same Jw_SN; the tags observer then adds those tags to the holder. The
 * latest successful detail is kept in mResumeDetail, which the scroll listener and the share
 * button read.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.ResumeDetailBean;
import bczp.activity.ui.personal.resume.activity.ResumeDetailActivity;
import bczp.activity.ui.personal.resume.bean.ResumeDetailRequestParams;
import bczp.activity.ui.personal.resume.bean.ResumeTagsBean;
import bczp.activity.ui.personal.resume.viewholder.ResumeDetailViewHolder;
import bczp.activity.ui.personal.resume.viewmodel.ResumeViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.view.AppShareBottomDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppScrollView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResumeDetailNewFragment
        extends BaseDetailFragment<ResumeViewModel> {

    public static final int ARGUMENT_REQUEST_CODE_RESUME_MARK_NEW = 1;

    //普通信息
    @BindView(R.id.sv_resume_detail_view)
    AppScrollView mSvResumeDetailView;


    /**
     * Created on the first successful detail response and reused after that. The tags observer
     * uses it without a null check, which works because this fragment only requests tags after the
     * holder exists.
     */
    private ResumeDetailViewHolder mResumeViewHolder;

    /**
     * Holds the last successful detail and is null until the first one arrives, so the scroll
     * listener and the share click return early until then. A failed response does not clear it.
     */
    private ResumeDetailBean mResumeDetail;

    private ResumeDetailRequestParams mResumeDetailRequestParams;

    /**
     * args should hold a ResumeDetailRequestParams under
     * ResumeDetailActivity.ARGUMENT_CLASS_RESUME_DETAIL_REQUEST_PARAMS; without it the params
     * field ends up null.
     */
    public static ResumeDetailNewFragment newInstance(Bundle args) {
        ResumeDetailNewFragment fragment = new ResumeDetailNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initTitleBar(View view) {
        // The share icon goes on the right title as an end drawable, and the centre title starts
        // blank.
        super.initTitleBar(view);
        //初始化分享按钮
        mRightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_resume_detail_share, 0);
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        super.initView();
        mSvResumeDetailView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {

            @Override
            public void onScrollChanged(AppScrollView view, int x, int y, int oldX, int oldY) {
                if (mResumeDetail == null) {
                    return;
                }
                // Shows the name only past 50dp of vertical scroll. For example, if dpToPx gives
                // 150, then y = 151 shows the name, and scrolling back to y = 150 blanks the title
                // again.
                if (Math.abs(y) * 1f > UIHelper.dpToPx(getContext(), 50)) {
                    mTitle.setText(mResumeDetail.getJw_Name());
                } else {
                    mTitle.setText("");
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mResumeDetailRequestParams = (ResumeDetailRequestParams) arguments.getSerializable(ResumeDetailActivity.ARGUMENT_CLASS_RESUME_DETAIL_REQUEST_PARAMS);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        //登录
        LiveEventBus.get("LOGIN", Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // Any LOGIN event posted on LiveEventBus calls the base class refresh,
                        // observed with this fragment as lifecycle owner.
                        getRefreshContent();
                    }
                });


        mViewModel.getResumeDetailBeanMutableLiveData()
                .observe(this, new Observer<AppResponse<ResumeDetailBean>>() {
                    @Override
                    public void onChanged(AppResponse<ResumeDetailBean> response) {
                        if (response.isSuccessCode()) {

                            mResumeDetail = response.Data;

                            // The same holder view is re-added on every success, so it must be
                            // detached first; Android throws if a view that still has a parent is
                            // added again.
                            mSvResumeDetailView.removeAllViews();
                            if (mResumeViewHolder == null) {
                                mResumeViewHolder = new ResumeDetailViewHolder(getContext(), mViewModel);
                            }
                            mResumeViewHolder.setData(mResumeDetail, mResumeDetailRequestParams);

                            mSvResumeDetailView.addView(mResumeViewHolder.getView());

                            // The serial number is turned into a string (0 becomes "0"). This is
                            // the only place in the fragment that starts the tags request.
                            mViewModel.getTagsData(mResumeDetail.getJw_SN() + "");

                            // The share button is only made visible here, when a share link
                            // exists; nothing in this fragment hides it again.
                            if (!AppTextHelper.isEmpty(mResumeDetail.getShareLink())) {
                                mRightTitle.setVisibility(View.VISIBLE);
                            }

                            // 分享详情页的点击事件
                            mRightTitle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A new listener is set on each success, but it reads the
                                    // field at click time, so it always sees the latest detail.
                                    if (mResumeDetail == null) {
                                        return;
                                    }
                                    if (AppTextHelper.isEmpty(mResumeDetail.getShareLink())) {
                                        return;
                                    }
                                    String jwsn = mResumeDetail.getJw_SN() + "";
                                    // A serial of 0 is replaced by the jwsn value from the share
                                    // link. The lazy group stops at the first '&', so
                                    // "?jwsn=123&t=1" gives 123; with no '&' after the value the
                                    // pattern does not match and "0" is kept.
                                    if (jwsn.equals("0") &&
                                            !AppTextHelper.isEmpty(mResumeDetail.getShareLink())) {
                                        Pattern pattern = Pattern.compile(".*?jwsn=(.*?)&.*?");
                                        Matcher matcher = pattern.matcher(mResumeDetail.getShareLink());
                                        if (matcher.find()) {
                                            jwsn = matcher.group(1);
                                        }
                                    }
                                    new AppShareBottomDialog(getActivity())
                                            .title("简历编号：" + jwsn)
                                            .description("点击查看详情")
                                            .jumpUrl(mResumeDetail.getShareLink())
                                            .copyAction(true)
                                            .shareWXCircle(false)
                                            .show();
                                }
                            });
                        }else{
                            // On a non-success code only the title changes; the earlier detail,
                            // holder view and share listener stay as they were.
                            mTitle.setText("该简历已被求职者屏蔽");
                        }
                    }
                });

        mViewModel.getResumeTagsMutableLiveData()
                .observe(this, new Observer<ListResponse<ResumeTagsBean>>() {
                    @Override
                    public void onChanged(ListResponse<ResumeTagsBean> response) {
                        // Empty tag lists are ignored, which leaves any tags already on the
                        // holder.
                        if (!AppCollectionHelper.isEmpty(response.getDatas())) {
                            mResumeViewHolder.setTag(response.getDatas());
                        }
                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_detail_activity;
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Both branches send the same params; only the login state picks the view model call.
        if (!AppAccountHelper.isLogin()) {
            mViewModel.getResumeDetailData(mResumeDetailRequestParams);
        } else {
            mViewModel.getResumeDetailData2(mResumeDetailRequestParams);
        }
    }
}
