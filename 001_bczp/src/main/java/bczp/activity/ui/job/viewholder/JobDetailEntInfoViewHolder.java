/*
 * Fills the company section of a job detail page from the job data held by the base view holder:
 * company name, work place, street address, logo, a property and staff-size line, ranking tags,
 * and the distance from the user's saved home address. initView wires the taps that open the
 * company page and the map route. setData repaints every view from mJobDetail and mJobParams after
 * super.setData has run. Listeners read mJobDetail only when tapped, so they act on the job from
 * the latest setData. Views are bound by id from the layout that getLayoutId names.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.home.map.activity.MapRouterActivity;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.ui.personal.resume.activity.ResumeAddressActivity;
import bczp.activity.ui.rank.activity.RankActivity;

import butterknife.BindView;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.flyco.roundview.RoundTextView;

public class JobDetailEntInfoViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {
    @BindView(R.id.iv_job_detail_ent_logo)
    ImageView mIvJobDetailEntLogo;
    @BindView(R.id.tv_job_detail_ent_name)
    TextView mTvJobDetailEntName;
    @BindView(R.id.tv_job_detail_ent_info)
    TextView mTvJobDetailEntInfo;
    @BindView(R.id.tv_job_detail_ent_location)
    TextView mTvJobDetailEntLocation;
    @BindView(R.id.tv_job_detail_ent_location_detail)
    TextView mTvJobDetailEntLocationDetail;
    @BindView(R.id.ll_job_detail_info_container)
    ConstraintLayout mLlJobDetailInfoContainer;
    @BindView(R.id.ll_job_detail_ent_location)
    ConstraintLayout mLlJobDetailEntLocation;
    @BindView(R.id.tv_ent_tip)
    TextView mTvEntTip;
    @BindView(R.id.ll_rank_tag_wrapper)
    ConstraintLayout mLLRankTagWrapper;
    @BindView(R.id.tv_rank_tab1)
    RoundTextView mTvRankTag1;
    @BindView(R.id.tv_rank_tab2)
    RoundTextView mTvRankTag2;
    @BindView(R.id.tv_rank_tab3)
    RoundTextView mTvRankTag3;
    @BindView(R.id.tv_rank_tab4)
    RoundTextView mTvRankTag4;
    /**
     * Shows either the distance to the saved home address or a prompt to set one.
     */
    @BindView(R.id.tv_address_distance)
    TextView mTvAddressDistance;
    /**
     * Row holding the distance. It is hidden when the job has no coordinates or the distance
     * cannot be computed, and tapping it opens the address editor.
     */
    @BindView(R.id.ll_action_modify_address)
    LinearLayout mLLActionModifyAddress;

    /**
     * Only forwards the hosting fragment to the base class; the address editor below is started
     * from mFragment.
     */
    public JobDetailEntInfoViewHolder(Fragment fragment) {
        super(fragment);
    }


    @Override
    protected void initView() {
        // The base setup runs first. mJobDetail is read on tap, not here, so each tap uses the job
        // from the latest setData.
        super.initView();
        mLlJobDetailInfoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EntDetailActivity.show(mContext, mJobDetail.EntSn);
            }
        });


        mLlJobDetailEntLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A latitude or longitude of exactly 0 counts as no coordinates, so the tap does
                // nothing rather than routing to that point.
                if (mJobDetail.EntLat != 0 && mJobDetail.EntLng != 0) {
                    MapRouterActivity.show(mContext, mJobDetail.EntName, mJobDetail.Address, mJobDetail.EntLat, mJobDetail.EntLng);
                }
            }
        });
    }

    @Override
    public boolean setData(final JobDetailViewModel mJobDetailViewModel) {
        // The base call must come first, because everything below reads mJobDetail and mJobParams,
        // which this class does not set itself.
        super.setData(mJobDetailViewModel);
        // The name and work place are highlighted only when the search keyword is non-empty;
        // otherwise plain text is set.
        if (!AppTextHelper.isEmpty(mJobParams.mKeyWord)) {
            mTvJobDetailEntName.setText(SpanableHelper.setBlueKeyWord(mJobDetail.EntName, mJobParams.getKeywords()));
        } else {
            mTvJobDetailEntName.setText(mJobDetail.EntName);
        }

        if (!AppTextHelper.isEmpty(mJobParams.mKeyWord)) {
            mTvJobDetailEntLocation.setText(SpanableHelper.setBlueKeyWord(mJobDetail.WorkPlace, mJobParams.getKeywords()));
        } else {
            mTvJobDetailEntLocation.setText(mJobDetail.WorkPlace);
        }

        if (!AppTextHelper.isEmpty(mJobDetail.getAddress())) {
            // Unlike the two fields above, the address goes through setBlueKeyWord whenever it is
            // non-empty, without checking mKeyWord first.
            mTvJobDetailEntLocationDetail.setText(SpanableHelper.setBlueKeyWord(mJobDetail.getAddress(), mJobParams.getKeywords()));
            mTvJobDetailEntLocationDetail.setVisibility(View.VISIBLE);
        } else {
            mTvJobDetailEntLocationDetail.setVisibility(View.GONE);
        }

        // With no logo URL, no load is started. With one, the placeholder drawable shows until the
        // image arrives.
        if (!AppTextHelper.isEmpty(mJobDetail.EntLogo)) {
            GlideApp.with(App.getContext())
                    .load(mJobDetail.EntLogo)
                    .placeholder(R.drawable.ic_app_default_ent_logo)
                    .into(mIvJobDetailEntLogo)
            ;
        }

        //计算岗位地址距离
        if (mJobDetail.EntLat != 0 && mJobDetail.EntLng != 0) {
            mLLActionModifyAddress.setVisibility(View.VISIBLE);
            LatLng targetLatLng = new LatLng(mJobDetail.EntLat, mJobDetail.EntLng);
            // The saved home address is stored as JSON and parsed into a Baidu PoiInfo. If that
            // has no location, the prompt text is shown instead of a distance.
            PoiInfo poiInfo = GsonConvert.fromJson(AppConfig.getLocationAddress(), PoiInfo.class);
            if (poiInfo.getLocation() == null) {
                mTvAddressDistance.setText("设置家庭住址,通勤距离一目了然");
            } else {
                try {
                    // getDistance returns meters, which are truncated. Below 1000, 850.7 gives
                    // "850米"; from 1000 up it is cut to whole kilometers, so 2560 gives "2公里" and
                    // 1999 gives "1公里".
                    double distance = DistanceUtil.getDistance(targetLatLng, poiInfo.getLocation());
                    String distanceStr;
                    if (distance < 1000) {
                        distanceStr = String.format("%s米", (int) (distance));
                    } else {
                        distanceStr = String.format("%s公里", (int) (distance / 1000));
                    }
                    mTvAddressDistance.setText(String.format("距离我的住址%s", distanceStr));
                } catch (Exception e) {
                    // Any failure while measuring or formatting hides the whole row instead of
                    // leaving partial text.
                    mLLActionModifyAddress.setVisibility(View.GONE);
                }

            }
            mLLActionModifyAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResumeAddressActivity.show(mFragment, 1013);
                }
            });
        } else {
            mLLActionModifyAddress.setVisibility(View.GONE);
        }
        //拼装企业Tag
        String tip = "";
        if (!AppTextHelper.isEmpty(mJobDetail.EntProperty)) {
            tip = mJobDetail.EntProperty;
        }
        if (!AppTextHelper.isEmpty(mJobDetail.EntEmpNum)) {
            if (!AppTextHelper.isEmpty(tip)) {
                tip = tip + " · " + mJobDetail.EntEmpNum;
            } else {
                tip = mJobDetail.EntEmpNum;
            }
        }
        // All four tags and their wrapper are hidden first, so tags shown for earlier data are
        // cleared before the new list is applied. Listeners are reattached on each call.
        mLLRankTagWrapper.setVisibility(View.GONE);
        mTvRankTag1.setVisibility(View.GONE);
        mTvRankTag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tag passes its own fixed number to RankActivity: 0 for the first, 2 for the
                // second, 1 for the third and 3 for the fourth. The numbers do not follow the tag
                // order.
                RankActivity.show(mContext, 0, mJobDetail.getEntSn());
            }
        });
        mTvRankTag2.setVisibility(View.GONE);
        mTvRankTag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext, 2, mJobDetail.getEntSn());
            }
        });
        mTvRankTag3.setVisibility(View.GONE);
        mTvRankTag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext, 1, mJobDetail.getEntSn());
            }
        });
        mTvRankTag4.setVisibility(View.GONE);
        mTvRankTag4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext, 3, mJobDetail.getEntSn());
            }
        });
        // The wrapper appears for any non-empty list, even if no entry matches a tag. Entries are
        // matched by substring, so one entry can show several tags; when several entries match the
        // same tag, the last one's text wins.
        if (!AppCollectionHelper.isEmpty(mJobDetail.getRankListTag())) {
            mLLRankTagWrapper.setVisibility(View.VISIBLE);
            for (String s : mJobDetail.getRankListTag()) {
                if (s.contains("急招")) {
                    mTvRankTag1.setVisibility(View.VISIBLE);
                    mTvRankTag1.setText(s);
                }
                if (s.contains("最活跃")) {
                    mTvRankTag2.setVisibility(View.VISIBLE);
                    mTvRankTag2.setText(s);
                }
                if (s.contains("回复快")) {
                    mTvRankTag3.setVisibility(View.VISIBLE);
                    mTvRankTag3.setText(s);
                }
                if (s.contains("都想去")) {
                    mTvRankTag4.setVisibility(View.VISIBLE);
                    mTvRankTag4.setText(s);
                }
            }
        }

        // Only a tip exactly equal to "0" hides the info line; any other text is shown as is.
        if (!"0".equals(tip)) {
            mTvJobDetailEntInfo.setText(tip);
            mTvJobDetailEntInfo.setVisibility(View.VISIBLE);
        } else {
            mTvJobDetailEntInfo.setText("");
            mTvJobDetailEntInfo.setVisibility(View.GONE);
        }
        // The tip label is the app name from AppConfig followed by "提示".
        mTvEntTip.setText(String.format("%s提示", AppConfig.getAppName()));
        // Always returns true; no branch above reports failure.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_ent_info_view;
    }

}
