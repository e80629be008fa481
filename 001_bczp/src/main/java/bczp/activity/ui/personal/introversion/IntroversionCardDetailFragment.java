/*
 * Shows the detail of one card whose id arrives in the fragment arguments. getContentData asks the
 * view model for that card, and the LiveData observer registered in initLifeCycles redraws every
 * view whenever a result arrives. The header shows the number, status, expiry and
 * used-versus-bought count. It also draws five count chips and a horizontal list of jobs, padded
 * to the bought count. A vertical list shows the operation log. A "REFER_DRAWBACK_SUCCESS" event
 * on LiveEventBus triggers the same request again, so the screen refreshes after a refund request.
 * Tapping a job's contact entry opens a dialog that can dial or text that job's contact phone.
 */
package bczp.activity.ui.personal.introversion;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.personal.internalrefer.activity.InnerReferDrawbackActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class IntroversionCardDetailFragment extends BaseDetailFragment<IntroversionCardViewModel> {
    /**
     * Switches between the job list content and an empty layout; which empty layout is used
     * depends on whether the card has expired.
     */
    @BindView(R.id.multiplepageview_job)
    MultiplePageView mMultiplePageView;

    /**
     * The five count chips; how many are visible depends on the bought count, and their colours
     * depend on the used count.
     */
    @BindView(R.id.iv_card_1)
    RoundTextView mIvCard1;

    @BindView(R.id.iv_card_2)
    RoundTextView mIvCard2;

    @BindView(R.id.iv_card_3)
    RoundTextView mIvCard3;

    @BindView(R.id.iv_card_4)
    RoundTextView mIvCard4;

    @BindView(R.id.iv_card_5)
    RoundTextView mIvCard5;

    @BindView(R.id.tv_card_state)
    TextView mTvCardState;

    @BindView(R.id.ll_need)
    RoundFrameLayout mLLNeed;

    @BindView(R.id.tv_card_number)
    TextView mTvCardNumber;

    @BindView(R.id.tv_card_expire_time)
    TextView mTvCardExpireTime;

    @BindView(R.id.tv_card_tip)
    TextView mTvCardTip;

    @BindView(R.id.rv_introversion_card_job)
    RecyclerView mRvIntroversionCardJob;

    @BindView(R.id.rv_introversion_card_progress)
    RecyclerView mRvIntroversionCardProgress;

    @BindView(R.id.tv_job_title)
    TextView mTvJobTitle;

    @BindView(R.id.tv_attendant)
    TextView mTvAttendant;

    /**
     * Tick images over chips one to five; the observer makes the first recCount of them visible.
     */
    @BindView(R.id.iv_introversion_card_select_label1)
    ImageView mCardSelectlabel1;
    @BindView(R.id.iv_introversion_card_select_label2)
    ImageView mCardSelectlabel2;
    @BindView(R.id.iv_introversion_card_select_label3)
    ImageView mCardSelectlabel3;
    @BindView(R.id.iv_introversion_card_select_label4)
    ImageView mCardSelectlabel4;
    @BindView(R.id.iv_introversion_card_select_label5)
    ImageView mCardSelectlabel5;

    /**
     * Hidden unless the card is expired and not every bought slot was used; see the observer.
     */
    @BindView(R.id.tv_apply_drawback)
    RoundTextView mTvApplyDrawback;

    private IntroversionCardJobAdapter mIntroversionCardJobAdapter;
    private IntroversionCardProgressAdapter mIntroversionCardProgressAdapter;
    /**
     * Read from the "introversion_card_id" argument and passed to the view model on every load; it
     * stays null if that key is missing.
     */
    public String mCardId;
    /**
     * The last card delivered by the observer, or null before the first delivery; the info-dialog
     * and refund click handlers read it.
     */
    IntroversionCardDetail mIntroversionCardDetail;

    /**
     * The bundle is expected to carry the card id under "introversion_card_id", which
     * initArguments reads.
     */
    public static IntroversionCardDetailFragment newInstance(Bundle bundle) {
        IntroversionCardDetailFragment fragment = new IntroversionCardDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.introversion_card_detail_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // The title is left blank on purpose; the card number is shown in the body instead.
        mTitle.setText("");
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Bundle.getString returns null for an absent key, so a missing id reaches
        // getIntroversionCard as null.
        mCardId = bundle.getString("introversion_card_id");
    }

    @Override
    protected void initView() {
        super.initView();
        // Horizontal so that each job card takes one page; the PagerSnapHelper below snaps
        // scrolling to whole items.
        mRvIntroversionCardJob.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; setNewData in the observer supplies the padded job list.
        mIntroversionCardJobAdapter = new IntroversionCardJobAdapter(null);
        mRvIntroversionCardJob.setAdapter(mIntroversionCardJobAdapter);
        mIntroversionCardJobAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked bean comes from the adapter's current list, which can include the
                // placeholder beans the observer appends.
                IntroversionCardDetail.JobLogBean jobLogBean = (IntroversionCardDetail.JobLogBean) adapter.getData().get(position);
                if (view.getId() == R.id.ll_jump_jobdetail) {
                    // The read flag is set on the bean itself, and the whole list is redrawn so
                    // the item loses its unread look before the job detail opens.
                    if (!jobLogBean.isRead()) {
                        jobLogBean.setRead(true);
                        mIntroversionCardJobAdapter.notifyDataSetChanged();
                    }
                    JobDetailActivity.show(getActivity(), jobLogBean.getJobSn());
                }
                // Opens the dial-or-text dialog for this job's contact phone.
                if (view.getId() == R.id.ll_jump_chat) {
                    popupChoice(jobLogBean.getContactPhone());
                }
            }
        });

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRvIntroversionCardJob);

        // Vertical list for the operation log, filled from getOperLog on each delivery.
        mRvIntroversionCardProgress.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntroversionCardProgressAdapter = new IntroversionCardProgressAdapter(null);
        mRvIntroversionCardProgress.setAdapter(mIntroversionCardProgressAdapter);
        // With nested scrolling off, the log list moves with the enclosing scroll instead of
        // scrolling on its own.
        mRvIntroversionCardProgress.setNestedScrollingEnabled(false);
        mRvIntroversionCardProgress.setFocusableInTouchMode(false);
        mRvIntroversionCardProgress.requestFocus();
        mRvIntroversionCardProgress.setNestedScrollingEnabled(false);
        // Does nothing until the first card has arrived; after that it shows the info dialog built
        // from the latest card.
        mLLNeed.setOnClickListener(v -> {
            if (mIntroversionCardDetail != null) {
                IntroversionCardInfoDialog introversionCardInfoDialog = new IntroversionCardInfoDialog(getActivity());
                introversionCardInfoDialog.setIntroversionCardDetail(mIntroversionCardDetail);
                introversionCardInfoDialog.show();
            }
        });
        mTvApplyDrawback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the card number, not mCardId, to the refund screen; a successful refund
                // is reported back through the REFER_DRAWBACK_SUCCESS event below.
                InnerReferDrawbackActivity.show(getActivity(), mIntroversionCardDetail.getInfo().getNo());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observing with this fragment as owner ties delivery to its lifecycle; every new value
        // redraws the whole screen.
        mViewModel.getIntroversionCardDetailLiveData().observe(this, new Observer<IntroversionCardDetail>() {
            @Override
            public void onChanged(IntroversionCardDetail introversionCardDetail) {
                // Any non-empty fail reason is shown in a one-button dialog that cannot be
                // dismissed by back or outside taps. It appears again on every later delivery that
                // still carries a reason.
                if(!AppTextHelper.isEmpty(introversionCardDetail.getInfo().getFailReason())){
                    AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    appBaseConfirmDialog.title("提示")
                            .content(introversionCardDetail.getInfo().getFailReason())
                            .btnNum(1)
                            .btnText("知道了");
                    appBaseConfirmDialog.setCancelable(false);
                    appBaseConfirmDialog.setCanceledOnTouchOutside(false);
                    appBaseConfirmDialog.show();
                }

                // Stored before any rendering so the click handlers see the same object the screen
                // shows.
                mIntroversionCardDetail = introversionCardDetail;
                mTvCardExpireTime.setText(String.format("有效期：%s前", introversionCardDetail.getInfo().getExpire()));
                // All three conditions must hold. Example: expired, status "已过期", bought 5 and
                // used 3 shows the button; bought 5 and used 5 hides it.
                if (introversionCardDetail.getInfo().isIsExpire() && ("已过期".equals(introversionCardDetail.getInfo().getStatus()) && introversionCardDetail.getInfo().getBuyCount() != introversionCardDetail.getInfo().getRecCount())) {
                    mTvApplyDrawback.setVisibility(View.VISIBLE);
                } else {
                    mTvApplyDrawback.setVisibility(View.GONE);
                }
                mTvCardNumber.setText(String.format("（%s）", introversionCardDetail.getInfo().getNo()));
                // Example: used 2 of 5 gives "已内推2个，共5个".
                mTvCardTip.setText(String.format("已内推%s个，共%s个", introversionCardDetail.getInfo().getRecCount(), introversionCardDetail.getInfo().getBuyCount()));
                // Only "已过期" turns the status and expiry text #FF4B13. Every other status keeps
                // the #FFCC00 status colour and white expiry text, and differs only in its icon.
                if (introversionCardDetail.getInfo().getStatus().equals("已过期")) {
                    mTvCardState.setTextColor(Color.parseColor("#FF4B13"));
                    mTvCardState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_introversion_card_close_state, 0, 0, 0);
                    mTvCardExpireTime.setTextColor(Color.parseColor("#FF4B13"));
                } else if (introversionCardDetail.getInfo().getStatus().equals("进行中")) {
                    mTvCardState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_introversion_card_progress_state, 0, 0, 0);
                    mTvCardState.setTextColor(Color.parseColor("#FFCC00"));
                    mTvCardExpireTime.setTextColor(Color.parseColor("#FFFFFF"));
                } else if (introversionCardDetail.getInfo().getStatus().equals("退款中")) {
                    mTvCardState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_introversion_card_progress_state, 0, 0, 0);
                    mTvCardState.setTextColor(Color.parseColor("#FFCC00"));
                    mTvCardExpireTime.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    mTvCardState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_introversion_card_end_state, 0, 0, 0);
                    mTvCardState.setTextColor(Color.parseColor("#FFCC00"));
                    mTvCardExpireTime.setTextColor(Color.parseColor("#FFFFFF"));
                }

                // Runs before the placeholder padding below, so the first number is the real count
                // of logged jobs. Example: 2 logged jobs of 5 bought gives "（2/5）".
                mTvJobTitle.setText(String.format("已为您成功内推以下职位（%s/%s）", introversionCardDetail.getJobLog().size(), introversionCardDetail.getInfo().getBuyCount()));
                mTvCardState.setText(introversionCardDetail.getInfo().getStatus());
                mTvAttendant.setText(String.format("求职顾问：%s", introversionCardDetail.getInfo().getCSMember()));
                // Bought 1 shows chip 1 and bought 3 shows chips 1 to 3; every other value, 5
                // included, shows all five. Chips are only ever made visible here, never hidden.
                if (introversionCardDetail.getInfo().getBuyCount() == 1) {
                    mIvCard1.setVisibility(View.VISIBLE);
                } else if (introversionCardDetail.getInfo().getBuyCount() == 3) {
                    mIvCard1.setVisibility(View.VISIBLE);
                    mIvCard2.setVisibility(View.VISIBLE);
                    mIvCard3.setVisibility(View.VISIBLE);
                } else {
                    mIvCard1.setVisibility(View.VISIBLE);
                    mIvCard2.setVisibility(View.VISIBLE);
                    mIvCard3.setVisibility(View.VISIBLE);
                    mIvCard4.setVisibility(View.VISIBLE);
                    mIvCard5.setVisibility(View.VISIBLE);
                }

                // The used count picks one of the blocks below. Chips up to that count get a white
                // background, #1677D1 text and a visible tick, and the rest get a #1677D1
                // background and white text. Example: used 2 marks chips 1 and 2 and resets chips
                // 3 to 5. A count outside 0 to 5 matches no block and leaves the chips as they
                // were.
                if (introversionCardDetail.getInfo().getRecCount() == 0) {
                    mIvCard1.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard1.setTextColor(Color.parseColor("#FFFFFF"));
                    mIvCard2.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard2.setTextColor(Color.parseColor("#FFFFFF"));
                    mIvCard3.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard3.setTextColor(Color.parseColor("#FFFFFF"));
                    mIvCard4.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard4.setTextColor(Color.parseColor("#FFFFFF"));
                    mIvCard5.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard5.setTextColor(Color.parseColor("#FFFFFF"));
                }
                // Used 1: only chip 1 is marked.
                if (introversionCardDetail.getInfo().getRecCount() == 1) {
                    mIvCard1.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard1.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel1.setVisibility(View.VISIBLE);
                    mIvCard2.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard2.setTextColor(Color.parseColor("#FFFFFF"));
                    mIvCard3.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard3.setTextColor(Color.parseColor("#FFFFFF"));
                    mIvCard4.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard4.setTextColor(Color.parseColor("#FFFFFF"));
                    mIvCard5.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard5.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if (introversionCardDetail.getInfo().getRecCount() == 2) {
                    mIvCard1.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard1.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel1.setVisibility(View.VISIBLE);
                    mIvCard2.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard2.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel2.setVisibility(View.VISIBLE);
                    mIvCard3.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard3.setTextColor(Color.parseColor("#FFFFFF"));
                    mIvCard4.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard4.setTextColor(Color.parseColor("#FFFFFF"));
                    mIvCard5.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard5.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if (introversionCardDetail.getInfo().getRecCount() == 3) {
                    mIvCard1.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard1.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel1.setVisibility(View.VISIBLE);
                    mIvCard2.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard2.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel2.setVisibility(View.VISIBLE);
                    mIvCard3.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard3.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel3.setVisibility(View.VISIBLE);
                    mIvCard4.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard4.setTextColor(Color.parseColor("#FFFFFF"));
                    mIvCard5.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard5.setTextColor(Color.parseColor("#FFFFFF"));
                }
                // Used 4: chips 1 to 4 are marked and chip 5 keeps the unused colours.
                if (introversionCardDetail.getInfo().getRecCount() == 4) {
                    mIvCard1.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard1.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel1.setVisibility(View.VISIBLE);
                    mIvCard2.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard2.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel2.setVisibility(View.VISIBLE);
                    mIvCard3.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard3.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel3.setVisibility(View.VISIBLE);
                    mIvCard4.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard4.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel4.setVisibility(View.VISIBLE);
                    mIvCard5.getDelegate().setBackgroundColor(Color.parseColor("#1677D1"));
                    mIvCard5.setTextColor(Color.parseColor("#FFFFFF"));

                }
                // Used 5: all five chips are marked and all five ticks are shown.
                if (introversionCardDetail.getInfo().getRecCount() == 5) {
                    mIvCard1.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard1.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel1.setVisibility(View.VISIBLE);
                    mIvCard2.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard2.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel2.setVisibility(View.VISIBLE);
                    mIvCard3.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard3.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel3.setVisibility(View.VISIBLE);
                    mIvCard4.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard4.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel4.setVisibility(View.VISIBLE);
                    mIvCard5.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mIvCard5.setTextColor(Color.parseColor("#1677D1"));
                    mCardSelectlabel5.setVisibility(View.VISIBLE);
                }

                // The job list is shown only when the card is marked as accepted; otherwise an
                // empty layout replaces it.
                if (introversionCardDetail.getInfo().isHasAccpet()) {
                    mMultiplePageView.showContent();
                    // Slots still unfilled. Example: bought 5 with 2 logged jobs gives 3
                    // placeholders, and a negative or zero result adds none.
                    int i = introversionCardDetail.getInfo().getBuyCount() - introversionCardDetail.getJobLog().size();
                    for (int j = 0; j < i; j++) {
                        // Each placeholder's job number marks its state: "0" while the card is
                        // still valid, "-1" once it has expired.
                        if (!introversionCardDetail.getInfo().isIsExpire()) {
                            IntroversionCardDetail.JobLogBean jobLogBean = new IntroversionCardDetail.JobLogBean();
                            jobLogBean.setJobSn("0");
                            // The placeholders are appended to the card's own list, which
                            // mIntroversionCardDetail also refers to.
                            introversionCardDetail.getJobLog().add(jobLogBean);
                        }else {
                            IntroversionCardDetail.JobLogBean jobLogBean = new IntroversionCardDetail.JobLogBean();
                            jobLogBean.setJobSn("-1");
                            introversionCardDetail.getJobLog().add(jobLogBean);
                        }
                    }
                    // Replaces the adapter data with the padded list, so the horizontal list
                    // always shows at least the bought number of pages.
                    mIntroversionCardJobAdapter.setNewData(introversionCardDetail.getJobLog());
                } else {
                    // Picks the expired layout or the waiting layout; a new empty view is inflated
                    // on each delivery before it is shown.
                    if (introversionCardDetail.getInfo().isIsExpire()) {
                        mMultiplePageView.setEmptyView(View.inflate(getContext(), R.layout.introversion_card_job_overdate, null));
                    } else {
                        mMultiplePageView.setEmptyView(View.inflate(getContext(), R.layout.introversion_card_job_wait, null));
                    }
                    mMultiplePageView.showEmpty();
                }


                // The operation log is refreshed on every delivery, whether or not the card is
                // accepted.
                mIntroversionCardProgressAdapter.setNewData(introversionCardDetail.getOperLog());

            }
        });
        // Re-requests the card each time a refund succeeds, which redraws the screen through the
        // observer above.
        LiveEventBus
                .get("REFER_DRAWBACK_SUCCESS", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        getContentData();
                    }
                });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getIntroversionCard(mCardId);
    }
    /**
     * Builds a bottom dialog with the phone shown and three buttons. The call and message buttons
     * read the number back from the text view, so they act on exactly what is displayed.
     */
    public void popupChoice(String phone) {
        try {
            Dialog dialog = new Dialog(getActivity(), R.style.dialog); //创建对话框
            // The dialog is shown before its window gets a content view, so the layout is attached
            // to a window that is already showing.
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);  //点击周围关闭对话框

            Window window = dialog.getWindow();  //获取Window对象
            window.setContentView(R.layout.promp_telephone_dialog);  //设置Window布局
            window.setWindowAnimations(R.style.telephonepromp);  //设置过渡动画效果

            TextView textView =window.findViewById(R.id.tv_dialog_number);
            textView.setText(phone);
            Button btn_call=(Button) window.findViewById(R.id.btn_call);
            btn_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + textView.getText().toString()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            Button btn_send_msg=(Button) window.findViewById(R.id.btn_sendmsg);
            btn_send_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An "smsto:" URI with ACTION_SENDTO opens a messaging app addressed to the
                    // number.
                    Uri uri = Uri.parse("smsto:"+textView.getText().toString());
                    Intent intent = new Intent(Intent.ACTION_SENDTO,uri);
                    startActivity(intent);
                }
            });
            // Only this button closes the dialog explicitly. Calling and messaging leave it open,
            // although a tap outside also closes it.
            Button btn_cancel=(Button)window.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }catch (Exception e){

        }

    }
}
