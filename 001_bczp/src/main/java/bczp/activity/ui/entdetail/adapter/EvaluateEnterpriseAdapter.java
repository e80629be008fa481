/*
 * Binds enterprise reviews to list rows: author avatar and name, company, date, content, score
 * with a text rating, tag chips, and like/comment counts. When the review's sn matches the
 * logged-in account's, the row also shows the audit-state icon and any rejection reason. The row
 * container, like button, name and avatar are registered as child-click targets, so the adapter's
 * child-click listener handles those taps.
 */
package bczp.activity.ui.entdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.EvaluateEnterprise;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.utils.AppTextHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class EvaluateEnterpriseAdapter extends BaseQuickAdapter<EvaluateEnterprise, BaseViewHolder> {

    public EvaluateEnterpriseAdapter(List<EvaluateEnterprise> data) {
        super(R.layout.evaluate_enterprise_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateEnterprise item) {
        ImageView ivEmployeePortrait = helper.getView(R.id.iv_employee_portrait);
        // The avatar is cropped to a circle.
        GlideApp.with(mContext).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivEmployeePortrait);
        // Anonymous reviews with no name show a fixed anonymous label and no identity badge.
        // Anonymous reviews that carry a name show that name plus the badge. Non-anonymous reviews
        // show the name without the badge.
        if (item.isAnonymous()) {
            if (AppTextHelper.isEmpty(item.getName())) {
                helper.setText(R.id.tv_employee_name, "匿名用户");
                helper.setVisible(R.id.tv_evaluate_identity,false);
            }else{
                helper.setText(R.id.tv_employee_name,item.getName());
                helper.setVisible(R.id.tv_evaluate_identity,true);
            }
        } else {
            helper.setText(R.id.tv_employee_name,item.getName());
            helper.setVisible(R.id.tv_evaluate_identity,false);
        }
        helper.setText(R.id.tv_company_name,item.getEntName());
        helper.setText(R.id.tv_evaluate_time,item.getAddDate());
        helper.setText(R.id.tv_evaluate_content,item.getContent());
        // The score is formatted with %s, so it prints the value's own string form followed by the
        // score unit.
        helper.setText(R.id.tv_evaluate_satisfaction_value, String.format("%s分 ", item.getOverall()));
        FlowLayout mEvaluateTags = helper.getView(R.id.flow_layout);
        if (AppTextHelper.isEmpty(item.getTag())) {
            mEvaluateTags.setVisibility(View.GONE);
        } else {
            mEvaluateTags.setVisibility(View.VISIBLE);
            // Old chips are cleared first because the FlowLayout belongs to a recycled holder.
            // Without this, tags from earlier items would pile up.
            mEvaluateTags.removeAllViews();
            // Tags arrive as one comma-separated string. For example, "a,b" gives two chips, and a
            // trailing comma adds no empty chip because split drops trailing empty strings.
            String[] tags = item.getTag().split(",");
            for (String tag : tags) {
                mEvaluateTags.addView(generateTagView(tag, mEvaluateTags));
            }
        }

        // The checks run as successive upper bounds. A score of 3 gives the third label, 0 or
        // below gives the first, and anything above 5 gives an empty string.
        helper.setText(R.id.tv_evaluate_satisfaction_cn_value,
                item.getOverall() <= 1 ? "很差" :
                        item.getOverall() <= 2 ? "不满意" :
                                item.getOverall() <= 3 ? "一般" :
                                        item.getOverall() <= 4 ? "满意" :
                                                item.getOverall() <= 5 ? "很满意" :
                                                        "");

        // Only the current user's own review shows audit status. This needs both the review's sn
        // and the account to be non-null.
        if (item.getSn().equals(AppAccountHelper.getAccount().getJwSn())) {
            helper.setVisible(R.id.iv_evaluate_state, true);
            // Release codes: 0 uses the unaudited icon, 2 uses the rejected icon, and 1 or any
            // other value uses the passed icon.
            switch (item.getRelease()) {
                case 0:
                    helper.setImageResource(R.id.iv_evaluate_state, R.drawable.ic_evaluate_unaudited);
                    break;
                case 1:
                    helper.setImageResource(R.id.iv_evaluate_state, R.drawable.ic_evaluate_pass);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_evaluate_state, R.drawable.ic_evaluate_unpass);
                    break;
                default:
                    helper.setImageResource(R.id.iv_evaluate_state, R.drawable.ic_evaluate_pass);
                    break;
            }
            if (!AppTextHelper.isEmpty(item.getUnPassReason())) {
                helper.setText(R.id.tv_evaluate_unpass_reason,
                        String.format("不通过原因：%s", item.getUnPassReason()));
                helper.setGone(R.id.tv_evaluate_unpass_reason, true);
            }else{
                helper.setGone(R.id.tv_evaluate_unpass_reason, false);
            }
        } else {
            // Other users' reviews hide both the icon and the rejection reason, so recycled rows
            // never show stale status.
            helper.setVisible(R.id.iv_evaluate_state, false);
            helper.setGone(R.id.tv_evaluate_unpass_reason, false);
        }

        TextView likeView = helper.getView(R.id.ll_action_evaluate_like);
        if (item.isLiked()) {
            // The like icon is placed as the left compound drawable of the like TextView, and its
            // text holds the like count.
            likeView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_evaluate_liked), null, null, null);
        } else {
            likeView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_evaluate_like), null, null, null);
        }
        likeView.setText(String.valueOf(item.getLikeNum()));

        helper.setText(R.id.ll_action_evaluate_reply,String.valueOf(item.getCommentNum()));

        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.ll_action_evaluate_like);
        helper.addOnClickListener(R.id.tv_employee_name);
        helper.addOnClickListener(R.id.iv_employee_portrait);
    }

    /**
     * The tag view is inflated with attachToRoot false so that the caller can add it to the
     * FlowLayout itself.
     */
    protected View generateTagView(String tag, FlowLayout parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, parent, false);
        TextView textView = view.findViewById(R.id.tv_app_job_item_flow_item);
        textView.setText(tag);
        return view;
    }
}
