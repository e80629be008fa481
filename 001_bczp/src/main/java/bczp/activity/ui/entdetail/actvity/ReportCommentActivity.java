package bczp.activity.ui.entdetail.actvity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.data.RequestHelper;
import bczp.activity.data.bean.JsonResultBean;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 举报
 */
public class ReportCommentActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Extra key for the id being reported. show puts it, and initData reads it back as msgid.
     */
    public static String RATEID = "RATEID";
    private TextView tv_advertising, tv_porn, tv_illegal, tv_more, tv_commit;
    private EditText et_other;

    private String msgid;


    private List<Label> mLabelList;

    public static void show(Activity activity, String rateid) {
        Intent intent = new Intent(activity, ReportCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(RATEID, rateid);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_iform;
    }

    @Override
    protected void initTitle() {
        setCommonTitle("举报");
    }

    @Override
    protected void initView() {
        tv_advertising = findViewById(R.id.tv_advertising);
        tv_porn = findViewById(R.id.tv_porn);
        tv_illegal = findViewById(R.id.tv_illegal);
        tv_more = findViewById(R.id.tv_more);
        tv_commit = findViewById(R.id.tv_commit);
        et_other = findViewById(R.id.et_other);
    }

    @Override
    protected void initData() {
        msgid = getIntent().getStringExtra(RATEID);
        // Labels must be added in the order advertising, porn, illegal, more. A label's list index
        // is its report type minus one, and onClick uses the same indices.
        mLabelList = new ArrayList<>();
        //初始化lable
        addLabel(tv_advertising);
        addLabel(tv_porn);
        addLabel(tv_illegal);
        addLabel(tv_more);
        //初始化点击事件
        tv_advertising.setOnClickListener(this);
        tv_porn.setOnClickListener(this);
        tv_illegal.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    private void addLabel(TextView tv) {
        Label label = new Label();
        label.setmLabel(tv);
        label.setIsChoose(false);
        mLabelList.add(label);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_advertising:
                initLabelView(0);
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_illegal:
                initLabelView(2);
                break;
            case R.id.tv_more:
                initLabelView(3);
                break;
            case R.id.tv_porn:
                initLabelView(1);
                break;
        }
    }

    /**
     * Clears all four labels before marking the tapped one, so at most one is chosen. Assumes the
     * list holds the four labels added in initData.
     */
    private void initLabelView(int num) {
        for (int i = 0; i < 4; i++) {
            mLabelList.get(i).setIsChoose(false);
            mLabelList.get(i).getmLabel().setBackgroundResource(R.drawable.border_white);
        }
        mLabelList.get(num).setIsChoose(true);
        mLabelList.get(num).getmLabel().setBackgroundResource(R.drawable.boder_blue_white);
    }

    private void commit() {
        Map<String, String> params = new HashMap<>();
        // -1 means no label is chosen.
        int reportType = -1;
        for (int i = 0; i < mLabelList.size(); i++) {
            if (mLabelList.get(i).isChoose()) {
                reportType = i;
            }
        }
        if (reportType != -1) {
            // The sent type is one-based: tv_illegal is index 2 and is sent as ReportType "3".
            params.put("ReportType", "" + (reportType + 1));
            // A blank remark is still sent, as an empty string.
            if (!AppTextHelper.isEmpty(et_other.getText().toString())) {
                params.put("Remark", et_other.getText().toString());
            } else {
                params.put("Remark", "");
            }
            // An id of "-1" means there is nothing to report: no request is made and the failure
            // toast is shown.
            if (!msgid.equals("-1")) {
                params.put("MsgId", msgid);
                // Sent as GET query parameters to UrlHelper.REPORTMSG.
                OkHttpUtils.get()
                        .url(UrlHelper.REPORTMSG)
                        .params(params)
                        .build()
                        .execute(new AppJsonCallback<JsonResultBean<Object>>() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                AppToastHelper.show("举报失败,请稍后重试!");
                            }

                            @Override
                            public void onResponse(JsonResultBean<Object> response, int id) {
                                // Only a success status shows the server message and closes the
                                // screen. Any other status leaves it open with no toast.
                                if (RequestHelper.isSuccessStatusCode(response)) {
                                    AppToastHelper.show("" + response.Message);
                                    finish();
                                }
                            }
                        });
            } else {
                AppToastHelper.show("举报失败,请稍后重试!");
            }
        } else {
            AppToastHelper.show("请选择举报类别");
        }
    }

    /**
     * Pairs a label view with its selected state.
     */
    private class Label {
        private TextView mLabel;
        private boolean isChoose;

        public TextView getmLabel() {
            return mLabel;
        }

        public void setmLabel(TextView mLabel) {
            this.mLabel = mLabel;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setIsChoose(boolean choose) {
            isChoose = choose;
        }
    }

}
