/*
 * Renders a repost: the quoted message's author and text on one line, then either a job card or
 * the quoted message's pictures. A tap opens whatever the quote points to. setData reads
 * everything from mCircleInfo.getExtMsg() and writes the card's EntSn and JobSn back onto
 * mCircleInfo for the click listener. It ends with the same single-image or grid picture layout as
 * the plain content holder, and the grid adapter and onImgClick feed the full-screen preview.
 */
package bczp.activity.ui.circle.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.RecommendedFriendBean;
import bczp.activity.ui.circle.activity.CircleDetailActivity;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.bean.CirclePicData;
import bczp.activity.ui.circle.plaid.PlaidImageInfo;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppSinglePicView;
import cn.cytaria.framework.view.PlaidGridImageContainer;
import cn.cytaria.framework.view.PlaidGridImageViewAdapter;
import cn.cytaria.framework.view.RoundConstraintLayout;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailRepostViewHolder extends BaseCircleContentViewHolder {
    @BindView(R.id.tv_circle_detail_repost_content)
    TextView mTvCircleDetailRepostContent;
    @BindView(R.id.iv_circle_recruit)
    ImageView mIvCircleRecruit;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_job_name)
    TextView mTvJobName;
    @BindView(R.id.ll_post_job)
    RoundConstraintLayout mLlPostJob;
    @BindView(R.id.gv_container)
    PlaidGridImageContainer<PlaidImageInfo> mGvContainer;
    @BindView(R.id.iv_single_view)
    AppSinglePicView mSingleView;

    public CircleDetailRepostViewHolder(Context context) {
        super(context);
    }

    @Override
    public boolean setData(final CircleMsg item) {
        super.setData(item);

        // The text line and card are bound only when a quoted message is present.
        if (mCircleInfo.getExtMsg() != null) {
            if (mCircleInfo.getExtMsg().getIsDel() == 1) {
                // A deleted quote joins name and content with no separator and greys the name. For
                // example, name "Ann" and content "gone" give "Anngone" with the first 3
                // characters grey.
                String content1 = mCircleInfo.getExtMsg().getUserName() + mCircleInfo.getExtMsg().getMyContent();
                SpannableStringBuilder builder1 = new SpannableStringBuilder(content1);
                //设置文字的前景色为灰色
                builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff666666")), 0, mCircleInfo.getExtMsg().getUserName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvCircleDetailRepostContent.setText(builder1);
                // Deleted quotes show neither the job card nor the grid.
                mLlPostJob.setVisibility(View.GONE);
                mGvContainer.setVisibility(View.GONE);
            } else {
                // A live quote puts a colon after the name and colours only the name, so "Ann:hi"
                // has characters 0 to 3 blue.
                String content = mCircleInfo.getExtMsg().getUserName() + ":" + mCircleInfo.getExtMsg().getMyContent();
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                //设置文字的前景色为蓝色
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5C6BEF")), 0, mCircleInfo.getExtMsg().getUserName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvCircleDetailRepostContent.setText(builder);
                // The card is hidden first and shown again only for message type 6 below.
                mLlPostJob.setVisibility(View.GONE);
                if (mCircleInfo.getExtMsg().getMsgType() == 6) {
                    // Type 6 carries a job or company card as JSON in the quote's ext content,
                    // parsed the same way as in the job content holder.
                    RecommendedFriendBean bean = GsonConvert.fromJson(mCircleInfo.getExtMsg().getExtContent(), new TypeToken<RecommendedFriendBean>() {
                    }.getType());
                    mLlPostJob.setVisibility(View.VISIBLE);
                    mTvCompanyName.setText(bean.EntName);
                    mTvJobName.setText(bean.Text);
                    // The serial numbers go onto the outer message, where the click listener reads
                    // them at tap time.
                    mCircleInfo.setEntSn(bean.EntSn);
                    mCircleInfo.setJobSn(bean.JobSn);
                    GlideApp.with(mContext).load(bean.Pic).error(R.drawable.ic_tag).into(mIvCircleRecruit);
                }
            }
        }
        // One listener covers the whole item, and it checks the quote at tap time. A deleted quote
        // only shows a toast. Type 6 opens the job page, or the company page when JobSn is 0. Any
        // other type opens the quoted message's detail by its id.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCircleInfo.getExtMsg().getIsDel() == 1) {
                    AppToastHelper.show("该信息已被删除");
                } else {
                    if (mCircleInfo.getExtMsg().getMsgType() == 6) {
                        if (mCircleInfo.getJobSn() == 0) {
                            EntDetailActivity.show(mContext, mCircleInfo.getEntSn() + "");
                        } else {
                            JobDetailActivity.show(mContext, mCircleInfo.getJobSn() + "");
                        }
                    } else {
                        CircleDetailActivity.show(mContext, mCircleInfo.getExtMsg().getId());
                    }
                }
            }
        };
        mView.setOnClickListener(l);


        // The pictures are the quoted message's own; a deleted quote shows none.
        final ArrayList pics = mCircleInfo.getExtMsg().getIsDel() == 1 ? null : mCircleInfo.getExtMsg().getPics();
        // With no pictures, both picture views are hidden, yet true is still returned because the
        // text line was bound; the plain content holder returns false here.
        if (AppCollectionHelper.isEmpty(pics)) {
            mGvContainer.setVisibility(View.GONE);
            mSingleView.setVisibility(View.GONE);
            return true;
        }
        // Picture sizes come from the quote's own mPicsJson. When it is empty, data stays an empty
        // list and a single picture gets 0 by 0.
        String mPicsJson = mCircleInfo.getExtMsg().mPicsJson;
        List<CirclePicData> data = new ArrayList<>();
        if (!AppTextHelper.isEmpty(mPicsJson)) {
            Gson gson = new Gson();
            data = gson.fromJson(mPicsJson, new TypeToken<List<CirclePicData>>() {
            }.getType());
        }
        // Exactly one picture uses the single view, sized from the first metadata entry and capped
        // at screen width minus 24dp. Two or more pictures go to the grid.
        if (pics.size() == 1) {
            int width = 0, height = 0;
            if (data != null && data.size() > 0) {
                CirclePicData imgBean = data.get(0);
                width = imgBean.getWidth();
                height = imgBean.getHeight();
            }
            mGvContainer.setVisibility(View.GONE);
            mSingleView.setVisibility(View.VISIBLE);
            mSingleView.setViewMaxWidth(UIHelper.getScreenWidth(mContext) - UIHelper.dpToPx(mContext, 24));
            // Stored names are joined to a fixed base path to form each image address, as in the
            // adapter and click handlers.
            mSingleView.setImageUrl("http://pic.example/uploadfiles/Circle/" + ((PlaidImageInfo) pics.get(0)).getBigImageUrl(), width, height);
            mSingleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImgClick(0, "http://pic.example/uploadfiles/Circle/" + ((PlaidImageInfo) pics.get(0)).getBigImageUrl());
                }
            });
        } else {
            mSingleView.setVisibility(View.GONE);
            mGvContainer.setVisibility(View.VISIBLE);
            mGvContainer.setAdapter(mPlaidGridImageViewAdapter);
            mGvContainer.setImagesData(pics);
        }

        return true;
    }

    /**
     * Grid adapter: it loads each cell with a center crop. A tap passes every picture's address,
     * so the preview can page through all of them from the tapped index.
     */
    private PlaidGridImageViewAdapter<PlaidImageInfo> mPlaidGridImageViewAdapter = new PlaidGridImageViewAdapter<PlaidImageInfo>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, PlaidImageInfo imageInfo) {
            GlideApp.with(context)
                    .asDrawable()
                    .load("http://pic.example/uploadfiles/Circle/" + imageInfo.getBigImageUrl())
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView);
        }

        @Override
        protected void onItemImageClick(Context context, PlaidGridImageContainer container, int index, List<PlaidImageInfo> datas) {
            String[] urls = new String[datas.size()];
            for (int i = 0; i < datas.size(); i++) {
                urls[i] = "http://pic.example/uploadfiles/Circle/" + datas.get(i).getBigImageUrl();
            }
            onImgClick(index, urls);

        }
    };

    /**
     * Turns the urls into a list and starts the preview singleton at index, with drag-to-close and
     * a close button.
     */
    private void onImgClick(int index, String... urls) {
        ArrayList<String> imgList = AppCollectionHelper.toArrayList(urls);
        ImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(index)
                .setImageList(imgList)
                .setEnableDragClose(true)
                .setShowCloseButton(true)
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_detail_content_repost_view;
    }


}
