/*
 * Shows a paged list of interview notices filtered by a status string, with multi-select deletion
 * and a reply flow. initArguments reads the status, which getContentData and getMoreContentData
 * pass to the view model. Its LiveData observers replace or append the adapter's rows and refresh
 * the select-all button. Tapping a row stores it in mInterViewNotice and opens the detail screen.
 * That stored notice is the target when the view model later emits reply options, and when an
 * evaluation or reply result comes back through onActivityResult.
 */
package bczp.activity.ui.personal.interview.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.personal.interview.InterviewReplyDialog;
import bczp.activity.ui.personal.interview.activity.InterviewNoticeDetailActivity;
import bczp.activity.ui.personal.interview.adapter.InterviewNoticeAdapter;
import bczp.activity.ui.personal.interview.data.InterViewNotice;
import bczp.activity.ui.personal.interview.data.InterviewReplyData;
import bczp.activity.ui.personal.interview.viewmodel.InterviewNoticeViewModel;
import bczp.activity.ui.search.activity.SearchJobTabActivity;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.AppJumpHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpacesLarge;
import cn.cytaria.framework.base.AppBlankSpacesLargeActivity;
import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class InterviewNoticeFragment extends BaseRvListFragment<InterviewNoticeViewModel> {

    /**
     * Request codes routed through onActivityResult: code 1 marks the current notice as commented,
     * and code 3 carries the free-text reply back from the blank-spaces editor.
     */
    public static int ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWPOST = 1;
    public static int ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWDETAIL = 2;
    public static int ARGUMENT_REQUEST_CODE_INTERVIEW_REPLY_OHTER = 3;

    /**
     * initArguments copies this value into status, replacing the field's default of "0", so the
     * status reaches the list requests only through this argument.
     */
    public static InterviewNoticeFragment newInstance(String status) {
        InterviewNoticeFragment fragment = new InterviewNoticeFragment();
        Bundle b = new Bundle();
        b.putString("interview_notice_status", status);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no rows; data arrives through the list observers registered in
        // initLifeCycles.
        return new InterviewNoticeAdapter(null);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
    }

    @Override
    protected void initView() {
        super.initView();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // The countdown header is added only for a logged-in account whose info lacks the gold
        // tag.
        if (AppAccountHelper.isLogin()) {
            if (!AppAccountHelper.getAccountInfo().isHaveGoldTag()) {
                View headerView = LayoutInflater.from(getContext()).inflate(R.layout.app_count_down_ninety_header,
                        null);
                mBaseAdapter.addHeaderView(headerView);
            }
        }

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped notice is remembered here because the reply-option observer, the
                // reply confirm callback and onActivityResult all act on this field rather than on
                // a position.
                mInterViewNotice = (InterViewNotice) adapter.getData().get(position);
                InterviewNoticeDetailActivity.show(getActivity(), mInterViewNotice);
            }
        });
        mLLVip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppJumpHelper.jumpVipServer(getActivity());
            }
        });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.interview_notice_fragment;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // A full load replaces all rows, while the next observer appends a page. Both refresh the
        // select-all label, because the row set and its check state may have changed.
        mViewModel.getInterViewNoticeListMutabLiveData().observe(this, new Observer<ArrayList<InterViewNotice>>() {
            @Override
            public void onChanged(ArrayList<InterViewNotice> interViewNotices) {
                mBaseAdapter.setNewData(interViewNotices);
                updateAllCheckBtn();
            }
        });

        mViewModel.getMoreInterViewNoticeListMutabLiveData().observe(this, new Observer<ArrayList<InterViewNotice>>() {
            @Override
            public void onChanged(ArrayList<InterViewNotice> interViewNotices) {
                mBaseAdapter.addData(interViewNotices);
                updateAllCheckBtn();
            }
        });

        mViewModel.getDeleteActionMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On true, the checked rows are removed from the adapter. If none remain, check
                // mode is left and the empty page is shown, so the delete bar is not left over an
                // empty list.
                if (aBoolean) {
                    ((InterviewNoticeAdapter) mBaseAdapter).deleteCheckIds();
                    updateAllCheckBtn();
                    if (((InterviewNoticeAdapter) mBaseAdapter).getData().isEmpty()) {
                        changeCheckMode(false);
                        mMultiplePageView.showEmpty();
                    }
                }

            }
        });

        mViewModel.getInterviewReplyListLiveData().observe(this, new Observer<ArrayList<InterviewReplyData>>() {
            @Override
            public void onChanged(ArrayList<InterviewReplyData> interviewReplyData) {
                // Reply options are shown only after a notice has been tapped. Each
                // InterviewReplyData becomes a DataInfo with its text as the name and its numeric
                // id as a string; for example, id 3 becomes "3".
                if (mInterViewNotice != null) {
                    ArrayList<DataInfo> dataInfos = new ArrayList<>();
                    for (InterviewReplyData interviewReplyDatum : interviewReplyData) {
                        DataInfo dataInfo = new DataInfo();
                        dataInfo.setName(interviewReplyDatum.getText());
                        dataInfo.setId(String.valueOf(interviewReplyDatum.getId()));
                        dataInfos.add(dataInfo);
                    }

                    InterviewReplyDialog replyDialog = new InterviewReplyDialog(getActivity());
                    replyDialog.setDataInfos(dataInfos);
                    replyDialog.showBottom(false);
                    replyDialog.setOnDataInfoSelectListener(new InterviewReplyDialog.OnDataInfoSelectListener() {
                        @Override
                        public void onDataInfoConfirm(DataInfo dataInfo) {
                            // Option "3" is not sent on confirm, because selecting it already
                            // opened the free-text editor. That text is sent later from
                            // onActivityResult with request code 3.
                            if (!"3".equals(dataInfo.getId())) {
                                mViewModel.replyInterview(mInterViewNotice, dataInfo.getId(), dataInfo.getName());

                            }
                            replyDialog.dismiss();
                        }

                        @Override
                        public void onDataInfoSelect(DataInfo dataInfo) {
                            // Selecting option "3" opens a required text editor capped at 200
                            // characters and closes the dialog. The editor is started from this
                            // fragment, so its result returns to this fragment's onActivityResult.
                            if ("3".equals(dataInfo.getId())) {
                                AppBlankSpacesLarge appBlankSpacesLarge = new AppBlankSpacesLarge();
                                appBlankSpacesLarge.setBlankSpacesName("回复内容");
                                appBlankSpacesLarge.setBlankSpacesValue("");
                                appBlankSpacesLarge.setBlankSpacesValueMaxCount(200);
                                appBlankSpacesLarge.setBlankSplacesHint("请填写回复内容，如：无法按通知时间参加面试，可以改成星期一上午9点吗？");
                                appBlankSpacesLarge.setBlankSpacesRequire(true);
                                AppBlankSpacesLargeActivity.show(InterviewNoticeFragment.this, ARGUMENT_REQUEST_CODE_INTERVIEW_REPLY_OHTER, appBlankSpacesLarge);

                                replyDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBottomSelect() {

                        }
                    });
                    replyDialog.show();

                }
            }
        });

        mViewModel.getInterviewReplyResultLiveData().observe(this, new Observer<InterViewNotice>() {
            @Override
            public void onChanged(InterViewNotice interViewNotice) {
                AppToastHelper.success("回复成功");
                // indexOf relies on InterViewNotice equality, so the list is redrawn only if the
                // replied notice is still among the adapter rows.
                if (mBaseAdapter.getData().indexOf(interViewNotice) >= 0) {
                    mBaseAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        // For status "4" a separate empty layout is used. Every other status gets a tappable empty
        // page that opens job search for the currently selected city.
        status = bundle.getString("interview_notice_status");
        if ("4".equals(status)) {
            mMultiplePageView.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.app_empty_page_jobmarket2, null));
        } else {
            mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EmpRequestParams params = new EmpRequestParams();
                    params.setWorkCity(AppConfig.getSelectCityCode());
                    params.setWorkCityName(AppConfig.getSelectCityName());
                    // The area code and area name are filled with the same city code and name as
                    // the city fields.
                    params.setWorkCityAreaCode(AppConfig.getSelectCityCode());
                    params.setWorkCityAreaName(AppConfig.getSelectCityName());
                    SearchJobTabActivity.show(getContext(), params);
                }
            });

        }
    }

    /**
     * The last tapped notice. It stays null until a row is clicked and is shared by the reply
     * observers and onActivityResult.
     */
    private InterViewNotice mInterViewNotice;

    public String status = "0";

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getInterViewNoticeListData(status);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreInterViewNoticeListData(status);
    }

    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;

    @BindView(R.id.tv_all_delete)
    TextView mTvAllDelete;

    @BindView(R.id.ll_delete)
    LinearLayout mLLDelete;

    @BindView(R.id.iv_app_shadow)
    ImageView mIvAppShadow;

    @BindView(R.id.ll_vip)
    ConstraintLayout mLLVip;


    /**
     * The right title is always made visible. Its text, the adapter's check mode, the delete bar
     * and the shadow are then switched together so the four stay in step.
     */
    public void changeCheckMode(boolean check) {

        mRightTitle.setVisibility(View.VISIBLE);

        if (check) {
            mRightTitle.setText("完成");
            ((InterviewNoticeAdapter) mBaseAdapter).setCheckMode(true);
            mLLDelete.setVisibility(View.VISIBLE);
            mIvAppShadow.setVisibility(View.VISIBLE);
        } else {
            mRightTitle.setText("编辑");
            ((InterviewNoticeAdapter) mBaseAdapter).setCheckMode(false);
            mLLDelete.setVisibility(View.GONE);
            mIvAppShadow.setVisibility(View.GONE);
        }
    }

    public void updateAllCheckBtn() {
        // The icon reflects whether the adapter reports every row checked, and the label embeds
        // the checked count; for example, 3 checked rows give 全选（3）.
        boolean allSelectMode = ((InterviewNoticeAdapter) mBaseAdapter).getAllCheckState();

        Drawable checkDraw;
        if (allSelectMode) {
            checkDraw = ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check);
        } else {
            checkDraw = ContextCompat.getDrawable(getContext(), R.drawable.ic_app_list_item_no_check);
        }

        mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(checkDraw, null, null, null);
        mTvAllCheck.setText(String.format("全选（%s）", ((InterviewNoticeAdapter) mBaseAdapter).getCheckCount()));
    }

    String mIds;

    AppBaseConfirmDialog mAppBaseConfirmDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored before the request code is examined, so the
        // returned data is read only on success.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWPOST) {
            if (mInterViewNotice != null) {
                mInterViewNotice.setCommented(true);
                mBaseAdapter.notifyDataSetChanged();
            }
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_INTERVIEW_REPLY_OHTER) {
            String reason = data.getStringExtra("blank_spaces_large_value");
            // An empty text from the editor shows an error toast instead of sending. Otherwise the
            // reply goes out for the last tapped notice with option id "3" and the typed text.
            if (AppTextHelper.isEmpty(reason)) {
                AppToastHelper.error("回复内容不能为空");
            } else {
                mViewModel.replyInterview(mInterViewNotice, "3", reason);
            }
        }

    }
}
