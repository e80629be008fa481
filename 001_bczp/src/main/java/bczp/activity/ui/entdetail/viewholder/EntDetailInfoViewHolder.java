package bczp.activity.ui.entdetail.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.EntDetailBean;
import bczp.activity.ui.entdetail.actvity.EntMediasActivity;
import bczp.activity.ui.entdetail.actvity.EntVideoDetailListActivity;
import bczp.activity.ui.entdetail.adapter.EntVideoItemAdapter;
import bczp.activity.ui.entdetail.bean.EntVideoBaseItem;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;

public class EntDetailInfoViewHolder extends BaseEntDetailViewHolder {
    @BindView(R.id.ll_ent_welfare_wrapper)
    ConstraintLayout      mLLEntDetailWelfareWrapper;
    @BindView(R.id.ll_entdetail_video_wrapper)
    ConstraintLayout      mLLEntDetailVideoWrapper;
    @BindView(R.id.ll_ent_detail_info_view)
    ConstraintLayout      mLlEntDetailInfoView;
    @BindView(R.id.tv_ent_detail_info)
    TextView              tvEntDetailInfo;
    @BindView(R.id.tv_look_more)
    ImageView             ivLookMore;
    @BindView(R.id.fl_ent_welfare)
    FlowLayout            mFLEntWelfare;
    @BindView(R.id.ll_jump_ent_video_list)
    TextView              mLLJumpEntVideoList;
    @BindView(R.id.rv_ent_video)
    RecyclerView          mRvEntVideo;
    EntVideoItemAdapter   mEntVideoItemAdapter;
    boolean               isLookMore = false;


    public EntDetailInfoViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();

        LinearLayoutManager  layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvEntVideo.setLayoutManager(layoutManager);
        mRvEntVideo.setNestedScrollingEnabled(false);
        mEntVideoItemAdapter = new EntVideoItemAdapter(null);
        mRvEntVideo.setAdapter(mEntVideoItemAdapter);
        mEntVideoItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                EntDetailBean.VideoDataBean item = (EntDetailBean.VideoDataBean) baseQuickAdapter.getData().get(i);
                EntVideoBaseItem baseItem = new EntVideoBaseItem(item.getId());
                EntVideoDetailListActivity.show(mContext, baseItem);
            }
        });

        mLLJumpEntVideoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EntMediasActivity.show(mContext, mEntDetailBean.EntSn, true);
            }
        });

    }

    @Override
    public boolean setData(EntDetailBean data) {
        super.setData(data);
        if (!AppTextHelper.isEmpty(data.Intro)) {
            mLlEntDetailInfoView.setVisibility(View.VISIBLE);
            tvEntDetailInfo.setText(data.Intro);
            isLookMore = false;
            ivLookMore.setImageResource(R.drawable.ic_entdetail_look_more_down);
            tvEntDetailInfo.setMaxLines(100);
            tvEntDetailInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tvEntDetailInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int linesCount = tvEntDetailInfo.getLineCount();
                    if (linesCount > 3) {
                        tvEntDetailInfo.setMaxLines(3);
                        ivLookMore.setVisibility(View.VISIBLE);
                    } else {
                        ivLookMore.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            mLlEntDetailInfoView.setVisibility(View.GONE);
        }

        ArrayList<String> allTags = new ArrayList<>();
        if (!AppCollectionHelper.isEmpty(data.getMedalsList())) {
            allTags.addAll(data.getMedalsList());
        }
        if (!AppCollectionHelper.isEmpty(data.getTagList())) {
            allTags.addAll(data.getTagList());
        }
        if (!AppCollectionHelper.isEmpty(allTags)) {
            generateWelfareView(allTags);
            mLLEntDetailWelfareWrapper.setVisibility(View.VISIBLE);
        } else {
            mLLEntDetailWelfareWrapper.setVisibility(View.GONE);
        }
        if (!AppCollectionHelper.isEmpty(data.getVideoData())) {
            mEntVideoItemAdapter.setNewData(data.getVideoData());
            mLLEntDetailVideoWrapper.setVisibility(View.VISIBLE);
        } else {
            mLLEntDetailVideoWrapper.setVisibility(View.GONE);
        }

        return true;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.ent_detail_info_itemview;
    }


    @OnClick(R.id.tv_look_more)
    public void onViewClicked() {
        if (isLookMore) {
            isLookMore = false;
            tvEntDetailInfo.setMaxLines(3);
            ivLookMore.setImageResource(R.drawable.ic_entdetail_look_more_down);
        } else {
            isLookMore = true;
            tvEntDetailInfo.setMaxLines(100);
            ivLookMore.setImageResource(R.drawable.ic_entdetail_look_more_up);
        }
    }


    protected void generateWelfareView(ArrayList<String> welfares) {
        mFLEntWelfare.removeAllViews();
        for (String welfare : welfares) {
            final View welfareView = LayoutInflater.from(mContext).inflate(R.layout.job_detail_welfare_item_blue, mFLEntWelfare, false);
            final TextView tvWelfare = welfareView.findViewById(R.id.tv_welfare);
            tvWelfare.setText(welfare);
            mFLEntWelfare.addView(welfareView);
        }
    }
}
