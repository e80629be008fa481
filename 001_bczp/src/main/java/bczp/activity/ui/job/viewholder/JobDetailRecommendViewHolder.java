/*
 * Shows a recommendation block on the job detail screen by hosting an
 * IntelligentAdRecommendViewHolder inside a FrameLayout. Each setData call resets two flags and
 * sends two POSTs to the same recommend URL, one for jobs (ShowType 1) and one for enterprises
 * (ShowType 2). Each reply hands its list to the inner holder, and the frame is hidden only when
 * both flags say there is no data. Clicks inside the inner holder are reported through
 * postHomeRecommendStatistical. The callbacks use the inner holder created in initView.
 */
package bczp.activity.ui.job.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.home.home.bean.AttractTalentDataRequest;
import bczp.activity.ui.home.home.bean.AttractTalentEntItem;
import bczp.activity.ui.home.home.bean.AttractTalentJobItem;
import bczp.activity.ui.home.home.bean.AttractTalentStatistical;
import bczp.activity.ui.home.home.viewholder.IntelligentAdRecommendViewHolder;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

public class JobDetailRecommendViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {

    /**
     * Created in initView; its root view is the only child this class adds to the frame, and both
     * request callbacks push their lists into it.
     */
    IntelligentAdRecommendViewHolder mIntelligentAdRecommendViewHolder;
    //判断相关推荐岗位,相关推荐单位的有无数据的变量,如果都为空,整块模块都隐藏
    private boolean mHasRecommendEntDataFlag = true;
    /**
     * Both flags start true so the first reply cannot hide the frame before the other request has
     * answered. setData sets them back to true before sending a new pair of requests.
     */
    private boolean mHasRecommendJobDataFlag = true;

    public JobDetailRecommendViewHolder(@NonNull Context context) {
        super(context);
    }
    @BindView(R.id.fl_job_detail_recommend_container)
    FrameLayout mFLJobDetailRecommendContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_recommend_job_view;
    }

    @Override
    protected void initView() {
        mIntelligentAdRecommendViewHolder = new IntelligentAdRecommendViewHolder(mContext);
        // The inner holder's own title is hidden here.
        mIntelligentAdRecommendViewHolder.setTitleVisible(false);
        mIntelligentAdRecommendViewHolder.setOnIntelligentRecommendClickListener(new IntelligentAdRecommendViewHolder.OnIntelligentRecommendClickListener() {
            @Override
            public void onIntelligentRecommendClickListener(AttractTalentStatistical attractTalentStatistical) {
                postHomeRecommendStatistical(attractTalentStatistical);
            }
        });
        mFLJobDetailRecommendContainer.addView(mIntelligentAdRecommendViewHolder.getView());
    }

    @Override
    public boolean setData(JobDetailViewModel model) {
        super.setData(model);
        mHasRecommendJobDataFlag = true;
        mHasRecommendEntDataFlag = true;
        // The two requests run independently and their replies may arrive in either order, so
        // every callback checks both flags. Example: an empty job list arrives first, so job=false
        // and ent=true, and the frame stays visible; then the enterprise request fails, so both
        // are false and the frame becomes GONE.
        getHomeJobRecommendData();
        getHomeEntRecommendData();
        return true;
    }

    public void getHomeJobRecommendData() {
        AttractTalentDataRequest request = new AttractTalentDataRequest();
        request.setResJobCategory(mJobDetail.getJobCategory());
        request.setIsApp(true);
        request.setSiteCoe(AppConfig.getSelectCitySiteCode());
        request.setIP(AppNetHelper.getIPAddress(App.getContext()));
        // Apart from ShowType, the constant fields set here are the same as in
        // getHomeEntRecommendData.
        request.setLocation(3);
        request.setShowCount(1);
        // Account fields are filled only for a logged-in user; otherwise they stay unset in the
        // JSON body.
        if (AppAccountHelper.isLogin()) {
            request.setJwSn(AppAccountHelper.getAccount().getJwSn());
            request.setJwName(AppAccountHelper.getAccountInfo().getJwName());
            request.setSex(AppAccountHelper.getAccountInfo().getResSex());
        }
        request.setShowType(1);
        request.setPortType(3);
        // The JobSn of the job being shown is passed as NoShowJobSn.
        request.setNoShowJobSn(mJobDetail.getJobSn());
        // The request is serialized to JSON with GsonConvert and posted with a JSON UTF-8 content
        // type; the reply is parsed into a list of job items.
        OkHttpUtils.postString().url(UrlHelper.GET_HOME_RECOMMEND)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(GsonConvert.toJson(request))
                .build().execute(new AppJsonCallback<AppResponse<ArrayList<AttractTalentJobItem>>>() {
            @Override
            public void onResponse(AppResponse<ArrayList<AttractTalentJobItem>> response, int id) {
                // A reply without a success code changes neither the flag nor the frame, so the
                // frame keeps whatever visibility it had.
                if (response.isSuccessCode()) {
                    // The list is handed over even when it is null or empty, before the flag is
                    // updated.
                    mIntelligentAdRecommendViewHolder.setHomeJobRecommends(response.getData());
                    if (null == response.getData() || response.getData().size() == 0) {
                        mHasRecommendJobDataFlag = false;
                    }
                    if (!mHasRecommendJobDataFlag && !mHasRecommendEntDataFlag) {
                        mFLJobDetailRecommendContainer.setVisibility(View.GONE);
                    } else {
                        mFLJobDetailRecommendContainer.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mHasRecommendJobDataFlag = false;
                if (!mHasRecommendJobDataFlag && !mHasRecommendEntDataFlag) {
                    mFLJobDetailRecommendContainer.setVisibility(View.GONE);
                } else {
                    mFLJobDetailRecommendContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void getHomeEntRecommendData() {
        AttractTalentDataRequest request = new AttractTalentDataRequest();
        request.setResJobCategory(mJobDetail.getJobCategory());
        request.setIsApp(true);
        request.setSiteCoe(AppConfig.getSelectCitySiteCode());
        request.setIP(AppNetHelper.getIPAddress(App.getContext()));
        request.setLocation(3);
        request.setShowCount(1);
        request.setNoShowJobSn(mJobDetail.getJobSn());
        if (AppAccountHelper.isLogin()) {
            request.setJwSn(AppAccountHelper.getAccount().getJwSn());
            request.setJwName(AppAccountHelper.getAccountInfo().getJwName());
            request.setSex(AppAccountHelper.getAccountInfo().getResSex());
        }
        request.setShowType(2);
        request.setPortType(3);
        OkHttpUtils.postString().url(UrlHelper.GET_HOME_RECOMMEND)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(GsonConvert.toJson(request))
                .build().execute(new AppJsonCallback<AppResponse<ArrayList<AttractTalentEntItem>>>() {
            @Override
            public void onResponse(AppResponse<ArrayList<AttractTalentEntItem>> response, int id) {
                // Same handling as the job callback, but it updates the enterprise list and
                // mHasRecommendEntDataFlag.
                if (response.isSuccessCode()) {
                    mIntelligentAdRecommendViewHolder.setHomeEntRecommends(response.getData());
                    if (null == response.getData() || response.getData().size() == 0) {
                        mHasRecommendEntDataFlag = false;
                    }
                    if (!mHasRecommendJobDataFlag && !mHasRecommendEntDataFlag) {
                        mFLJobDetailRecommendContainer.setVisibility(View.GONE);
                    } else {
                        mFLJobDetailRecommendContainer.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mHasRecommendEntDataFlag = false;
                if (!mHasRecommendJobDataFlag && !mHasRecommendEntDataFlag) {
                    mFLJobDetailRecommendContainer.setVisibility(View.GONE);
                } else {
                    mFLJobDetailRecommendContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Posts the clicked item's statistical data as JSON; the reply is not used, because onResponse
     * is empty and errors fall through to AppJsonCallback.
     */
    public void postHomeRecommendStatistical(AttractTalentStatistical statistical) {
        OkHttpUtils.postString().url(UrlHelper.POST_INTELLIGENTAD_RECOMMEND_STATISTICAL)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(GsonConvert.toJson(statistical))
                .build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onResponse(AppResponse<Object> response, int id) {

            }
        });
    }
}
