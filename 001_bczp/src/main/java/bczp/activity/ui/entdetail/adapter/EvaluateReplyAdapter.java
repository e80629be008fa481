/*
 * Binds each first-level reply row. convert picks the avatar, name and identity tag from the item,
 * fills in time and content, registers child clicks, and previews the first nested reply with a
 * total count. A row whose getSn() equals mSn gets the identity tag. When mIsAnonymous is also
 * set, that row gets a fixed default face and the name "匿名用户". Both fields are read at bind time,
 * so set them before rows bind and refresh shown rows after changing them.
 */
package bczp.activity.ui.entdetail.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.EvaluateReply;

import cn.cytaria.framework.utils.AppCollectionHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p> 内容摘要：评论二级回复View的list adapter</p>
 */
public class EvaluateReplyAdapter extends BaseQuickAdapter<EvaluateReply, BaseViewHolder> {
    public boolean mIsAnonymous;
    public String mSn;
    /**
     * 设置个人sn
     *
     * @param mSn
     */
    public void setSn(String mSn) {
        this.mSn = mSn;
    }

    /**
     * 设置是否匿名，匿名为true
     *
     * @param mIsAnonymous
     */
    public void setAnonymous(boolean mIsAnonymous) {
        this.mIsAnonymous = mIsAnonymous;
    }

    public EvaluateReplyAdapter(List<EvaluateReply> data) {
        super(R.layout.evaluate_detail_reply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateReply item) {
        ImageView imageView = helper.getView(R.id.iv_employee_portrait);
        // equals is called on item.getSn(), so that value must be non-null; a null mSn simply
        // matches no row.
        if (item.getSn().equals(mSn)) {
            if (mIsAnonymous) {
                //设置默认的头像
                GlideApp.with(mContext).load(R.drawable.ic_app_default_male_face).placeholder(R.drawable.ic_app_default_male_face).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
                helper.setText(R.id.tv_employee_name, "匿名用户");
                helper.setVisible(R.id.tv_evaluate_identity, true);
            } else {
                //不是机构默认为男
                int defaultId = R.drawable.ic_app_default_female_face;
                // Any nonzero snType picks the ent logo regardless of sex. With snType 0, sex 2
                // picks the female face and every other value picks the male one, e.g. snType 0
                // with sex 1 gives ic_app_default_male_face.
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
            // setVisible switches between VISIBLE and INVISIBLE rather than GONE, so the hidden
            // identity tag still keeps its space in the row.
            helper.setVisible(R.id.tv_evaluate_identity, false);
        }
        helper.setText(R.id.tv_replytime, item.getAddDate());
        helper.setText(R.id.tv_evaluate_reply, item.getContent());
        // These register child clicks, which reach the adapter's item-child click listener; that
        // listener tells the row, the reply button and the portrait apart by view id.
        helper.addOnClickListener(R.id.ll_evaluate_detail_reply_item);
        helper.addOnClickListener(R.id.ll_action_reply);
        helper.addOnClickListener(R.id.iv_employee_portrait);
        // setGone(id, true) shows the wrapper and false removes it from layout. Only the first
        // entry of getRateList() is previewed.
        if (!AppCollectionHelper.isEmpty(item.getRateList())) {
            helper.setGone(R.id.ll_evaluate_reply_reply_wrapper, true);
            // The nested name is masked only when that entry's sn equals mSn and mIsAnonymous is
            // set.
            if (item.getRateList().get(0).getSn().equals(mSn)) {
                if (mIsAnonymous) {
                    helper.setText(R.id.tv_evaluate_reply_reply_username, "匿名用户：");
                } else {
                    helper.setText(R.id.tv_evaluate_reply_reply_username, String.format("%s：", item.getRateList().get(0).getName()));
                }
            } else {
                helper.setText(R.id.tv_evaluate_reply_reply_username, String.format("%s：", item.getRateList().get(0).getName()));
            }
            helper.setText(R.id.tv_evaluate_reply_reply_content, item.getRateList().get(0).getContent());
            // The count comes from getRateCount(), not the list size, e.g. a count of 5 renders
            // "共5条回复>".
            helper.setText(R.id.tv_evaluate_reply_reply_count, String.format("共%s条回复>", String.valueOf(item.getRateCount())));
        } else {
            helper.setGone(R.id.ll_evaluate_reply_reply_wrapper, false);
        }
    }
}
