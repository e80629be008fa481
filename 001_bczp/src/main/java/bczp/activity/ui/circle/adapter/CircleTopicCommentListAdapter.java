/*
 * Binds a topic's detail list, which mixes two row kinds chosen by the item type. Type 5 is a
 * posted message with an avatar header, text, an optional image grid, and a footer with like and
 * comment counts. Type 6 is a horizontal strip of recommended topics parsed from the message's
 * JSON extra content. Taps on avatar, name, like and comment controls are only registered as child
 * clicks, so the hosting screen handles them. removeCircleMsg deletes a message from the list and
 * marks forwarded copies of it as deleted.
 */
package bczp.activity.ui.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleTopicDetailActivity;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.bean.CircleTopicMsg;
import bczp.activity.ui.circle.plaid.PlaidImageInfo;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.PlaidGridImageContainer;
import cn.cytaria.framework.view.PlaidGridImageViewAdapter;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.likeButton.LikeView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CircleTopicCommentListAdapter extends BaseMultiItemQuickAdapter<CircleMsg, BaseViewHolder> {
    public static final int FORWARD_TOPIC_MSG = 5;
    public static final int RECOMMEND_TOPIC_MSG = 6;
    /**
     * One image-grid adapter is shared by every message row. It loads each picture by prefixing a
     * fixed base URL to the image's big-image name, and a tap on an image does nothing.
     */
    private PlaidGridImageViewAdapter<PlaidImageInfo> mPlaidGridImageViewAdapter = new PlaidGridImageViewAdapter<PlaidImageInfo>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, PlaidImageInfo imageInfo) {
            GlideApp.with(context).asDrawable().load("http://pic.example/uploadfiles/Circle/" + imageInfo.getBigImageUrl()).apply(RequestOptions.centerCropTransform()).into(imageView);
        }

        @Override
        protected void onItemImageClick(Context context, PlaidGridImageContainer container, int index, List<PlaidImageInfo> imageInfo) {

        }
    };

    public CircleTopicCommentListAdapter(List<CircleMsg> data) {
        super(data);
        addItemType(FORWARD_TOPIC_MSG, R.layout.circle_topic_detail_comment_item);
        addItemType(RECOMMEND_TOPIC_MSG, R.layout.circle_topic_recommend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleMsg item) {
        // Only the two registered types are bound; a row of any other type gets no binding here.
        switch (helper.getItemViewType()) {
            case FORWARD_TOPIC_MSG:
                convertForwardTopic(helper, item);
                break;
            case RECOMMEND_TOPIC_MSG:
                convertRecommendTopic(helper, item);
                break;
        }
    }

    private void convertRecommendTopic(BaseViewHolder helper, CircleMsg item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_recommend_topic);
        // The recommended topics come from the message's extContent JSON string, and a new
        // horizontal adapter is built for them on every bind.
        ArrayList<CircleTopicMsg.SimilarTopicBean> recommendTopics = GsonConvert.fromJson(item.getExtContent(), new TypeToken<ArrayList<CircleTopicMsg.SimilarTopicBean>>() {
        }.getType());
        CircleTopicRecommentAdapter2 circleTopicRecommentAdapter = new CircleTopicRecommentAdapter2(recommendTopics);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Tapping a recommended topic opens its detail screen with that topic's id.
        circleTopicRecommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleTopicMsg.SimilarTopicBean similarTopicBean = (CircleTopicMsg.SimilarTopicBean) adapter.getData().get(position);
                CircleTopicDetailActivity.show(mContext, similarTopicBean.getId());
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(circleTopicRecommentAdapter);
        recyclerView.setFocusableInTouchMode(false);
        // Nested scrolling is turned off so the horizontal strip does not compete with the outer
        // list's scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.requestFocus();
    }

    private void convertForwardTopic(BaseViewHolder helper, CircleMsg item) {
        helper.addOnClickListener(R.id.circle_forward_topic_msg_item);
        convertCommonHeader(helper, item);


        TextView textView = helper.getView(R.id.tv_topic_content);
        PlaidGridImageContainer container = helper.getView(R.id.ll_circle_images);
        ArrayList<PlaidImageInfo> imageInfos = item.getPics();
        // The image grid is shown only when the message has pictures and is removed from layout
        // otherwise. getPics is expected to return a list rather than null.
        if (!imageInfos.isEmpty()) {
            container.setVisibility(View.VISIBLE);
            container.setAdapter(mPlaidGridImageViewAdapter);
            container.setImagesData(imageInfos);
        } else {
            container.setVisibility(View.GONE);
        }
        textView.setText(item.getMyContent());

        convertCommonFooter(helper, item);
    }

    private void convertCommonHeader(BaseViewHolder helper, CircleMsg item) {
        // Chooses the fallback avatar used both as placeholder and on load error. Any nonzero
        // snType gets the enterprise logo; otherwise sex 2 gets the female face and anything else
        // the male face. For example, snType 0 with sex 1 gives the male face.
        int defaultResId;
        if (item.getSnType() != 0) {
            defaultResId = R.drawable.ic_app_default_ent_logo;
        } else {
            if (item.getSex() == 2) {
                defaultResId = R.drawable.ic_app_default_female_face;
            } else {
                defaultResId = R.drawable.ic_app_default_male_face;
            }
        }
        ImageView imageView = helper.getView(R.id.iv_user_face);
        GlideApp.with(mContext)
                .load(item.getUserPhoto())
                .placeholder(defaultResId)
                .error(defaultResId)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);

        // Both branches show the same name, but only a non-anonymous row registers the face and
        // name as clickable children.
        if (item.getIsAnonymous() == 1) {
            //匿名
            helper.setText(R.id.tv_user_name, item.getUserName());
        } else {
            helper.setText(R.id.tv_user_name, item.getUserName());
            helper.addOnClickListener(R.id.iv_user_face);
            helper.addOnClickListener(R.id.tv_user_name);
        }

    }

    private void convertCommonFooter(BaseViewHolder helper, CircleMsg item) {
        LikeView likeView = helper.getView(R.id.like_button);
        // A liked row shows the like view as liked and colours the count with the primary colour;
        // otherwise it uses grey.
        if (item.getIsLike() == 1) {
            likeView.setLiked(true);
            helper.setTextColor(R.id.tv_circle_like_count, ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            likeView.setLiked(false);
            helper.setTextColor(R.id.tv_circle_like_count, ContextCompat.getColor(mContext, R.color.color_aaaaaa));
        }
        helper.setText(R.id.tv_circle_like_count, String.valueOf(item.getLikeCount()));
        helper.setText(R.id.tv_circle_comment_count, String.valueOf(item.getDiscussCount()));
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.tv_circle_comment_count);
    }

    public void removeCircleMsg(CircleMsg circleMsg) {
        // Walks the whole list with an iterator so matching rows can be removed during the loop. A
        // row with the same id is dropped. A row whose embedded message has a non-empty user name
        // and the same id stays in the list, but its embedded message is flagged with setIsDel(1).
        // The whole list is then refreshed.
        Iterator<CircleMsg> iterator = getData().iterator();
        while (iterator.hasNext()) {
            CircleMsg msg = iterator.next();
            if (msg.getId() == circleMsg.getId()) {
                iterator.remove();
            }
            //如果为转发的话判断原内容
            if (!AppTextHelper.isEmpty(msg.getExtMsg().getUserName())) {
                if (msg.getExtMsg().getId() == circleMsg.getId()) {
                    msg.getExtMsg().setIsDel(1);
                }
            }
        }
        notifyDataSetChanged();
    }
}
