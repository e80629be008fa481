/*
 * Shows the user's resume top placement and lets them pause or restart it. Each onResume calls
 * getZhiDingInfo, whose GetOnTopInfo response fills the status text, the expiry line and the
 * toggle button, and sets flag to 1 when placement is open or 2 when it is not. The button then
 * opens showDialogOver, which words its prompt from flag. Confirming sends ChangeOnTopState
 * through changeZhiDingStatus, and on success the info is fetched again so the screen follows the
 * server's new state.
 */
package bczp.activity.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.data.RequestHelper;
import bczp.activity.data.bean.JsonResultBean;
import bczp.activity.data.bean.ZhiDingInfoBean;
import bczp.activity.ui.personal.jobutils.activity.ResumeSearchToTopActivity;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.flyco.roundview.RoundTextView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 简历置顶
 */
public class ResumeGoTop2Activity extends BaseTitleActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, ResumeGoTop2Activity.class));
    }

    @Override
    protected void initTitle() {
        setCommonTitle("简历置顶");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_go_top2;
    }

    @Override
    protected void initView() {
        // Only lookups happen here. The toggle button gets its click handler in getZhiDingInfo, so
        // it does nothing until the first successful response.
        tv_show_species = (TextView) findViewById(R.id.tv_show_species);
        tv_show_go_top_over = (RoundTextView) findViewById(R.id.tv_show_go_top_over);
        tv_show_buy_continue = (TextView) findViewById(R.id.tv_show_buy_continue);
        tv_show_buy_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeSearchToTopActivity.show(ResumeGoTop2Activity.this);
            }
        });
        tv_show_valid_date = (TextView) findViewById(R.id.tv_show_valid_date);
    }

    TextView tv_show_species;
    RoundTextView tv_show_go_top_over;
    TextView tv_show_buy_continue;
    TextView tv_show_valid_date;

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the status every time the user comes
        // back, for example from ResumeManageActivity1 or ResumeSearchToTopActivity.
        getZhiDingInfo();
    }

    /**
     * With flag 1 (open) the prompt asks to pause, and with 2 (closed) it asks to restart. Any
     * other value, as before the first successful load, keeps the layout's own tip text.
     */
    private void showDialogOver() {

        View sureView = getLayoutInflater().inflate(R.layout.dialog_show_over_go_top, null);
        final TextView tvSure = (TextView) sureView.findViewById(R.id.tv_sure);
        final TextView tvCancel = (TextView) sureView.findViewById(R.id.tv_cancel);
        TextView tv_show_tip = (TextView) sureView.findViewById(R.id.tv_show_tip);
        if (flag == 1) {
            tv_show_tip.setText("暂停置顶后，简历将暂时不置顶直至重新开启，确定暂停吗？ ");
        } else if (flag == 2) {
            tv_show_tip.setText("确定重启置顶吗？");
        }
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(sureView);
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before the dialog closes; its result arrives later through
                // the callback in changeZhiDingStatus.
                changeZhiDingStatus();
                dialog.dismiss();
            }
        });
    }

    /**
     * Placement mode last reported by the server: 1 open, 2 closed, 0 until getZhiDingInfo
     * succeeds. It is written only by getZhiDingInfo and read only by showDialogOver.
     */
    int flag;

    /**
     * Sends only the action name, with no target state; the resulting state is read back by
     * calling getZhiDingInfo after a success. Both server outcomes toast the returned Message.
     */
    private void changeZhiDingStatus() {
        toggleShowLoading(true);
        OkHttpUtils.get().url(UrlHelper.RESUMEGOTOP)
                .addParams("Action", "ChangeOnTopState")
                .build().execute(new AppJsonCallback<JsonResultBean<Object>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                toggleShowLoading(false);
                AppToastHelper.error("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(JsonResultBean<Object> response, int id) {
                if (!RequestHelper.isSuccessStatusCode(response)) {
                    AppToastHelper.show(response.Message);
                } else {
                    AppToastHelper.show(response.Message);
                    getZhiDingInfo();
                }
                toggleShowLoading(false);
            }
        });
    }

    /**
     * The loading indicator is shown in onBefore and hidden in both onError and onResponse. A
     * network failure keeps the previous display, and a non-success code only toasts the server's
     * message.
     */
    private void getZhiDingInfo() {
        OkHttpUtils.get().url(UrlHelper.RESUMEGOTOP)
                .addParams("Action", "GetOnTopInfo")
                .build().execute(new AppJsonCallback<AppResponse<ZhiDingInfoBean>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                toggleShowLoading(true);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                toggleShowLoading(false);
            }

            @Override
            public void onResponse(AppResponse<ZhiDingInfoBean> response, int id) {
                toggleShowLoading(false);
                if (response.isSuccessCode()) {
                    // An empty JobType is treated as a hidden resume: the status text and the
                    // toggle button both lead to ResumeManageActivity1 instead of the pause
                    // dialog.
                    if (AppTextHelper.isEmpty(response.Data.JobType)) {
                        /********公开简历**/
                        tv_show_species.setText(SpanableHelper.setRedKeyWord("您的简历处于屏蔽状态,请公开简历后再开启置顶>>", "屏蔽状态"));
                        tv_show_species.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ResumeManageActivity1.show(ResumeGoTop2Activity.this);
                            }
                        });
                        tv_show_go_top_over.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppToastHelper.error("请先公开简历");
                                ResumeManageActivity1.show(ResumeGoTop2Activity.this);
                            }
                        });
                    } else {
                        /***已经公开简历**/
                        tv_show_species.setText("您的公开简历将在对应的职位类型置顶展示哦！");
                        // Removes the handler that an earlier hidden-resume response may have
                        // attached, since the same views are rewired on each load.
                        tv_show_species.setOnClickListener(null);
                        tv_show_go_top_over.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialogOver();
                            }
                        });
                    }

                    // For DayLeft 12 the line ends in "剩余12天", and "12天" is passed as the keyword
                    // to highlight.
                    SpannableString string = SpanableHelper.setOrangeKeyWord("置顶有效期：" + response.Data.ExpireDate + "剩余" + response.Data.DayLeft + "天", response.Data.DayLeft + "天");
                    tv_show_valid_date.setText(string);
                    // IsOpen sets both the button label and flag, so the dialog prompt matches
                    // what the button says.
                    if (response.Data.IsOpen) {
                        tv_show_go_top_over.setText("暂停置顶");
                        flag = 1;
                    } else {
                        tv_show_go_top_over.setText("开启置顶");
                        flag = 2;
                    }
                } else {
                    AppToastHelper.error(response.Message);
                }
            }
        });
    }
}
