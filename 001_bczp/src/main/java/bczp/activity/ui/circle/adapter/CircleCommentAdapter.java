/*
 * Binds each CircleCommentData to one comment row: a circle-cropped avatar with a fallback image,
 * the author name, an identity badge, the time, the content with an optional reply prefix, and a
 * preview of the first nested reply. Clicks on the reply action, the whole row and the avatar are
 * registered as child clicks for the adapter's listener.
 */
package bczp.activity.ui.circle.adapter;

import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.bean.CircleCommentData;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CircleCommentAdapter extends BaseQuickAdapter<CircleCommentData, BaseViewHolder> {

    public boolean mIsAnonymous;

    public String mSn;
    public int mSnType;

    public void setAnonymous(boolean isAnonymous) {
        mIsAnonymous = isAnonymous;
    }

    /**
     * Must run before the first bind, because convert calls mSn.equals and a null mSn throws a
     * NullPointerException.
     */
    public void setSn(String sn, int snType) {
        mSn = sn;
        mSnType = snType;
    }

    public CircleCommentAdapter() {
        super(R.layout.circle_detail_comment_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleCommentData item) {
        ImageView avatar = helper.getView(R.id.iv_circle_comment_author_avatar);
        int defImg;
        // The placeholder shows while the image loads. Any non-zero sn type gets the enterprise
        // logo; otherwise sex 2 picks the female face and every other value the male face.
        if (item.getSnType() != 0) {
            defImg = R.drawable.ic_app_default_ent_logo;
        } else {
            defImg = (2 == item.getSex() ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face);
        }
        GlideApp.with(mContext).load(item.getUserPhoto()).placeholder(defImg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatar);
        helper.setText(R.id.tv_circle_comment_author_name, item.getUserName());
        // The item's sn is turned into text before comparing, so sn 1001 matches mSn "1001". Both
        // branches set visibility so a recycled row never keeps a stale badge.
        if (mSn.equals(String.valueOf(item.getSn()))) {
            helper.setVisible(R.id.tv_circle_comment_author_identity, true);
        } else {
            helper.setVisible(R.id.tv_circle_comment_author_identity, false);
        }
        helper.setText(R.id.tv_circle_comment_time, item.getTime());
        SpannableString content = new SpannableString(item.getContent());
        // With reply name Ann and content hi, the text becomes "回复 Ann：hi" and "Ann：" is passed to
        // setBlueKeyWord as the keyword.
        if (!AppTextHelper.isEmpty(item.getReplyName())) {
            content = SpanableHelper.setBlueKeyWord("回复 " + item.getReplyName() + "：" + item.getContent(), item.getReplyName() + "：");
        }
        helper.setText(R.id.tv_circle_comment_content, content);
        helper.addOnClickListener(R.id.ll_circle_comment_action_reply);
        helper.addOnClickListener(R.id.ll_circle_comment_item);
        helper.addOnClickListener(R.id.iv_circle_comment_author_avatar);
        // Only the first reply is previewed. With a reply count of 5 the counter reads "共5条回复>".
        // Passing false to setGone hides the wrapper without leaving empty space.
        if (!AppCollectionHelper.isEmpty(item.getReplyInfo())) {
            helper.setGone(R.id.ll_circle_comment_reply_wrapper, true);
            String name = item.getReplyInfo().get(0).getUserName();
            String replyContent = String.format("%s：%s", name, item.getReplyInfo().get(0).getContent());
            TextView replyContentView = helper.getView(R.id.tv_circle_comment_reply);
            replyContentView.setText(SpanableHelper.setBlueKeyWord(replyContent, name + "："));
            helper.setText(R.id.tv_circle_comment_reply_count, String.format("共%s条回复>", String.valueOf(item.getReplyCount())));
        } else {
            helper.setGone(R.id.ll_circle_comment_reply_wrapper, false);
        }
    }
}
