/*
 * Shows a home-screen recommendation block with two vertical lists, one of jobs and one of
 * enterprises, plus a "more" button that opens the full ad list. initView gives each list its
 * adapter, spacing and click handler. A tap opens that item's detail screen and, if a listener is
 * registered, builds an AttractTalentStatistical record from the item's ad ids and the current
 * account and passes it to the listener. Callers push data with setHomeJobRecommends and
 * setHomeEntRecommends, which can only make the container visible, and call reset to hide it
 * again.
 */
package bczp.activity.ui.home.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.home.home.activity.AttractTalentAdListActivity;
import bczp.activity.ui.home.home.adapter.AttractTalentEntItemAdapter;
import bczp.activity.ui.home.home.adapter.AttractTalentJobItemAdapter;
import bczp.activity.ui.home.home.bean.AttractTalentEntItem;
import bczp.activity.ui.home.home.bean.AttractTalentJobItem;
import bczp.activity.ui.home.home.bean.AttractTalentStatistical;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

public class IntelligentAdRecommendViewHolder extends BaseViewHolder {
    @BindView(R.id.ll_recommend_title)
    ConstraintLayout mLLRecommendTitle;
    @BindView(R.id.ll_home_recommend)
    LinearLayout mLLHomeRecommend;
    @BindView(R.id.rv_job_recommend)
    RecyclerView mRvJobRecommend;
    @BindView(R.id.rv_ent_recommend)
    RecyclerView mRvEntRecommend;
    @BindView(R.id.tv_recommend_more)
    RoundTextView mTvRecommendMore;
    /**
     * Both adapters are created in initView, so the setters below must not be called before it has
     * run.
     */
    AttractTalentJobItemAdapter mIntelligentJobRecommendItemAdapter;
    AttractTalentEntItemAdapter mIntelligentEntRecommendItemAdapter;
    /**
     * Optional; when null, clicks still open detail screens but no statistics record is built.
     */
    OnIntelligentRecommendClickListener mOnHomeRecommendClickListener;

    public IntelligentAdRecommendViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

        // The adapter starts with no data; rows arrive later through setNewData in
        // setHomeJobRecommends.
        mIntelligentJobRecommendItemAdapter = new AttractTalentJobItemAdapter(null);

        // Adds a 12dp gap, converted to pixels for the screen density, to the list's item
        // decoration.
        mRvJobRecommend.addItemDecoration(new RvItemDecoration(false, 0, 0, UIHelper.dpToPx(mContext, 12)));
        mRvJobRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        mRvJobRecommend.setAdapter(mIntelligentJobRecommendItemAdapter);
        // With nested scrolling off, the list does not scroll on its own but moves with the
        // enclosing scrolling parent.
        mRvJobRecommend.setNestedScrollingEnabled(false);
        mRvJobRecommend.setFocusableInTouchMode(false);
        mRvJobRecommend.requestFocus();
        mIntelligentJobRecommendItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes the adapter holds only AttractTalentJobItem, which
                // setHomeJobRecommends guarantees.
                AttractTalentJobItem bean = (AttractTalentJobItem) adapter.getData().get(position);
                // The detail screen opens first and does not depend on a listener being set.
                JobDetailActivity.show(mContext, bean.getJobSn());
                if (mOnHomeRecommendClickListener != null) {
                    // Combines the item's advertisement and today ids with the signed-in account's
                    // fields, a fixed port type of 3 and the device IP.
                    AttractTalentStatistical statistical = new AttractTalentStatistical();
                    statistical.setAdvertisementId(bean.getAdvertisementId());
                    statistical.setTodayId(bean.getTodayId());
                    statistical.setJwSn(AppAccountHelper.getAccount().getJwSn());
                    statistical.setJwName(AppAccountHelper.getAccountInfo().getJwName());
                    statistical.setGenderType(AppAccountHelper.getAccountInfo().getResSex());
                    statistical.setPortType(3);
                    statistical.setIP(AppNetHelper.getIPAddress(App.getContext()));
                    mOnHomeRecommendClickListener.onIntelligentRecommendClickListener(statistical);
                }
            }
        });
        // Mirrors the job list setup for enterprises, but taps open the enterprise detail screen
        // keyed by the item's entSN.
        mIntelligentEntRecommendItemAdapter = new AttractTalentEntItemAdapter(null);
        mRvEntRecommend.addItemDecoration(new RvItemDecoration(false, 0, 0, UIHelper.dpToPx(mContext, 12)));
        mRvEntRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        mRvEntRecommend.setAdapter(mIntelligentEntRecommendItemAdapter);
        mRvEntRecommend.setNestedScrollingEnabled(false);
        mRvEntRecommend.setFocusableInTouchMode(false);
        mRvEntRecommend.requestFocus();
        mIntelligentEntRecommendItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes the adapter holds only AttractTalentEntItem, which
                // setHomeEntRecommends guarantees.
                AttractTalentEntItem bean = (AttractTalentEntItem) adapter.getData().get(position);
                EntDetailActivity.show(mContext, bean.getEntSN());
                if (mOnHomeRecommendClickListener != null) {
                    AttractTalentStatistical statistical = new AttractTalentStatistical();
                    statistical.setAdvertisementId(bean.getAdvertisementId());
                    statistical.setTodayId(bean.getTodayId());
                    statistical.setJwSn(AppAccountHelper.getAccount().getJwSn());
                    statistical.setJwName(AppAccountHelper.getAccountInfo().getJwName());
                    statistical.setGenderType(AppAccountHelper.getAccountInfo().getResSex());
                    statistical.setPortType(3);
                    statistical.setIP(AppNetHelper.getIPAddress(App.getContext()));
                    mOnHomeRecommendClickListener.onIntelligentRecommendClickListener(statistical);
                }
            }
        });


        // The "more" button opens the ad list screen without passing any data from this holder.
        mTvRecommendMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttractTalentAdListActivity.show(mContext);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_ad;
    }

    /**
     * The null check makes this a no-op before the views are bound or after unbind has cleared
     * them.
     */
    public void reset() {
        if (mLLHomeRecommend == null) {
            return;
        }
        mLLHomeRecommend.setVisibility(View.GONE);
    }

    /**
     * Hides or shows only the header; the list container's visibility is left as it is.
     */
    public void setTitleVisible(boolean isShow) {
        if (isShow) {
            mLLRecommendTitle.setVisibility(View.VISIBLE);
        } else {
            mLLRecommendTitle.setVisibility(View.GONE);

        }
    }

    /**
     * A non-empty list makes the whole block visible, but an empty or null list never hides it, so
     * callers use reset for that.
     */
    public void setHomeJobRecommends(ArrayList<AttractTalentJobItem> jobRecommends) {
        if (!AppCollectionHelper.isEmpty(jobRecommends)) {
            mLLHomeRecommend.setVisibility(View.VISIBLE);
        }
        // Runs even for an empty list, which clears the old rows while keeping the container
        // visible if it already was.
        mIntelligentJobRecommendItemAdapter.setNewData(jobRecommends);
    }

    /**
     * Same rule as the job setter: only a non-empty list changes visibility, and it only turns it
     * on.
     */
    public void setHomeEntRecommends(ArrayList<AttractTalentEntItem> jobRecommends) {
        if (!AppCollectionHelper.isEmpty(jobRecommends)) {
            mLLHomeRecommend.setVisibility(View.VISIBLE);
        }
        mIntelligentEntRecommendItemAdapter.setNewData(jobRecommends);
    }

    public void setOnIntelligentRecommendClickListener(OnIntelligentRecommendClickListener listener) {
        this.mOnHomeRecommendClickListener = listener;
    }


    /**
     * Receives one statistics record for each tap on a job or enterprise row.
     */
    public interface OnIntelligentRecommendClickListener {
        void onIntelligentRecommendClickListener(AttractTalentStatistical statistical);
    }


}
