/*
 * Binds a mixed list of circle feed entries to RecyclerView rows, with one layout per item type.
 * The base multi-item adapter picks each row's layout from the type registered in the constructor,
 * and convert sends the holder to one bind method per type. The post-style rows (normal,
 * forwarded, forwarded topic and job post) share convertCommonHeader for the author avatar and
 * name and convertCommonFooter for the like, comment and forward controls. Several rows parse the
 * message's JSON ext content into beans on every bind. Most child clicks are registered with
 * addOnClickListener for the adapter's owner to handle; the new-friend strip and the topic link
 * open activities directly.
 */
package bczp.activity.ui.circle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.App;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleTopicDetailActivity;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.bean.CircleMsgExtContent;
import bczp.activity.ui.circle.bean.CircleMsgExtInfo;
import bczp.activity.ui.circle.bean.CircleMsgNewFriendBean;
import bczp.activity.ui.circle.bean.CirclePicData;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.circle.plaid.PlaidImageInfo;
import bczp.activity.ui.circle.view.MsgCircleLinkMovementMethod;
import bczp.activity.ui.home.home.bean.AttractTalentEntItem;
import bczp.activity.ui.home.home.bean.AttractTalentJobItem;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.RichTextHelper;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppLinkMovementMethod;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppSinglePicView;
import cn.cytaria.framework.view.CircleLimitLayout;
import cn.cytaria.framework.view.PlaidGridImageContainer;
import cn.cytaria.framework.view.PlaidGridImageViewAdapter;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.likeButton.LikeView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 职圈消息基础类型：NORMAL_MSG：普通信息，FORWARD_NORAML_MSG：转发的信息
 * NOTIFY_FRIEND：好友加入职圈，RECOMMMEND_CONNECTION_MSG：为你推荐联系人信息
 */

public class CircleMsgListAdapter extends BaseMultiItemQuickAdapter<CircleMsg, BaseViewHolder> {

    /**
     * Item type ids. The constructor maps each one to a layout, and convert switches on the same
     * values, so the two lists must stay in step.
     */
    public static final int NORMAL_MSG = 0;
    public static final int FORWARD_NORAML_MSG = 1;
    public static final int NOTIFY_FRIEND = 2;
    public static final int RECOMMMEND_CONNECTION_MSG = 3;
    public static final int TOPIC_MSG = 4;
    public static final int FORWARD_TOPIC_MSG = 5;
    public static final int ENT_POST_JOB_MSG = 6;

    /**
     * One grid-image adapter shared by every row that shows a multi-picture grid. It only builds
     * the image request: it prefixes each picture's big image path with the fixed circle upload
     * folder URL and center-crops the result into the cell.
     */
    private PlaidGridImageViewAdapter<PlaidImageInfo> mPlaidGridImageViewAdapter = new PlaidGridImageViewAdapter<PlaidImageInfo>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, PlaidImageInfo imageInfo) {
            GlideApp.with(context)
                    .asDrawable()
                    .load("http://pic.circle-images.example/uploadfiles/Circle/" + imageInfo.getBigImageUrl())
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView);
        }

        @Override
        protected void onItemImageClick(Context context, PlaidGridImageContainer imageContainer, int index, List<PlaidImageInfo> photoList) {
        }
    };

    /**
     * Registers one layout per item type. Types 700 and 800 have no named constant and carry the
     * job and company recommendation cards that convert binds with bindAttractTalentJobData and
     * bindAttractTalentEntData.
     */
    public CircleMsgListAdapter(List<CircleMsg> data) {
        super(data);
        addItemType(NORMAL_MSG, R.layout.circle_normal_item);
        addItemType(FORWARD_NORAML_MSG, R.layout.circle_foward_normal_item);
        addItemType(NOTIFY_FRIEND, R.layout.circle_notify_friend_item);
        addItemType(RECOMMMEND_CONNECTION_MSG, R.layout.circle_remommend_msg_item);
        addItemType(TOPIC_MSG, R.layout.circle_topic_item);
        addItemType(FORWARD_TOPIC_MSG, R.layout.circle_forward_topic_msg_item);
        addItemType(ENT_POST_JOB_MSG, R.layout.circle_ent_post_job_msg_item);
        addItemType(700, R.layout.attract_talent_job_item);
        addItemType(800, R.layout.attract_talent_ent_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleMsg item) {
        // Dispatches on the view type of the recycled holder. A type with no case here leaves the
        // row unbound.
        switch (helper.getItemViewType()) {
            case NORMAL_MSG:
                convertNoramlMsg(helper, item);
                break;
            case FORWARD_NORAML_MSG:
                convertForwardNoramlMsg(helper, item);
                break;
            case NOTIFY_FRIEND:
                convertNotifyFriend(helper, item);
                break;
            case RECOMMMEND_CONNECTION_MSG:
                convertRecommendConnectionMsg(helper, item);
                break;
            case TOPIC_MSG:
                convertTopicMsg(helper, item);
                break;
            case FORWARD_TOPIC_MSG:
                convertForwardTopic(helper, item);
                break;
            case ENT_POST_JOB_MSG:
                convertEntPostJobMsg(helper, item);
                break;
            case 700:
                bindAttractTalentJobData(helper, item);
                break;
            case 800:
                bindAttractTalentEntData(helper, item);
                break;
        }
    }

    /**
     * Fills the avatar and name for post-style rows. SnType 0 is a person: sex 2 gets the female
     * face and any other value gets the male face. Any non-zero SnType gets the company logo. The
     * same drawable serves as both placeholder and error image, and the request is started with
     * the application context rather than the row's context.
     */
    private void convertCommonHeader(BaseViewHolder helper, CircleMsg item) {
        int placeHolder = 0;
        if (item.getSnType() == 0) {
            if (item.getSex() == 2) {
                placeHolder = R.drawable.ic_app_default_female_face;
            } else {
                placeHolder = R.drawable.ic_app_default_male_face;
            }
        } else {
            placeHolder = R.drawable.ic_app_default_ent_logo;
        }
        ImageView userFaceIv = helper.getView(R.id.iv_user_face);
        GlideApp.with(App.getContext())
                .load(item.getUserPhoto())
                .placeholder(placeHolder)
                .error(placeHolder)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(userFaceIv);
        // Anonymous posts still show the name, but they register no click for the avatar or the
        // name, so the owner gets no taps from those views. All other posts report both views.
        if (item.getIsAnonymous() == 1) {
            helper.setText(R.id.tv_user_name, item.getUserName());
        } else {
            helper.setText(R.id.tv_user_name, item.getUserName());
            helper.addOnClickListener(R.id.iv_user_face);
            helper.addOnClickListener(R.id.tv_user_name);
        }
    }

    /**
     * The like flag (1 means liked) drives both the heart state and the count color, so the two
     * stay in step when a recycled row is rebound. Counts are shown as plain numbers. The like
     * area, comment count and forward text all report clicks to the owner.
     */
    private void convertCommonFooter(BaseViewHolder helper, CircleMsg item) {
        LikeView likeButton = helper.getView(R.id.like_button);
        if (item.getIsLike() == 1) {
            likeButton.setLiked(true);
            helper.setTextColor(R.id.tv_circle_like_count, ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            likeButton.setLiked(false);
            helper.setTextColor(R.id.tv_circle_like_count, ContextCompat.getColor(mContext, R.color.color_aaaaaa));
        }
        helper.setText(R.id.tv_circle_like_count, String.valueOf(item.getLikeCount()));
        helper.setText(R.id.tv_circle_comment_count, String.valueOf(item.getDiscussCount()));
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.tv_circle_comment_count);
        helper.addOnClickListener(R.id.tv_circle_forward);
    }

    /**
     * 普通动态消息
     *
     * @param helper
     * @param entity
     */
    private void convertNoramlMsg(BaseViewHolder helper, MultiItemEntity entity) {
        // The cast holds because convert passes a CircleMsg here.
        CircleMsg item = (CircleMsg) entity;
        helper.addOnClickListener(R.id.cicle_normal_item);
        convertCommonHeader(helper, item);
        // The identity label appears only when the post is anonymous and its Sn equals the
        // signed-in account's JwSn; every other post hides it. In this holder, setGone(id, true)
        // shows the view and false removes it from layout.
        if (item.getIsAnonymous() == 1 && item.getSn().equals(AppAccountHelper.getAccount().getJwSn())) {
            helper.setGone(R.id.tv_identity, true);
        } else {
            helper.setGone(R.id.tv_identity, false);
        }
        // An unaudited post shows the state label. setVisible(false) hides the label but keeps its
        // space, unlike setGone.
        if (!item.isAudit()) {
            helper.setVisible(R.id.tv_state, true);
        } else {
            helper.setVisible(R.id.tv_state, false);
        }
        // Non-blank tags are concatenated with no separator into one label, so tags a, empty and b
        // show as ab. An empty tag list hides the label.
        if (!AppCollectionHelper.isEmpty(item.getTags())) {
            String tags = "";
            for (String tag : item.getTags()) {
                if (!AppTextHelper.isEmpty(tag)) {
                    tags += tag;
                }
            }
            helper.setGone(R.id.tv_circle_type_label, true);
            helper.setText(R.id.tv_circle_type_label, tags);
        } else {
            helper.setGone(R.id.tv_circle_type_label, false);
        }

        // 正文
        CircleLimitLayout contentTv = helper.getView(R.id.ll_content);
        // The body goes through RichTextHelper.parseAUrl to turn links into spans.
        // AppLinkMovementMethod is set so that taps on those spans reach them; the click on
        // tv_content is reported to the owner separately.
        String completeText = item.getMyContent();
        SpannableStringBuilder spannableCompleteText = new SpannableStringBuilder(completeText);
        final CharSequence charSequence = RichTextHelper.parseAUrl(mContext, spannableCompleteText);
        contentTv.setText(charSequence);
        contentTv.setMovementMethod(AppLinkMovementMethod.getInstance());
        helper.addOnClickListener(R.id.tv_content);


        // 地址
        if (!AppTextHelper.isEmpty(item.getCity())) {
            helper.setGone(R.id.ll_circle_location, true);
            helper.setText(R.id.tv_circle_location, item.getCity());
        } else {
            helper.setGone(R.id.ll_circle_location, false);
        }

        // 图片
        AppSinglePicView appSinglePicView = helper.getView(R.id.ll_circle_single_image);
        PlaidGridImageContainer imageContainer = helper.getView(R.id.ll_circle_images);
        // The row uses one of two picture views. It uses the single-picture view only when there
        // is exactly one picture and the parsed mPicsJson metadata gives that picture a positive
        // height; the view is then sized from the stored width and height. Otherwise every picture
        // goes to the grid. Each branch sets both views, so a recycled row never shows both.
        ArrayList<PlaidImageInfo> pics = item.getPics();
        if (!AppCollectionHelper.isEmpty(pics)) {
            String editPicStr = item.mPicsJson;
            List<CirclePicData> items = new ArrayList<>();
            // mPicsJson is parsed only when it is non-empty. Gson can still return null for a JSON
            // null, which the items != null check below covers.
            if (!AppTextHelper.isEmpty(editPicStr)) {
                Gson gson = new Gson();
                items = gson.fromJson(editPicStr, new TypeToken<List<CirclePicData>>() {
                }.getType());
            }
            if (pics.size() == 1 && items != null && items.size() > 0 && items.get(0).getHeight() > 0) {
                CirclePicData data = items.get(0);
                int imgWidth = data.getWidth();
                int imgHeight = data.getHeight();
                imageContainer.setVisibility(View.GONE);
                appSinglePicView.setVisibility(View.VISIBLE);
                // The width bound is the screen width minus 46dp, and the height bound is half of
                // that. For example, a 1080px screen at density 3 gives 1080 - 138 = 942px wide
                // and 471px high.
                appSinglePicView.setViewMaxWidth(UIHelper.getScreenWidth(mContext) - UIHelper.dpToPx(mContext, 46));
                appSinglePicView.setViewMaxHeight((UIHelper.getScreenWidth(mContext) - UIHelper.dpToPx(mContext, 46)) / 2);
                appSinglePicView.setImageUrl("http://pic.circle-images.example/uploadfiles/Circle/" + pics.get(0).getBigImageUrl(), imgWidth, imgHeight);
            } else {
                appSinglePicView.setVisibility(View.GONE);
                imageContainer.setVisibility(View.VISIBLE);
                imageContainer.setAdapter(mPlaidGridImageViewAdapter);
                imageContainer.setImagesData(pics);
            }
        } else {
            imageContainer.setVisibility(View.GONE);
            appSinglePicView.setVisibility(View.GONE);
        }

        // The footer is bound after the body, from this post's own like and discuss counts.
        convertCommonFooter(helper, item);
    }


    /**
     * 转发的动态消息
     *
     * @param helper
     * @param item
     */
    private void convertForwardNoramlMsg(BaseViewHolder helper, CircleMsg item) {
        // Registers both the forwarding post and the embedded original as click targets. This
        // row's own text is set plainly, with no link parsing.
        helper.addOnClickListener(R.id.circle_foward_normal_item);
        helper.addOnClickListener(R.id.circle_foward_normal_extra_item);
        convertCommonHeader(helper, item);
        helper.setText(R.id.tv_content, item.getMyContent());
        helper.addOnClickListener(R.id.tv_content);

        // 附加消息
        CircleMsg extMsg = item.getExtMsg();
        // An mIsDel of 1 marks the original as deleted: its content block is hidden and the
        // deletion notice is shown. removeCircleMsg sets this flag on forwards of a message it
        // removes. The forwarded author's name and avatar below are bound in both cases, so
        // getExtMsg must return a message for this type.
        if (extMsg.mIsDel == 1) {
            helper.setGone(R.id.circle_foward_normal_extra_item_content, false);
            helper.setGone(R.id.circle_forward_noraml_extra_item_delete_info, true);
        } else {
            helper.setGone(R.id.circle_foward_normal_extra_item_content, true);
            helper.setGone(R.id.circle_forward_noraml_extra_item_delete_info, false);
            // The original's body goes into ll_content with link spans, the same way a normal
            // post's body is bound.
            CircleLimitLayout extcontentTv = helper.getView(R.id.ll_content);
            String extCompleteText = extMsg.getMyContent();
            SpannableStringBuilder extSpannableCompleteText = new SpannableStringBuilder(extCompleteText);
            final CharSequence extCharSequence = RichTextHelper.parseAUrl(mContext, extSpannableCompleteText);
            extcontentTv.setText(extCharSequence);
            extcontentTv.setMovementMethod(AppLinkMovementMethod.getInstance());

            // Uses the same single-picture-or-grid choice as normal posts, but with the original's
            // pictures and picture metadata.
            AppSinglePicView appSinglePicView = helper.getView(R.id.ll_circle_single_image);
            PlaidGridImageContainer imageContainer = helper.getView(R.id.ll_circle_images);
            ArrayList<PlaidImageInfo> pics = extMsg.getPics();
            if (!AppCollectionHelper.isEmpty(pics)) {
                String editPicStr = extMsg.mPicsJson;
                List<CirclePicData> items = new ArrayList<>();
                if (!AppTextHelper.isEmpty(editPicStr)) {
                    Gson gson = new Gson();
                    items = gson.fromJson(editPicStr, new TypeToken<List<CirclePicData>>() {
                    }.getType());
                }
                if (pics.size() == 1 && items != null && items.size() > 0 && items.get(0).getHeight() > 0) {
                    CirclePicData data = items.get(0);
                    int imgWidth = data.getWidth();
                    int imgHeight = data.getHeight();
                    imageContainer.setVisibility(View.GONE);
                    appSinglePicView.setVisibility(View.VISIBLE);
                    appSinglePicView.setViewMaxHeight((UIHelper.getScreenWidth(mContext) - UIHelper.dpToPx(mContext, 46)) / 2);
                    appSinglePicView.setViewMaxWidth(UIHelper.getScreenWidth(mContext) - UIHelper.dpToPx(mContext, 46));
                    appSinglePicView.setImageUrl("http://pic.circle-images.example/uploadfiles/Circle/" + pics.get(0).getBigImageUrl(), imgWidth, imgHeight);
                } else {
                    appSinglePicView.setVisibility(View.GONE);
                    imageContainer.setVisibility(View.VISIBLE);
                    imageContainer.setAdapter(mPlaidGridImageViewAdapter);
                    imageContainer.setImagesData(pics);
                }
            } else {
                imageContainer.setVisibility(View.GONE);
                appSinglePicView.setVisibility(View.GONE);
            }

            // The forwarded text is registered as a click target only in this branch, where the
            // original still exists.
            helper.addOnClickListener(R.id.tv_forward_content);
        }

        ImageView userFaceIv = helper.getView(R.id.iv_forward_user_face);
        helper.setText(R.id.tv_forward_user_name, extMsg.getUserName());
        // The original author's placeholder follows the header's SnType and sex rule, but it uses
        // the ic_woman and ic_man drawables and sets no error image.
        int placeHolder = 0;
        if (extMsg.getSnType() == 0) {
            if (extMsg.getSex() == 2) {
                placeHolder = R.drawable.ic_woman;
            } else {
                placeHolder = R.drawable.ic_man;
            }
        } else {
            placeHolder = R.drawable.ic_app_default_ent_logo;
        }

        GlideApp.with(mContext)
                .load(extMsg.getUserPhoto())
                .placeholder(placeHolder)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(userFaceIv);
        // The footer's counts and like state come from the forwarding post, not the original. The
        // audit label is set after the footer.
        convertCommonFooter(helper, item);
        if (!item.isAudit()) {
            helper.setVisible(R.id.tv_state, true);
        } else {
            helper.setVisible(R.id.tv_state, false);
        }
    }


    /**
     * 新朋友加入职圈
     *
     * @param helper
     * @param item
     */
    private void convertNotifyFriend(BaseViewHolder helper, CircleMsg item) {

        // Ext content holds a JSON array of new-friend entries. An empty result returns before
        // anything is bound, so the row keeps whatever an earlier item left in its views.
        List<CircleMsgNewFriendBean> items = (List<CircleMsgNewFriendBean>) GsonConvert.fromJson(item.getExtContent(), new TypeToken<List<CircleMsgNewFriendBean>>() {
        }.getType());

        if (AppCollectionHelper.isEmpty(items)) {
            return;
        }

        // The parsed list is cached on the message so the row click handler below can read it
        // after binding.
        item.mNewFriendBeans = items;

        StringBuilder stringBuilder = new StringBuilder();
        // Up to five names are joined with commas, and then the full count follows. For example,
        // seven friends show the first five names and then the number 7.
        for (int i = 0; i < items.size() && i < 5; i++) {
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(items.get(i).UserName);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(stringBuilder.toString() + " 等" + items.size() + "个好友加入了职圈,赶紧去打个招呼吧！");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5C6BEF"));
        // Only the names are colored, because the span ends at the joined names' length, before
        // the count text. INCLUSIVE_EXCLUSIVE would extend the color to text inserted at the
        // start.
        builder.setSpan(foregroundColorSpan, 0, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_head, builder);

        // A new horizontal layout manager and adapter are created on each bind, so the strip shows
        // this message's list and not one left by a recycled row.
        RecyclerView notifyfriendRv = helper.getView(R.id.rv_circle_notify_friend);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        notifyfriendRv.setLayoutManager(linearLayoutManager);
        notifyfriendRv.setFocusableInTouchMode(false);
        notifyfriendRv.requestFocus();

        BaseQuickAdapter<CircleMsgNewFriendBean, BaseViewHolder> baseQuickAdapterNewFriend = new BaseQuickAdapter<CircleMsgNewFriendBean, BaseViewHolder>(R.layout.msgcircle_item_notify_avatar, items) {
            @Override
            protected void convert(BaseViewHolder helper, CircleMsgNewFriendBean item) {
                ImageView friendAvatar = helper.getView(R.id.iv_friend_avatar);
                int placeHolder = 0;
                // SnType 0 gets the employee placeholder; any other value gets the company logo.
                if (item.SnType == 0) {
                    placeHolder = R.drawable.ic_app_default_emp_logo;

                } else {
                    placeHolder = R.drawable.ic_app_default_ent_logo;
                }

                GlideApp.with(mContext)
                        .load(item.UserPhoto)
                        .placeholder(placeHolder)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(friendAvatar);
            }
        };

        // Tapping an avatar opens that user's home page, built from only the entry's Sn and
        // SnType.
        baseQuickAdapterNewFriend.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleMsgNewFriendBean newFriendBean = (CircleMsgNewFriendBean) adapter.getData().get(position);
                HomePageInfo info = new HomePageInfo();
                info.setSn(newFriendBean.Sn);
                info.setSnType(newFriendBean.SnType);
                HomePageActivity.show(mContext, info);
            }
        });

        notifyfriendRv.setAdapter(baseQuickAdapterNewFriend);

        // The row's click is set directly on the view, not reported to the owner. Each bind
        // replaces the listener left by an earlier item, and the handler reads the cached
        // mNewFriendBeans of the message bound at that time.
        helper.getView(R.id.circle_notify_friend_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppCollectionHelper.isEmpty(item.mNewFriendBeans)) {
                    List<HomePageInfo> infos = new ArrayList<>(); // 所有新朋友
                    for (CircleMsgNewFriendBean bean : item.mNewFriendBeans) {
                        HomePageInfo info = new HomePageInfo();
                        info.setSnType(bean.SnType);
                        info.setSn(bean.Sn);
                        info.setTimestamp(bean.Timestamp);
                        info.setUserName(bean.UserName);
                        info.setUserPhoto(bean.UserPhoto);
                        infos.add(info);
                    }

                }
            }
        });

    }


    /**
     * 为你推荐联系人
     *
     * @param helper
     * @param item
     */
    private void convertRecommendConnectionMsg(BaseViewHolder helper, CircleMsg item) {
        // The row click is registered before parsing, so it stays in place even when the method
        // returns early for empty data.
        helper.addOnClickListener(R.id.circle_remommend_msg_item);
        String ext = item.getExtContent();
        CircleMsgExtInfo circleMsgExtInfo = GsonConvert.fromJson(ext, CircleMsgExtInfo.class);
        if (AppCollectionHelper.isEmpty(circleMsgExtInfo.getDatas())) {
            return;
        }
        // Only the first entry of the parsed ext content is shown. Its SnType, Sn, name and photo
        // are copied onto the message itself, which changes the list item. Sex is not copied, so
        // the placeholder below uses the message's own sex.
        item.setSnType(circleMsgExtInfo.getDatas().get(0).getSnType());
        item.setSn(circleMsgExtInfo.getDatas().get(0).getSn());
        item.setUserName(circleMsgExtInfo.getDatas().get(0).getUserName());
        item.setUserPhoto(circleMsgExtInfo.getDatas().get(0).getUserPhoto());

        int placeHolder = 0;
        // The placeholder rule is the same as the header's: any non-zero SnType gets the company
        // logo, and for a person sex 2 gets the female face.
        if (item.getSnType() != 0) {
            placeHolder = R.drawable.ic_app_default_ent_logo;
        } else {
            if (item.getSex() == 2) {
                placeHolder = R.drawable.ic_app_default_female_face;

            } else {
                placeHolder = R.drawable.ic_app_default_male_face;
            }

        }

        ImageView userFaceIv = helper.getView(R.id.iv_user_face);
        GlideApp.with(mContext)
                .load(item.getUserPhoto())
                .placeholder(placeHolder)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(userFaceIv);
        helper.setText(R.id.tv_user_name, item.getUserName());
        // The mutual-friend label is hidden at zero. Otherwise it shows the count followed by a
        // fixed suffix, so 3 shows 3 and the suffix.
        if (circleMsgExtInfo.getDatas().get(0).getCommonFriendNum() == 0) {
            helper.setGone(R.id.tv_mutual_friend, false);
        } else {
            helper.setGone(R.id.tv_mutual_friend, true);
            helper.setText(R.id.tv_mutual_friend, String.format("%s个共同好友", circleMsgExtInfo.getDatas().get(0).getCommonFriendNum()));
        }
    }

    /**
     * Topic rows show the message's user name field as the topic text and register the row click;
     * nothing else is bound.
     */
    private void convertTopicMsg(BaseViewHolder helper, CircleMsg item) {
        helper.addOnClickListener(R.id.circle_topic_item);
        helper.setText(R.id.tv_circle_topic_content, item.getUserName());
    }

    /**
     * Builds a forwarded topic row: the header, this post's own pictures, and then one text view
     * that holds the post's text followed by the topic label.
     */
    private void convertForwardTopic(BaseViewHolder helper, final CircleMsg item) {
        helper.addOnClickListener(R.id.circle_forward_topic_msg_item);
        convertCommonHeader(helper, item);
        TextView tvContent = helper.getView(R.id.tv_topic_content);
        AppSinglePicView appSinglePicView = helper.getView(R.id.ll_circle_single_image);
        PlaidGridImageContainer imageContainer = helper.getView(R.id.ll_circle_images);
        ArrayList<PlaidImageInfo> pics = item.getPics();
        if (!AppCollectionHelper.isEmpty(pics)) {
            String editPicStr = item.mPicsJson;
            List<CirclePicData> items = new ArrayList<>();
            if (!AppTextHelper.isEmpty(editPicStr)) {
                Gson gson = new Gson();
                items = gson.fromJson(editPicStr, new TypeToken<List<CirclePicData>>() {
                }.getType());
            }
            if (pics.size() == 1 && items != null && items.size() > 0 && items.get(0).getHeight() > 0) {
                CirclePicData data = items.get(0);
                int imgWidth = data.getWidth();
                int imgHeight = data.getHeight();
                imageContainer.setVisibility(View.GONE);
                appSinglePicView.setVisibility(View.VISIBLE);
                appSinglePicView.setViewMaxHeight((UIHelper.getScreenWidth(mContext) - UIHelper.dpToPx(mContext, 46)) / 2);
                appSinglePicView.setViewMaxWidth(UIHelper.getScreenWidth(mContext) - UIHelper.dpToPx(mContext, 46));
                appSinglePicView.setImageUrl("http://pic.circle-images.example/uploadfiles/Circle/" + pics.get(0).getBigImageUrl(), imgWidth, imgHeight);
            } else {
                appSinglePicView.setVisibility(View.GONE);
                imageContainer.setVisibility(View.VISIBLE);
                imageContainer.setAdapter(mPlaidGridImageViewAdapter);
                imageContainer.setImagesData(pics);
            }
        } else {
            imageContainer.setVisibility(View.GONE);
            appSinglePicView.setVisibility(View.GONE);
        }

        // The topic name comes from the embedded message's user name. It is wrapped in # marks
        // unless it already starts and ends with one, so jobs becomes #jobs# while #jobs# stays
        // unchanged. The whole label is colored and clickable, and a tap opens the topic detail
        // for this post's turn message id.
        CircleMsg extMsg = item.getExtMsg();
        SpannableStringBuilder spannableStringBuilder;
        if (!AppTextHelper.isEmpty(extMsg.getUserName())) {
            String topicContent = extMsg.getUserName();
            if (topicContent.startsWith("#") && topicContent.endsWith("#")) {
                spannableStringBuilder = new SpannableStringBuilder(topicContent);
            } else {
                spannableStringBuilder = new SpannableStringBuilder("#" + topicContent + "#");
            }
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5C6BEF"));
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    CircleTopicDetailActivity.show(mContext, item.getTurnMsgId());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Turns off the underline that a ClickableSpan draws by default, so the topic
                    // looks like colored text only.
                    ds.setUnderlineText(false);
                }
            }, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // When there is no topic name, the fixed deleted-topic label is shown. It is colored
            // but has no ClickableSpan, so tapping it does nothing.
            spannableStringBuilder = new SpannableStringBuilder("#该话题已被删除#");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5C6BEF"));
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Inserting the post's text at index 0 shifts the existing spans right, so the color and
        // click still cover only the topic label. For example, a 10-character post text moves a
        // span that covered 0 to 6 to cover 10 to 16.
        spannableStringBuilder.insert(0, item.getMyContent());
        tvContent.setText(spannableStringBuilder);
        // The movement method lets the ClickableSpan receive taps, and the transparent highlight
        // color hides the background that would otherwise flash on the pressed span.
        tvContent.setMovementMethod(MsgCircleLinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);

        convertCommonFooter(helper, item);
        if (!item.isAudit()) {
            helper.setVisible(R.id.tv_state, true);
        } else {
            helper.setVisible(R.id.tv_state, false);
        }
    }

    /**
     * 企业发布职位动态
     *
     * @param helper
     * @param item
     */
    private void convertEntPostJobMsg(BaseViewHolder helper, CircleMsg item) {
        // The content text is set first and then replaced by the deleted notice when IsDel is 1.
        // In that case the job card is hidden and no ext content is parsed.
        helper.addOnClickListener(R.id.circle_ent_post_job_msg_item);
        convertCommonHeader(helper, item);
        helper.setText(R.id.tv_content, item.getMyContent());
        if (item.getIsDel() == 1) {
            helper.setText(R.id.tv_content, "该招聘职位已被删除");
            helper.setGone(R.id.ll_post_job, false);
        } else {
            helper.setGone(R.id.ll_post_job, true);
            // For a live job, the ext content is parsed for the company name and job text. The
            // avatar is loaded again with the company-logo placeholder, which replaces the
            // header's request on the same view.
            CircleMsgExtContent content = GsonConvert
                    .fromJson(item.getExtContent(), CircleMsgExtContent.class);
            ImageView userFaceIv = helper.getView(R.id.iv_user_face);
            GlideApp.with(mContext)
                    .load(item.getUserPhoto())
                    .placeholder(R.drawable.ic_app_default_ent_logo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(userFaceIv);
            helper.setText(R.id.tv_company_name, content.getEntName());
            helper.setText(R.id.tv_job_name, content.getText());
            // The job card reports clicks only in this branch, where the job still exists.
            helper.addOnClickListener(R.id.ll_post_job);
        }
        convertCommonFooter(helper, item);
    }

    /**
     * Builds the job recommendation card. Every field comes from the JSON ext content, which is
     * parsed into AttractTalentJobItem on each bind.
     */
    private void bindAttractTalentJobData(BaseViewHolder holder, CircleMsg data) {
        holder.addOnClickListener(R.id.ll_intelligent_job_recommend_item);

        String stringData = data.getExtContent();
        AttractTalentJobItem item = GsonConvert.fromJson(stringData, AttractTalentJobItem.class);
        holder.setText(R.id.tv_job_name, item.getTitle());
        holder.setText(R.id.tv_company_name, item.getEntName());
        holder.setText(R.id.tv_salary, item.getSalary());
        //标签
        FlowLayout flowLayout = holder.getView(R.id.flow_layout);
        // The flow layout is cleared first because the holder is recycled; without this, tags from
        // a row bound earlier would remain next to the new ones.
        flowLayout.removeAllViews();
        if (!AppCollectionHelper.isEmpty(item.getJobMedals())) {
            flowLayout.setVisibility(View.VISIBLE);
            List<String> tmpList = item.getJobMedals();
            // More than ten medals collapse to the first four plus an ellipsis tag, and ten or
            // fewer are all shown. For example, 11 medals give 5 tags and 10 medals give 10.
            if (tmpList.size() > 10) {
                for (int j = 0; j < 4; j++) {
                    flowLayout.addView(generateTagView(tmpList.get(j), flowLayout));
                }
                flowLayout.addView(generateTagView("...", flowLayout));
            } else {
                for (String tag : tmpList) {
                    flowLayout.addView(generateTagView(tag, flowLayout));
                }
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_job_learn_limited, item.getLearnLimited());
        // The experience years are passed through %s, so the value appears as its string form
        // whatever its type.
        holder.setText(R.id.tv_exper_years, String.format("%s", item.getExprYears()));
        ImageView ivCompanyLogo = holder.getView(R.id.iv_company_logo);
        // The company logo uses the same drawable as placeholder and error image, with no crop
        // transform.
        GlideApp.with(mContext)
                .load(item.getLogo())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .error(R.drawable.ic_app_default_ent_logo)
                .into(ivCompanyLogo);

        ImageView ivEntEnvironment = holder.getView(R.id.iv_ent_environment);
        // The environment picture block is hidden when there is no picture URL. Otherwise the
        // picture loads with 3dp rounded corners and the list background color as placeholder.
        if (AppTextHelper.isEmpty(item.getAppPicUrl())) {
            holder.setGone(R.id.ll_ent_environment, false);
        } else {
            holder.setGone(R.id.ll_ent_environment, true);
            int cornerRadius = UIHelper.dpToPx(mContext, 3);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius));
            GlideApp.with(mContext)
                    .load(item.getAppPicUrl())
                    .placeholder(R.color.app_list_bg)
                    .apply(options)
                    .into(ivEntEnvironment);
        }
    }

    /**
     * Builds the company recommendation card, parsed from the ext content into
     * AttractTalentEntItem on each bind.
     */
    private void bindAttractTalentEntData(BaseViewHolder holder, CircleMsg data) {
        holder.addOnClickListener(R.id.ll_intelligent_ent_recommend_item);
        String stringData = data.getExtContent();
        AttractTalentEntItem item = GsonConvert.fromJson(stringData, AttractTalentEntItem.class);
        ImageView ivCompanyLogo = holder.getView(R.id.iv_company_logo);
        GlideApp.with(mContext)
                .load(item.getLogo())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .error(R.drawable.ic_app_default_ent_logo)
                .into(ivCompanyLogo);
        holder.setText(R.id.tv_company_name, item.getEntName());
        holder.setText(R.id.tv_company_slogan, item.getSlogan());
        //在招职位
        String jobNumberStr = String.format("在招职位 %s", item.getJobOfferCount());
        holder.setText(R.id.tv_post_job_count, SpanableHelper
                .setLightKeyWord(Color.parseColor("#5C6BEF"), jobNumberStr, item.getJobOfferCount()));
        //简历查看率
        String proportionStr = String.format("简历查看率 %s%%", item.getResViewRate());
        String proportionPrefix = item.getResViewRate() + "%";
        holder.setText(R.id.tv_ent_proportion, SpanableHelper
                .setLightKeyWord(Color.parseColor("#5C6BEF"), proportionStr, proportionPrefix));
        ImageView ivEntEnvironment = holder.getView(R.id.iv_ent_environment);
        // Uses the same environment-picture rule as the job card: the block is hidden when there
        // is no URL, and otherwise the picture gets 3dp rounded corners.
        if (AppTextHelper.isEmpty(item.getAppPicUrl())) {
            holder.setGone(R.id.ll_ent_environment, false);
        } else {
            holder.setGone(R.id.ll_ent_environment, true);
            int cornerRadius = UIHelper.dpToPx(mContext, 3);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius));
            GlideApp.with(mContext)
                    .load(item.getAppPicUrl())
                    .placeholder(R.color.app_list_bg)
                    .apply(options)
                    .into(ivEntEnvironment);
        }
    }

    /**
     * Inflates one tag chip against the FlowLayout with attachToRoot set to false. The chip gets
     * the parent's layout params, but the caller adds it.
     */
    protected View generateTagView(String tag, FlowLayout parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View tipView = layoutInflater.inflate(R.layout.app_job_item_flow_item, parent, false);
        TextView flowTextView = (TextView) tipView.findViewById(R.id.tv_app_job_item_flow_item);
        flowTextView.setText(tag);
        return tipView;
    }

    /**
     * Removes the given message from the backing list by id. For every entry whose embedded
     * message has a non-empty user name and the same id, it sets that embedded message's IsDel to
     * 1, so the forwarded copy renders the deletion notice. Every entry must have a non-null ext
     * message.
     */
    public void removeCircleMsg(CircleMsg msg) {
        // 删除所有与我有关的数据
        Iterator<CircleMsg> iterator = mData.iterator();
        // Removal goes through the iterator, which allows deleting from mData during the loop.
        // Removing from the list directly here would, for the usual list types, throw
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            CircleMsg next = iterator.next();
            if (next.getId() == msg.getId()) {
                iterator.remove(); // 删除当前自己这条
            }
            // The forward check also runs on the entry just removed, which does not change the
            // list.
            if (!AppTextHelper.isEmpty(next.getExtMsg().getUserName()) && next.getExtMsg().getId() == msg.getId()) {
                next.getExtMsg().setIsDel(1); // 转发的动态删除，改为"原动态已被删除"
            }
        }
        // Rebinds every row, since both a removal and flags inside other entries may have changed.
        notifyDataSetChanged();
    }
}
