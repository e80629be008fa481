package bczp.activity.ui.personal.whosee.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.personal.whosee.data.MeSeeWho;

import cn.cytaria.framework.utils.AppImageHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MeSeeWhoAdapter extends BaseQuickAdapter<MeSeeWho, BaseViewHolder> {


    /**
     * The layout is fixed to me_see_who_item; data may be null, which BaseQuickAdapter turns into
     * an empty list.
     */
    public MeSeeWhoAdapter(List<MeSeeWho> data) {
        super(R.layout.me_see_who_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeSeeWho item) {
        // Both branches set every colour and the salary text because rows are recycled; a row that
        // skipped one of these would keep the grey look or label from the item it showed before.
        if(item.isIsPauseRecruitment()){
            helper.setTextColor(R.id.tv_job_name,Color.parseColor("#aaaaaa"));
            helper.setTextColor(R.id.tv_salary,Color.parseColor("#aaaaaa"));
            // The salary slot shows this literal instead of getShowMoney(), so the real salary is
            // hidden for paused jobs.
            helper.setText(R.id.tv_salary,"停止招聘");
            helper.setTextColor(R.id.tv_job_location,Color.parseColor("#aaaaaa"));
            helper.setTextColor(R.id.tv_exper_years,Color.parseColor("#aaaaaa"));
            helper.setTextColor(R.id.tv_job_learn_limited,Color.parseColor("#aaaaaa"));
            helper.setTextColor(R.id.tv_time,Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_company_name,Color.parseColor("#aaaaaa"));
        }else{
            helper.setTextColor(R.id.tv_job_name,Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_salary,Color.parseColor("#5C6BEF"));
            helper.setText(R.id.tv_salary,item.getShowMoney());
            helper.setTextColor(R.id.tv_job_location,Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_exper_years,Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_job_learn_limited,Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_time,Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_company_name, Color.parseColor("#747474"));
        }
        helper.setText(R.id.tv_job_name, item.getJobName());
        helper.setText(R.id.tv_job_location,item.getJobWorkplace());
        // A fixed suffix is added to the experience value, e.g. "1-3年" becomes "1-3年经验".
        helper.setText(R.id.tv_exper_years, String.format("%s经验", item.getShowResExprYears()));
        helper.setText(R.id.tv_job_learn_limited, item.getShowLearn());
        helper.setText(R.id.tv_company_name, item.getEntName());
        helper.setText(R.id.tv_time, item.getShowDate());
        ImageView imageView = helper.getView(R.id.iv_company_logo);
        AppImageHelper.setFaceImageViewSrc(mContext, imageView, item.getEntLogo());
        // Clicks on these two child ids reach the fragment's OnItemChildClickListener, which opens
        // the enterprise or the job detail.
        helper.addOnClickListener(R.id.ll_basic_company_info);
        helper.addOnClickListener(R.id.ll_item);
    }


}
