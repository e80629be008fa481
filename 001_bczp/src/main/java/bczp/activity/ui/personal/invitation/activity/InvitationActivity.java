/*
 * Lists the invitations in a paged RecyclerView and lets each be opened or deleted. initView wires
 * the adapter's row tap, its delete tap and its load-more callback, and initData asks for page 1.
 * load fetches one page and either replaces or extends the list, keeping the last page that loaded
 * in mPage so that load-more asks for mPage + 1. A delete goes through confirmDelete and then
 * delete, and the row is removed locally only after the server reports success. Both paths show or
 * hide the empty view from what the adapter holds afterwards.
 */
package bczp.activity.ui.personal.invitation.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.annotations.SerializedName;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的邀约: the invitations (HR letters) companies sent, newest first, ten a page
 * (/Jw/Recinv.ashx). A letter opens its job; its delete action removes it after a confirmation.
 */
public class InvitationActivity extends BaseActivity {

    /**
     * Sent as Pagecount and also used to spot the last page: a page with fewer rows than this
     * means there is nothing more to load.
     */
    private static final int PAGE_SIZE = 10;

    public static void show(Context context) {
        Intent intent = new Intent(context, InvitationActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private InvitationAdapter mAdapter;
    /**
     * Set only after a successful response, so a failed load-more leaves it unchanged and the
     * retry asks for the same page again.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.invitation_activity;
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
        ((TextView) findViewById(R.id.tv_activity_title)).setText("我的邀约");
        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.rv_list);
        mEmptyView = findViewById(R.id.empty_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the page 1 request from initData fills it.
        mAdapter = new InvitationAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Invitation invitation = (Invitation) adapter.getData().get(position);
                JobDetailActivity.show(InvitationActivity.this, invitation.getJobSn());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // convert registers only the delete area for child clicks, and this check keeps
                // any other child view from deleting.
                if (view.getId() == R.id.ll_action_delete) {
                    confirmDelete((Invitation) adapter.getData().get(position));
                }
            }
        });
        // Passing the RecyclerView lets the adapter call this when the list is scrolled to its
        // footer.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load(mPage + 1);
            }
        }, mRecyclerView);
    }

    @Override
    protected void initData() {
        load(1);
    }

    /**
     * Page 1 replaces the list; a later page is added to it. A short page ends the list.
     */
    private void load(final int page) {
        OkHttpUtils.get().url(UrlHelper.HR_LETTER)
                .addParams("Action", "GetList")
                .addParams("Page", String.valueOf(page))
                .addParams("Pagecount", String.valueOf(PAGE_SIZE))
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<Invitation>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a failed load-more switches the footer to its retry state; a failed
                        // first page shows the toast and leaves the list as it was.
                        if (page > 1) {
                            mAdapter.loadMoreFail();
                        }
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<Invitation>> response, int id) {
                        if (!response.isSuccessCode()) {
                            if (page > 1) {
                                mAdapter.loadMoreFail();
                            }
                            AppToastHelper.error(response.getMessage());
                            return;
                        }
                        // A missing data object or list counts as an empty page, so it ends the
                        // list instead of throwing.
                        ArrayList<Invitation> datas = response.getData() == null ? null : response.getData().getDatas();
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }
                        mPage = page;
                        if (page == 1) {
                            mAdapter.setNewData(datas);
                        } else {
                            mAdapter.addData(datas);
                        }
                        // Example: page 3 returns 4 rows, and 4 < 10, so loading ends. On page 1,
                        // true is passed, which hides the end footer, so a single short page shows
                        // no end marker.
                        if (datas.size() < PAGE_SIZE) {
                            mAdapter.loadMoreEnd(page == 1);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // Checked against everything the adapter now holds, so the view stays
                        // hidden once any page has rows.
                        mEmptyView.setVisibility(AppCollectionHelper.isEmpty(mAdapter.getData()) ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void confirmDelete(final Invitation invitation) {
        // The second button is the one that deletes; the first only closes the dialog.
        final AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(this)
                .title("提示")
                .content("确定删除这条邀约吗？")
                .btnText("取消", "删除");
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                delete(invitation);
            }
        });
        dialog.show();
    }

    private void delete(final Invitation invitation) {
        OkHttpUtils.get().url(UrlHelper.HR_LETTER_DELETE)
                .addParams("Action", "Del")
                .addParams("Ids", String.valueOf(invitation.getId()))
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            // The row is looked up by the object rather than by the tapped
                            // position, since rows can shift while the request is out. Invitation
                            // does not override equals, so this match is by identity: after a page
                            // 1 reload the old object is gone, index is -1 and nothing is removed.
                            int index = mAdapter.getData().indexOf(invitation);
                            if (index >= 0) {
                                mAdapter.remove(index);
                            }
                            mEmptyView.setVisibility(AppCollectionHelper.isEmpty(mAdapter.getData()) ? View.VISIBLE : View.GONE);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * One invitation: the company, the job it invites to, its message and when it came; unread
     * ones are marked.
     */
    public static class Invitation implements Serializable {
        /**
         * Gson fills these fields from the JSON keys named in the annotations.
         */
        @SerializedName("Id")
        private int mId;
        @SerializedName("EntSn")
        private String mEntSn;
        @SerializedName("EntName")
        private String mEntName;
        @SerializedName("JobSn")
        private String mJobSn;
        @SerializedName("JobName")
        private String mJobName;
        @SerializedName("Content")
        private String mContent;
        @SerializedName("AddTime")
        private String mAddTime;
        /**
         * Drives the unread dot in the row.
         */
        @SerializedName("IsRead")
        private boolean mIsRead;

        public int getId() {
            return mId;
        }

        public String getEntSn() {
            return mEntSn;
        }

        public String getEntName() {
            return mEntName;
        }

        public String getJobSn() {
            return mJobSn;
        }

        public String getJobName() {
            return mJobName;
        }

        public String getContent() {
            return mContent;
        }

        public String getAddTime() {
            return mAddTime;
        }

        public boolean isRead() {
            return mIsRead;
        }
    }

    /**
     * Draws one invitation row.
     */
    static class InvitationAdapter extends BaseQuickAdapter<Invitation, BaseViewHolder> {

        InvitationAdapter(List<Invitation> data) {
            super(R.layout.invitation_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Invitation item) {
            helper.setText(R.id.tv_ent_name, item.getEntName());
            helper.setText(R.id.tv_job_name, item.getJobName());
            helper.setText(R.id.tv_invitation_content, item.getContent());
            helper.setText(R.id.tv_invitation_time, item.getAddTime());
            // The dot shows only while the invitation is unread.
            helper.setVisible(R.id.iv_unread_dot, !item.isRead());
            // Without this registration, taps on the delete area would never reach
            // onItemChildClick.
            helper.addOnClickListener(R.id.ll_action_delete);
        }
    }
}
