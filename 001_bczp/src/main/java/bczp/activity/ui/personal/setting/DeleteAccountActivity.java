/*
 * First step of the account deletion flow: the user picks one reason from a fixed four-entry list,
 * and typing free text is required when the last entry is chosen. The delete button is enabled
 * only once that choice is complete. The selected index lives in the inner adapter, and
 * updateButton, gotoDeleteAccount and the click handlers all read it back from there. For the
 * first three reasons a confirm dialog offers an alternative before deletion. Choosing to
 * continue, or picking the last reason, passes a reason string to DeleteAccountActivity1, and the
 * screen closes itself on resume whenever no user is logged in.
 */
package bczp.activity.ui.personal.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.personal.blockcompany.BlockCompanyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class DeleteAccountActivity extends BaseViewModelActivity<DeleteAccountViewModel> {

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    @BindView(R.id.llBlockResume)
    LinearLayout llBlockResume;

    @BindView(R.id.llBlockCompany)
    LinearLayout llBlockCompany;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.flOther)
    LinearLayout flOther;

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.tvLimit)
    TextView tvLimit;

    @BindView(R.id.tvDelete)
    RoundTextView tvDelete;

    /**
     * Created in initView; it holds the selected row index that the click handlers and
     * updateButton read.
     */
    DeleteAccountReasonAdapter mDeleteAccountReasonAdapter;

    /**
     * No extras are needed because the reason is chosen on this screen.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, DeleteAccountActivity.class));
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The labels shown in the list are also looked up by index in gotoDeleteAccount, so order
     * matters: index 3, the last, is the free-text option, and its own label is never sent
     * forward.
     */
    private List<String> reasonList = new ArrayList<String>() {
        {
            add("我找到工作了");
            add("我担心隐私泄露");
            add("功能不好用");
            add("其他原因");
        }
    };

    @Override
    protected void initView() {
        // Both shortcut rows open another screen but leave this one open, unlike the dialog
        // buttons below, which call finish.
        llBlockResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeManageActivity1.show(mActivity);
            }
        });

        llBlockCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlockCompanyActivity.show(mActivity);
            }
        });


        mDeleteAccountReasonAdapter = new DeleteAccountReasonAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mDeleteAccountReasonAdapter);
        mDeleteAccountReasonAdapter.setNewData(reasonList);
        mDeleteAccountReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Storing the index redraws every row, so only the tapped one shows the selected
                // icon.
                mDeleteAccountReasonAdapter.setSelectPosition(position);
                // With four reasons the last index is 3; only that row reveals the free-text
                // panel, and picking another reason hides the panel again without clearing its
                // text.
                if (position == mDeleteAccountReasonAdapter.getData().size() - 1) {
                    flOther.setVisibility(View.VISIBLE);
                } else {
                    flOther.setVisibility(View.GONE);
                }
                // This runs on every selection because switching to or from the last row changes
                // whether typed text is required.
                updateButton();
            }
        });
        etContent.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against a fixed 50, e.g. 12 typed
                // characters read "12/50".
                tvLimit.setText(String.format("%s/%s", s.length(), "50"));
                // The typed text affects the button only when the last reason is selected;
                // otherwise updateButton ignores it.
                updateButton();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while nothing is selected, so this index is normally 0 to
                // 3: cases 0 to 2 show a dialog first, and the last reason falls to default and
                // goes straight on.
                int position = mDeleteAccountReasonAdapter.getSelectPosition();
                switch (position) {
                    case 0: {
                        // The button labels are in the same order as the listeners passed to
                        // setOnBtnClickL: the first listener offers the alternative, and the
                        // second continues deletion.
                        AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(mActivity)
                                .content("星河恭喜您找到新工作，建议您屏蔽简历，不再被打扰，再有需要时，仍可继续公开简历")
                                .btnNum(2)
                                .btnText("屏蔽简历", "仍要注销");
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // Opening resume management and then finishing replaces this
                                // deletion screen instead of stacking on top of it.
                                ResumeManageActivity1.show(mActivity);
                                finish();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // position is captured from the click, so the reason sent forward
                                // is the one selected when the button was pressed.
                                gotoDeleteAccount(position);
                            }
                        });
                        dialog.show();
                    }
                    break;
                    case 1: {
                        AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(mActivity)
                                .content("您可以直接屏蔽简历，不展示给任何企业，无需注销账号")
                                .btnNum(2)
                                .btnText("屏蔽简历", "仍要注销");
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                ResumeManageActivity1.show(mActivity);
                                finish();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                gotoDeleteAccount(position);
                            }
                        });
                        dialog.show();
                    }
                    break;
                    case 2: {
                        AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(mActivity)
                                .content("抱歉星河没能让您满意，有任何问题都可以通过IM联系客服小马进行反馈")
                                .btnNum(2)
                                .btnText("联系小马", "仍要注销");
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // Opens an IM chat with the fixed id "sys_service", then closes
                                // this screen.
                                TIMChatInfo info = new TIMChatInfo();
                                info.setId("sys_service");
                                dialog.dismiss();
                                IMJumpHelper.jumpTIMChatActivity(mActivity, info);
                                finish();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                gotoDeleteAccount(position);
                            }
                        });
                        dialog.show();
                    }
                    break;
                    default: {
                        // Reached for index 3, the free-text reason, whose text updateButton has
                        // already required to be non-empty.
                        gotoDeleteAccount(position);
                    }
                }
            }
        });
        // This runs once at startup while the selection is still -1, so the button starts disabled
        // and grey.
        updateButton();
    }

    /**
     * 注销
     */
    private void gotoDeleteAccount(int position) {
        // The reason sent forward is the typed text when the last row is selected, and otherwise
        // the label at that index; for example, position 1 gives the second entry of reasonList.
        String reason;
        if (position == mDeleteAccountReasonAdapter.getData().size() - 1) {
            reason = etContent.getText().toString();
        } else {
            reason = reasonList.get(position);
        }
        DeleteAccountActivity1.show(mActivity, reason);
    }

    /**
     * 更新按钮状态
     */
    private void updateButton() {
        // There are three outcomes: no selection (-1), or the last row with empty text, disables
        // the button and paints it grey; anything else enables it with the primary colour.
        int selectPosition = mDeleteAccountReasonAdapter.getSelectPosition();
        if (selectPosition == -1) {
            tvDelete.setEnabled(false);
            tvDelete.getDelegate().setBackgroundColor(getResources().getColor(R.color.gray_text));
            return;
        }
        if (selectPosition == mDeleteAccountReasonAdapter.getData().size() - 1) {
            if (TextUtils.isEmpty(etContent.getText().toString())) {
                tvDelete.setEnabled(false);
                tvDelete.getDelegate().setBackgroundColor(getResources().getColor(R.color.gray_text));
                return;
            }
        }

        tvDelete.setEnabled(true);
        tvDelete.getDelegate().setBackgroundColor(getResources().getColor(R.color.app_primary_color));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This catches a signed-out state, such as after DeleteAccountActivity2 signs out on
        // successful deletion, so this screen closes when it comes back to the front.
        if (!AppAccountHelper.isLogin()) {
            finish();
        }
    }

    /**
     * A single-choice list adapter whose selection starts at -1 (none) and changes only through
     * setSelectPosition.
     */
    class DeleteAccountReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DeleteAccountReasonAdapter() {
            super(R.layout.delete_account_reason_item_view);
        }

        private int mSelectPosition = -1;

        public int getSelectPosition() {
            return mSelectPosition;
        }

        public void setSelectPosition(int selectPosition) {
            mSelectPosition = selectPosition;
            // A full refresh is needed because both the newly selected row and the previously
            // selected row must change their icon.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvContent, item);
            // The selected row gets ic_job_apply_check0 and every other row gets
            // ic_job_apply_check1, decided by comparing each holder's adapter position with the
            // stored index.
            helper.setImageResource(R.id.ivCheck, helper.getAdapterPosition() == mSelectPosition
                    ? R.drawable.ic_job_apply_check0 : R.drawable.ic_job_apply_check1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.delete_account_activity;
    }


}
