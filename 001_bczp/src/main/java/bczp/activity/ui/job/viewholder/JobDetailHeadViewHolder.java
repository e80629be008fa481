/*
 * Fills the job-detail header with name, salary, location and job conditions, and manages a tip
 * asking the user to bind WeChat. setData calls the parent first and then reads the inherited
 * mJobDetail and mJobParams. When a search keyword is present, it highlights the keyword in the
 * name and location. updateWeiXin is a separate call that reads and writes an ObjectBox record per
 * account. That record holds when the tip was last dismissed, so the tip stays hidden for the rest
 * of that day.
 */
package bczp.activity.ui.job.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.activity.AppWeixinNotificationActivity;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.Date;

public class JobDetailHeadViewHolder extends BaseJobDetailViewHolder {

    @BindView(R.id.tv_job_age)
    TextView mTvJobAge;
    @BindView(R.id.tv_job_lodging)
    TextView mTvJobLodging;
    @BindView(R.id.tv_job_education)
    TextView mTvJobEducation;
    @BindView(R.id.tv_job_years)
    TextView mTvJobYears;
    @BindView(R.id.tv_job_location)
    TextView mTvJobLocation;
    @BindView(R.id.tv_job_fulltime)
    TextView mTvJobFulltime;

    @BindView(R.id.tv_job_salary)
    TextView mTvJobSalary;

    @BindView(R.id.tv_job_name)
    TextView mTvJobName;

    @BindView(R.id.llWeixinTip)
    ConstraintLayout mLlWeixinTip;

    @BindView(R.id.iv_weixin_close)
    ImageView mIvWeixinCLose;


    public JobDetailHeadViewHolder(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_summary_head_view;
    }

    /**
     * Always returns true. The inherited mJobDetail and mJobParams are read only after
     * super.setData(data) has run.
     */
    @Override
    public boolean setData(JobDetailViewModel data) {
        super.setData(data);
        // The name is highlighted in the app's primary color. The location is highlighted by a
        // different helper, so the two may look different.
        if (!AppTextHelper.isEmpty(mJobParams.mKeyWord)) {
            mTvJobName.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), mJobDetail.JobName, mJobParams.getKeywords()));
        } else {
            mTvJobName.setText(mJobDetail.JobName);
        }
        mTvJobSalary.setText(mJobDetail.ShowMoney);

        String workPlace = mJobDetail.getWorkPlace();
        // Only part-time jobs are shortened, cutting the place just after the first "区" character.
        // For example, "A区B路" becomes "A区". A full-time place, or one without that character, is
        // shown whole.
        if (mJobDetail.isPartTime() && !AppTextHelper.isEmpty(workPlace) && workPlace.contains("区")) {
            workPlace = workPlace.substring(0, workPlace.indexOf("区") + 1);
        }
        if (!AppTextHelper.isEmpty(mJobParams.mKeyWord)) {
            mTvJobLocation.setText(SpanableHelper.setBlueKeyWord(workPlace, mJobParams.getKeywords()));
        } else {
            mTvJobLocation.setText(workPlace);
        }
        mTvJobFulltime.setText(mJobDetail.JobKind);
        mTvJobAge.setText(mJobDetail.Age);
        mTvJobEducation.setText(mJobDetail.Edu);
        mTvJobYears.setText(mJobDetail.Expr);
        mTvJobLodging.setText(mJobDetail.ProvideHouse);
        return true;
    }

    //微信开关管理
    public void updateWeiXin() {
        // Finds the tip record keyed by the fixed name "bing_wx_tip" and the current IM id. The
        // query is closed right after findFirst. When no record exists, an unsaved one is built,
        // and it is first stored only when the user taps the tip or its close button.
        Box<AppVisitEntity> appVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
        Query<AppVisitEntity> query = appVisitEntityBox.query().equal(AppVisitEntity_.name, "bing_wx_tip").equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID()).build();
        AppVisitEntity appVisitEntity = query.findFirst();
        query.close();
        if (appVisitEntity == null) {
            appVisitEntity = new AppVisitEntity();
            appVisitEntity.setAccountId(AppAccountHelper.getIMID());
            appVisitEntity.setName("bing_wx_tip");
        }
        // With no stored date, isToday stays false, so a tip that was never dismissed can show.
        boolean isToday = false;
        if (!AppTextHelper.isEmpty(appVisitEntity.getDateString())) {
            Date date = AppTimeHelper.string2Date(appVisitEntity.getDateString());
            isToday = AppTimeHelper.isToday(date);
        }
        // Any one of three conditions hides the tip: not logged in, WeChat already bound, or
        // dismissed earlier today.
        if (!AppAccountHelper.isLogin() || AppAccountHelper.getAccountInfo().isHasBindWx() || isToday) {
            mLlWeixinTip.setVisibility(View.GONE);
            return;
        } else {
            mLlWeixinTip.setVisibility(View.VISIBLE);
        }
        AppVisitEntity finalAppVisitEntity = appVisitEntity;
        mLlWeixinTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppWeixinNotificationActivity.show(mContext);
                mLlWeixinTip.setVisibility(View.GONE);
                // Both the tip click and the close button record the current time and put the
                // record. The next updateWeiXin call on the same day then hides the tip.
                finalAppVisitEntity.setDateString(AppTimeHelper.getNowString());
                appVisitEntityBox.put(finalAppVisitEntity);
            }
        });
        mIvWeixinCLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLlWeixinTip.setVisibility(View.GONE);
                finalAppVisitEntity.setDateString(AppTimeHelper.getNowString());
                appVisitEntityBox.put(finalAppVisitEntity);
            }
        });
    }

}
