/*
 * Binds second-level reply rows under one first-level reply. The header follows the same rules as
 * EvaluateReplyAdapter: the placeholder depends on snType and sex, and the name and identity tag
 * are masked when the row's sn equals mSn and mIsAnonymous is set. The body depends on whom the
 * row answers: rows answering the parent set through setEvaluateReply show bare content, and other
 * rows get a "回复name：" prefix. convert reads all three fields on every bind, so set them before
 * rows bind.
 */
package bczp.activity.ui.entdetail.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.EvaluateReply;

import cn.cytaria.framework.utils.SpanableHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p> 内容摘要：评论二级回复的list adapter</p>
 */
public class EvaluateReplyReplyAdapter extends BaseQuickAdapter<EvaluateReply, BaseViewHolder> {
    public String mSn;
    /**
     * Parent reply used to decide the body text; while it is null, every row shows only its
     * content with no reply prefix.
     */
    EvaluateReply mEvaluateReply;
    public boolean mIsAnonymous;

    /**
     * 设置个人sn
     *
     * @param mSn
     */
    public void setSn(String mSn) {
        this.mSn = mSn;
    }

    /**
     * 设置一级评论
     *
     * @param mEvaluateReply
     */
    public void setEvaluateReply(EvaluateReply mEvaluateReply) {
        this.mEvaluateReply = mEvaluateReply;
    }

    /**
     * 设置是否匿名，匿名为true
     *
     * @param mIsAnonymous
     */
    public void setAnonymous(boolean mIsAnonymous) {
        this.mIsAnonymous = mIsAnonymous;
    }

    public EvaluateReplyReplyAdapter(List<EvaluateReply> data) {
        super(R.layout.evaluate_detail_reply_reply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateReply item) {
        ImageView imageView = helper.getView(R.id.iv_employee_portrait);
        if (item.getSn().equals(mSn)) {
            if (mIsAnonymous) {
                //设置默认的头像
                GlideApp.with(mContext).load(R.drawable.ic_app_default_male_face).placeholder(R.drawable.ic_app_default_male_face).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
                helper.setText(R.id.tv_employee_name, "匿名用户");
                helper.setVisible(R.id.tv_evaluate_identity, true);
            } else {
                //不是机构默认为男
                int defaultId = R.drawable.ic_app_default_female_face;
                // Same placeholder rule as EvaluateReplyAdapter: a nonzero snType gives the ent
                // logo; otherwise sex 2 gives the female face and any other value the male one.
                if (item.getSnType() != 0) {
                    defaultId = R.drawable.ic_app_default_ent_logo;
                } else if (2 != item.getSex()) {
                    defaultId = R.drawable.ic_app_default_male_face;
                }
                GlideApp.with(mContext).load(item.getAvatar()).placeholder(defaultId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
                helper.setText(R.id.tv_employee_name, item.getName());
                helper.setVisible(R.id.tv_evaluate_identity, true);
            }
        } else {
            //不是机构默认为男
            int defaultId = R.drawable.ic_app_default_female_face;
            if (item.getSnType() != 0) {
                defaultId = R.drawable.ic_app_default_ent_logo;
            } else if (2 != item.getSex()) {
                defaultId = R.drawable.ic_app_default_male_face;
            }
            GlideApp.with(mContext).load(item.getAvatar()).placeholder(defaultId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
            helper.setText(R.id.tv_employee_name, item.getName());
            // INVISIBLE rather than GONE, so the identity tag's space stays reserved.
            helper.setVisible(R.id.tv_evaluate_identity, false);
        }
        // A replySn equal to the parent's sn means a direct answer, shown as plain content.
        // Otherwise the text becomes "回复" + name + "：" + content, and the name is passed to
        // SpanableHelper.setBlueKeyWord as the keyword; e.g. replyName "A" with content "ok" gives
        // "回复A：ok" with "A" as the keyword.
        if (mEvaluateReply != null) {
            // equals is called on getReplySn(), so it must be non-null whenever a parent is set.
            if (!item.getReplySn().equals(mEvaluateReply.getSn())) {
                // When the target is the mSn user and mIsAnonymous is set, "匿名用户" replaces the
                // target's name both in the text and as the keyword.
                if (item.getReplySn().equals(mSn)) {
                    if (mIsAnonymous) {
                        helper.setText(R.id.tv_evaluate_reply, SpanableHelper.setBlueKeyWord(String.format("回复%s：%s", "匿名用户", item.getContent()), "匿名用户"));
                    } else {
                        helper.setText(R.id.tv_evaluate_reply, SpanableHelper.setBlueKeyWord(String.format("回复%s：%s", item.getReplyName(), item.getContent()), item.getReplyName()));
                    }
                } else {
                    helper.setText(R.id.tv_evaluate_reply, SpanableHelper.setBlueKeyWord(String.format("回复%s：%s", item.getReplyName(), item.getContent()), item.getReplyName()));
                }
            } else {
                helper.setText(R.id.tv_evaluate_reply, item.getContent());
            }
        } else {
            helper.setText(R.id.tv_evaluate_reply, item.getContent());
        }
        helper.setText(R.id.tv_replytime, item.getAddDate());
        // Only the row and the portrait register child clicks here; there is no separate reply
        // button as in EvaluateReplyAdapter.
        helper.addOnClickListener(R.id.ll_evaluate_detail_reply_reply_item);
        helper.addOnClickListener(R.id.iv_employee_portrait);
    }
}
