/*
 * Renders a message's attached job or company card from JSON in its ext content, and opens the
 * matching detail screen on tap. setData parses the card and copies its EntSn and JobSn into
 * mCircleInfo. The click listener later reads them back from there.
 */
package bczp.activity.ui.circle.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.RecommendedFriendBean;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;

import butterknife.BindView;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.reflect.TypeToken;

public class CircleDetailContentJobViewHolder extends BaseCircleContentViewHolder {
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_job_name)
    TextView mTvJobName;
    @BindView(R.id.iv_circle_recruit)
    ImageView mIvCircleRecruit;

    public CircleDetailContentJobViewHolder(Context context) {
        super(context);
    }

    @Override
    public boolean setData(final CircleMsg item) {
        super.setData(item);
        // A deleted message hides the whole card and returns false, so nothing is parsed or bound.
        if (mCircleInfo.getIsDel() == 1) {
            mView.setVisibility(View.GONE);
            return false;
        }
        RecommendedFriendBean bean = GsonConvert.fromJson(mCircleInfo.getExtContent(), new TypeToken<RecommendedFriendBean>() {
        }.getType());
        mView.setVisibility(View.VISIBLE);
        mTvCompanyName.setText(bean.EntName);
        mTvJobName.setText(bean.Text);
        // Storing the serial numbers on the message lets the listener, which runs later, read them
        // without parsing the JSON again.
        mCircleInfo.setEntSn(bean.EntSn);
        mCircleInfo.setJobSn(bean.JobSn);
        GlideApp.with(mContext).load(bean.Pic).error(R.drawable.ic_tag).into(mIvCircleRecruit);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A JobSn of 0 falls back to the company page. The number becomes a string by
                // concatenation, so JobSn 0 with EntSn 42 opens company "42".
                if (mCircleInfo.getJobSn() == 0) {
                    EntDetailActivity.show(mContext, mCircleInfo.getEntSn() + "");
                } else {
                    JobDetailActivity.show(mContext, mCircleInfo.getJobSn() + "");
                }
            }
        });
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_detail_content_job_view;
    }


}
