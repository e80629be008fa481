/*
 * Binds each nested reply under one comment: the avatar with a fallback image, the name, an
 * identity badge, the content and the time. The owner supplies the viewer's sn, the parent comment
 * and the anonymous flag. The parent comment decides whether a reply shows a "回复name：" prefix. The
 * row is always registered as a child click, and the avatar only when the list is not anonymous.
 */
package bczp.activity.ui.circle.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.bean.CircleCommentData;

import cn.cytaria.framework.utils.SpanableHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleCommentReplyAdapter extends  BaseQuickAdapter<CircleCommentData, BaseViewHolder> {

    public String mSn;

    public void setSn(String sn) {
        mSn = sn;
    }

    CircleCommentData mCircleComment;

    public void setCircleReply(CircleCommentData circleReply) {
        mCircleComment = circleReply;
    }

    public boolean mIsAnonymous;

    public void setAnonymous(boolean isAnonymous) {
        mIsAnonymous = isAnonymous;
    }

    public CircleCommentReplyAdapter(List<CircleCommentData> data) {
        super(R.layout.evaluate_detail_reply_reply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleCommentData item) {
        //展示图像
        ImageView portraitImg = helper.getView(R.id.iv_employee_portrait);
        //未获取到数据时展示默认图
        int defImg;
        if (item.getSnType() != 0) {
            defImg = R.drawable.ic_app_default_ent_logo;
        } else {
            defImg = (2 == item.getSex() ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face);
        }

        GlideApp.with(mContext).load(item.getUserPhoto()).placeholder(defImg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(portraitImg);

        //人名
        helper.setText(R.id.tv_employee_name, item.getUserName());
        //身份标识
        if (String.valueOf(item.getSn()).equals(mSn)) {
            helper.setVisible(R.id.tv_evaluate_identity, true);
        } else {
            helper.setVisible(R.id.tv_evaluate_identity, false);
        }
        //内容
        if (mCircleComment != null && (item.getReplySn() != mCircleComment.getSn() || mCircleComment.getIsReply()==2)) {
            helper.setText(R.id.tv_evaluate_reply, SpanableHelper.setBlueKeyWord(String.format("回复%s：%s", item.getReplyName(), item.getContent()), item.getReplyName()));
        } else {
            helper.setText(R.id.tv_evaluate_reply, item.getContent());
        }
        //回复时间
        helper.setText(R.id.tv_replytime, item.getTime());
        //点击事件
        helper.addOnClickListener(R.id.ll_evaluate_detail_reply_reply_item);
        // Anonymous lists register no avatar click, so avatar taps never reach the child click
        // listener.
        if (!mIsAnonymous) {
            //点击头像
            helper.addOnClickListener(R.id.iv_employee_portrait);
        }
    }
}
