/*
 * Shows a task screen. Each time it resumes, it clears the task list container and fetches task
 * data from the server. It then fills in a day count, builds one row per sub-task of the first two
 * task groups, and adds a tip row after the first group. Pending or finished rows open other
 * screens through chooseItem. Claimable rows and the tip's claim button call getVip, which reports
 * the task to the server and then finds the same row again by its view tag to restyle it. The tag
 * set on each inflated row is the shared key between row building and the claim response. A scroll
 * listener fades the title bar from transparent to opaque blue.
 */
package bczp.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.data.RequestHelper;
import bczp.activity.data.bean.JsonResultBean;
import bczp.activity.data.bean.TaskBean;
import bczp.activity.ui.circle.activity.CircleTopicListActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.utils.UrlHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.view.ObservableScrollView;
import com.view.percentlayout.PercentLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

public class TaskActivity extends BaseTitleActivity {
    /**
     * Container that receives every inflated task row and tip row in the order they are added;
     * onResume empties it before each reload so rows are not appended twice.
     */
    private PercentLinearLayout pll_task_all;
    private TextView tv_task_day, tv_task_tip,mVipAction;
    private ObservableScrollView scrollView;
    /**
     * Header whose background alpha is driven by the scroll position in initView.
     */
    private PercentLinearLayout task_title;
    protected ImageView mIvLeftBack;
    protected TextView mTvRight;
    /**
     * Same value as the literal request code passed to startActivityForResult and
     * ResumeEditActivity.show in chooseItem.
     */
    private static final int REQUESTCODE = 2018;

    /**
     * Launches this screen with no extras; all content is loaded later in onResume.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    /**
     * Binds views, wires the back, right-title and privilege links, and installs the title fade;
     * no data is requested here.
     */
    @Override
    protected void initView() {
        pll_task_all = findViewById(R.id.pll_task_all);
        task_title = findViewById(R.id.task_title);
        tv_task_day = findViewById(R.id.tv_task_day);
        mVipAction=findViewById(R.id.tv_vip_action);
        tv_task_tip = findViewById(R.id.tv_task_tip);
        scrollView = findViewById(R.id.sv_task);
        mIvLeftBack = findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvRight = findViewById(R.id.comm_title_tv_right);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppJumpHelper.jumpVipServer(mActivity);
            }
        });

        //Vip权益
        mVipAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privilege page in the in-app web view with sharing turned off.
                AppWebViewParams params = new AppWebViewParams();
                params.setJumpUrl(UrlHelper.GOLD);
                params.setTitle("求职特权");
                params.setNeedShare(false);
                AppShareWebViewActivity.show(mActivity, params);
            }
        });
        //获取屏幕宽度
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Fade distance is 20% of the screen width plus the status bar height, e.g. width 1080 and
        // status bar 72 give 216 + 72 = 288 pixels.
        final int height = point.x * 20 / 100+UIHelper.getStatusBarHeight(this);
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView observableScrollView, int x, int y, int oldx, int oldy) {
                // Below the threshold alpha grows linearly with scroll, e.g. y = 144 with height
                // 288 gives 144 * 255 / 288 = 127; negative y from overscroll is clamped to 0 so
                // alpha never goes below 0.
                if (y < height){
                    if (y < 0)y = 0;
                    int i = (y * 255)/height;
                    task_title.setBackgroundColor(Color.argb(i, 48, 105, 253));
                }else{
                    // At or past the threshold the header stays fully opaque.
                    task_title.setBackgroundColor(Color.argb(255, 48, 105, 253));
                }
            }
        });
    }

    /**
     * Left empty because loading happens in onResume, so returning from a task screen refetches
     * the list.
     */
    @Override
    protected void initData() {
    }

    /**
     * Shows the loader and requests the task summary; the error path only hides the loader and
     * leaves the list as it was.
     */
    private void loadData() {
        toggleShowLoading(true);
        OkHttpUtils.get()
                .url(UrlHelper.GETTASK)
                .build()
                .execute(new AppJsonCallback<JsonResultBean<TaskBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toggleShowLoading(false);
                    }

                    @Override
                    public void onResponse(final JsonResultBean<TaskBean> response, int id) {
                        if (RequestHelper.isSuccessStatusCode(response)) {
                            // Skips all view updates if the screen is closing or the views were
                            // never bound.
                            if (isFinishing() || null == mVipAction) {
                                return;
                            }
                            final TaskBean taskBean = response.Data;

                            // An empty day count from the server is shown as "0".
                            if (!AppTextHelper.isEmpty(taskBean.VipDays)) {
                                tv_task_day.setText(taskBean.VipDays);
                            } else {
                                tv_task_day.setText("0");
                            }
                            tv_task_tip.setVisibility(View.VISIBLE);
                            final ArrayList<TaskBean.JwTaskBean> jwTaskBeans = taskBean.JwTask;
                            if (jwTaskBeans != null) {
                                // Rows are built on the UI thread. Only the first two task groups
                                // are used. The first group's all-claimed flag decides the tip
                                // row, and because addView appends, the tip row lands between the
                                // first and second group's rows.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        boolean b = false;
                                        if (jwTaskBeans.size() > 0 && jwTaskBeans.get(0) != null) {
                                            b = managerItem(jwTaskBeans.get(0).SubTask, taskBean.ResSn, taskBean.ResJobKind);
                                            managerTip(b, jwTaskBeans.get(0).ParentTaskId, taskBean.DailyTaskStatus);
                                        }
                                        if (jwTaskBeans.size() > 1 && jwTaskBeans.get(1) != null)
                                            managerItem(jwTaskBeans.get(1).SubTask, taskBean.ResSn, taskBean.ResJobKind);
                                    }
                                });
                            }
                        } else if (response != null && !AppTextHelper.isEmpty(response.Message)) {
                            AppToastHelper.show(response.Message);
                        }
                        toggleShowLoading(false);
                    }
                });
    }

    /**
     * 处理item
     *
     * @param subTaskBeans
     * @return 当用户求职天数是否全部领取
     */
    private boolean managerItem(final ArrayList<TaskBean.JwTaskBean.SubTaskBean> subTaskBeans, final String resSn, final String type) {
        // Inflates and appends one row per sub-task and returns whether nothing is left to do or
        // claim. The result starts true and is cleared by any status 0 (to do) or 2 (claimable);
        // status 1 leaves it alone. An empty list returns true. Any other status gets no button
        // text or listener and does not change the result.
        boolean b = true;
        for (int i = 0; i < subTaskBeans.size(); i++) {
            final View view = LayoutInflater.from(TaskActivity.this).inflate(R.layout.item_task, null);
            ((TextView) view.findViewById(R.id.TaskName)).setText(subTaskBeans.get(i).TaskName);
            ((TextView) view.findViewById(R.id.TaskDesc)).setText(subTaskBeans.get(i).TaskDesc);
            final ImageView taskIcon = view.findViewById(R.id.TaskIcon);
            GlideApp.with(TaskActivity.this)
                    .load(subTaskBeans.get(i).TaskIcon)
                    .into(taskIcon);
            // The task id tag is read back by chooseItem through getTag and by getVip through
            // findViewWithTag, so it must stay the plain task id.
            view.setTag(subTaskBeans.get(i).TaskId);
            switch (subTaskBeans.get(i).TaskStatus) {
                case 0:
                    ((TextView) view.findViewById(R.id.tv_done)).setText("做任务");
                    ((TextView) view.findViewById(R.id.tv_done)).setBackground(TaskActivity.this.getResources().getDrawable(R.drawable.boder_blue_blue_80radius));
                    // For status 0 and 1 the whole row is clickable and routes by task id. For
                    // status 2 only the button reacts, and a click on the rest of the row does
                    // nothing.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            chooseItem((Integer) view.getTag(), resSn, type);
                        }
                    });
                    b = false;
                    break;
                case 1:
                    ((TextView) view.findViewById(R.id.tv_done)).setText("已完成");
                    ((TextView) view.findViewById(R.id.tv_done)).setBackground(TaskActivity.this.getResources().getDrawable(R.drawable.boder_gray_gray_80radius));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            chooseItem((Integer) view.getTag(), resSn, type);
                        }
                    });
                    break;
                case 2:
                    ((TextView) view.findViewById(R.id.tv_done)).setText("可领取");
                    ((TextView) view.findViewById(R.id.tv_done)).setBackground(TaskActivity.this.getResources().getDrawable(R.drawable.boder_orange_orange_80radius));
                    // Copies the loop index into a final local so the button listener can read
                    // this row's task id later.
                    final int index = i;
                    ((TextView) view.findViewById(R.id.tv_done)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getVip(false, subTaskBeans.get(index).TaskId);
                        }
                    });
                    b = false;
                    break;
            }
            pll_task_all.addView(view);
        }
        return b;
    }

    /**
     * Builds the group's tip row from the same item layout by hiding the item part and showing the
     * tip part. It is tagged with the parent task id so getVip(true, id) can find it. The claim
     * button shows only when every sub-task is done (b). If the daily status a is set it is grey
     * with no listener; otherwise it is orange and claims the parent task.
     */
    private void managerTip(boolean b, final int id, boolean a) {
        final View view = LayoutInflater.from(TaskActivity.this).inflate(R.layout.item_task, null);
        view.findViewById(R.id.pll_item).setVisibility(View.GONE);
        (view.findViewById(R.id.pll_tip)).setVisibility(View.VISIBLE);
        view.setTag(id);
        final TextView tvGetVip = view.findViewById(R.id.tv_getVip);
        if (b) {
            tvGetVip.setVisibility(View.VISIBLE);
            if (a) {
                tvGetVip.setText("已领取");
                tvGetVip.setBackground(TaskActivity.this.getResources().getDrawable(R.drawable.boder_gray_gray_80radius));
            } else {
                tvGetVip.setText("领取特权");
                tvGetVip.setBackground(TaskActivity.this.getResources().getDrawable(R.drawable.boder_orange_orange_80radius));
                tvGetVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getVip(true, id);
                    }
                });
            }
        } else {
            // While sub-tasks remain, the tip row has no claim button at all.
            tvGetVip.setVisibility(View.GONE);
        }
        pll_task_all.addView(view);
    }

    /**
     * Reports a task as finished by sending TaskId as a query parameter, with the loader shown
     * from onBefore. isParentTaskId picks which button to restyle: tv_done on a sub-task row or
     * tv_getVip on the tip row.
     */
    private void getVip(final boolean isParentTaskId, final int taskId) {
        OkHttpUtils.get()
                .url(UrlHelper.FINISHTASk)
                .addParams("TaskId", taskId + "")
                .build()
                .execute(new AppJsonCallback<JsonResultBean<TaskBean>>() {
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
                    public void onResponse(JsonResultBean<TaskBean> response, int id) {
                        if (RequestHelper.isSuccessStatusCode(response)) {
                            toggleShowLoading(false);
                            // The response carries the updated day count, so the header is
                            // refreshed from it without reloading the list, and an empty value
                            // again shows "0".
                            if (!AppTextHelper.isEmpty(response.Data.VipDays)) {
                                tv_task_day.setText(response.Data.VipDays);
                            } else {
                                tv_task_day.setText("0");
                            }
                            // findViewWithTag compares by equals, so the autoboxed taskId matches
                            // the Integer tag set in managerItem or managerTip.
                            View view = pll_task_all.findViewWithTag(taskId);
                            // Only the text and background are changed; the row keeps its existing
                            // listeners until the next reload in onResume.
                            if (!isParentTaskId) {
                                ((TextView) view.findViewById(R.id.tv_done)).setText("已完成");
                                ((TextView) view.findViewById(R.id.tv_done))
                                        .setBackground(TaskActivity.this.getResources()
                                                .getDrawable(R.drawable.boder_gray_gray_80radius));

                            } else {
                                ((TextView) view.findViewById(R.id.tv_getVip)).setText("已领取");
                                ((TextView) view.findViewById(R.id.tv_getVip))
                                        .setBackground(TaskActivity.this.getResources()
                                                .getDrawable(R.drawable.boder_gray_gray_80radius));
                            }
                            AppToastHelper.success("求职特权天数+1");
                            // Broadcasts on the "REFRESH_ACCOUNT" key so any subscriber to that
                            // key can refresh; the key string must match the subscriber's exactly.
                            LiveEventBus.get("REFRESH_ACCOUNT").post(new Object());
                        } else if (response != null && !AppTextHelper.isEmpty(response.Message)) {
                            AppToastHelper.error(response.Message);
                        }
                        toggleShowLoading(false);
                    }
                });
    }

    /**
     * Routes a tapped task id to a screen. Ids 2, 3 and 6 open MainActivity with jump_action 2, 3
     * or 5 and close this screen, and id 6 first posts on the "tirgger_user_avatar" key. Id 4
     * opens the topic list for result. Ids 7 to 11 edit the existing resume when resSn is
     * non-empty, otherwise they open resume management. Any other id does nothing.
     */
    private void chooseItem(int id, String resSn, String type) {
        switch (id) {
            case 2:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("jump_action", 2);
                startActivity(intent);

                finish();
                break;
            case 3:
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.putExtra("jump_action", 3);
                startActivity(intent2);
                finish();
                break;
            case 4:
                Intent i = new Intent(this, CircleTopicListActivity.class);
                // Uses request code 2018, the same value as REQUESTCODE, and keeps this screen
                // open so onResume reloads the list on return.
                startActivityForResult(i, 2018);
                break;
            case 6:
                LiveEventBus.get("tirgger_user_avatar").post(new Object());
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("jump_action", 5);
                startActivity(intent1);

                finish();
                break;
            case 7:
                // A non-empty resume serial means a resume exists to edit; otherwise the user is
                // sent to resume management.
                if (!AppTextHelper.isEmpty(resSn)) {
                    ResumeEditActivity.show(this, resSn, 2018);
                } else {
                    ResumeManageActivity1.show(this);
                }
                break;
            case 8:
            case 9:
            case 10:
            case 11:
                if (!AppTextHelper.isEmpty(resSn)) {
                    ResumeEditActivity.show(this, resSn, 2018);
                } else {
                    ResumeManageActivity1.show(this);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The container is null until initView has bound it. Clearing it first matters because
        // loadData only appends, so each resume rebuilds the list from scratch with fresh server
        // state.
        if (null != pll_task_all) {
            pll_task_all.removeAllViews();
            loadData();
        }
    }

    /**
     * Left empty because the back button and right title action are wired in initView from the
     * screen's own layout views.
     */
    @Override
    protected void initTitle() {

    }
}
