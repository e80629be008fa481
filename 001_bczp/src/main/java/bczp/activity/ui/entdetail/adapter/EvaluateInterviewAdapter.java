/*
 * Binds interview reviews to list rows, with two layouts chosen by the interview result code. For
 * results other than 4, the row shows content, position, a difficulty score and label, tags, the
 * release-state icon, and a coloured result badge for codes 1 to 3. For result 4, the row switches
 * to the "did not attend" block. That block shows a second company field, highlights the stated
 * reason, hides the like and reply views, and uses a grey badge. Like count, comment count and
 * rejection reason are bound in both cases. The row container, like button, name and avatar are
 * registered as child-click targets.
 */
package bczp.activity.ui.entdetail.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.EvaluateInterview;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class EvaluateInterviewAdapter extends BaseQuickAdapter<EvaluateInterview, BaseViewHolder> {


    public EvaluateInterviewAdapter(List<EvaluateInterview> data) {
        super(R.layout.evaluate_interview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateInterview item) {
        ImageView ivEmployeePortrait = helper.getView(R.id.iv_employee_portrait);
        GlideApp.with(mContext).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivEmployeePortrait);
        if (item.isAnonymous()) {
            // Unlike the enterprise adapter, any anonymous review shows the anonymous label, even
            // when a name is present.
            helper.setText(R.id.tv_employee_name, "匿名用户");
        } else {
            helper.setText(R.id.tv_employee_name, item.getName());
        }
        helper.setText(R.id.tv_evaluate_time, item.getAddDate());


        // result 4: the user did not go to the interview
        if (item.getInterviewResult() != 4) {
            helper.setText(R.id.tv_company_name, item.getEntName());
            // The content block and the did-not-attend block are toggled as a pair in each branch.
            // This keeps a recycled row from showing both blocks.
            helper.setGone(R.id.ll_evaluate_interview_content, true);
            helper.setGone(R.id.ll_evaluate_interview_dont_go, false);
            helper.setGone(R.id.ll_action_evaluate_like, true);
            helper.setGone(R.id.ll_action_evaluate_reply, true);

            helper.setText(R.id.tv_evaluate_content, item.getContent());

            helper.setText(R.id.tv_evaluate_job, String.format("已面试：%s", item.getPosition()));

            String diffLevel;
            // Difficulty codes 1 to 5 map to increasingly hard labels. Any other value gives an
            // empty label, while the numeric score line still prints the raw value.
            switch (item.getDifficulty()) {
                case 1: {
                    diffLevel = "容易";
                    break;
                }
                case 2: {
                    diffLevel = "一般";
                    break;
                }
                case 3: {
                    diffLevel = "有难度";
                    break;
                }
                case 4: {
                    diffLevel = "困难";
                    break;
                }
                case 5: {
                    diffLevel = "巨难";
                    break;
                }
                default: {
                    diffLevel = "";
                    break;
                }
            }

            helper.setText(R.id.tv_evaluate_difficulty_value, String.format("%s分", item.getDifficulty()));
            helper.setText(R.id.tv_evaluate_difficulty_cn_value, diffLevel);

            FlowLayout flowLayout = helper.getView(R.id.flow_layout_evaluate_interview);
            if (AppTextHelper.isEmpty(item.getTag())) {
                flowLayout.setVisibility(View.GONE);
            } else {
                flowLayout.setVisibility(View.VISIBLE);
                // Chips are cleared before adding, because the holder may be recycled. The comma
                // split works as in the enterprise adapter.
                flowLayout.removeAllViews();
                String[] tags = item.getTag().split(",");
                for (String tag : tags) {
                    flowLayout.addView(generateTagView(tag, flowLayout));
                }
            }


            // Here the release icon is shown for every attended review, not only the current
            // user's.
            helper.setVisible(R.id.iv_evaluate_state, true);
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


            RoundTextView stateView = helper.getView(R.id.tv_evaluate_state);

            // Codes 1 and 2 share the green stroke, text and fill but use different wording. Code
            // 3 uses orange, with a translucent fill given in eight-digit #AARRGGBB form. Any
            // other code hides the badge.
            switch (item.getInterviewResult()) {
                case 2: {
                    stateView.getDelegate().setStrokeColor(Color.parseColor("#99cc00"));
                    stateView.setTextColor(Color.parseColor("#99cc00"));
                    stateView.getDelegate().setBackgroundColor(Color.parseColor("#F8FEE6"));
                    stateView.setText("感觉不错");
                    stateView.setVisibility(View.VISIBLE);
                    break;
                }
                case 3: {
                    stateView.getDelegate().setStrokeColor(Color.parseColor("#ff9900"));
                    stateView.setTextColor(Color.parseColor("#ff9900"));
                    stateView.getDelegate().setBackgroundColor(Color.parseColor("#0DFF9900"));
                    stateView.setText("感觉没戏");
                    stateView.setVisibility(View.VISIBLE);
                    break;
                }
                case 1: {
                    stateView.getDelegate().setStrokeColor(Color.parseColor("#99cc00"));
                    stateView.getDelegate().setBackgroundColor(Color.parseColor("#F8FEE6"));
                    stateView.setTextColor(Color.parseColor("#99cc00"));
                    stateView.setText("面试成功");
                    stateView.setVisibility(View.VISIBLE);
                    break;
                }
                default: {
                    stateView.setVisibility(View.GONE);
                    break;
                }
            }
        } else {
            // This branch writes the company name to a separate view, tv_company_name2, that
            // belongs to the did-not-attend layout.
            helper.setText(R.id.tv_company_name2, item.getEntName());
            helper.setGone(R.id.ll_evaluate_interview_dont_go, true);
            helper.setGone(R.id.ll_evaluate_interview_content, false);
            helper.setGone(R.id.ll_action_evaluate_like, false);
            helper.setGone(R.id.ll_action_evaluate_reply, false);
            // The full sentence and the content itself are passed to the helper together with a
            // colour. This is so that the reason text inside the sentence can be styled
            // differently.
            helper.setText(R.id.tv_evaluate_interview_dont_go_causes,
                    SpanableHelper.setLightKeyWord(Color.parseColor("#FF9900"),
                            String.format("没去面试原因：%s", item.getContent()),
                            item.getContent()));
            RoundTextView stateView = helper.getView(R.id.tv_evaluate_state);
            // Every badge colour is set explicitly, because the same RoundTextView may have been
            // coloured green or orange by an earlier bind.
            stateView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_aaaaaa));
            stateView.getDelegate().setBackgroundColor(Color.parseColor("#F7F6F6"));
            stateView.setTextColor(ContextCompat.getColor(mContext, R.color.color_aaaaaa));
            stateView.setText("没去面试");
            stateView.setVisibility(View.VISIBLE);
        }

        // The like count and icon are bound even for result 4, where the like view was just
        // hidden.
        TextView likeView = helper.getView(R.id.ll_action_evaluate_like);
        likeView.setText(String.valueOf(item.getLikeNum()));
        if (item.isLiked()) {
            likeView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_evaluate_liked), null, null, null);
        } else {
            likeView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_evaluate_like), null, null, null);
        }

        helper.setText(R.id.ll_action_evaluate_reply, String.valueOf(item.getCommentNum()));
        // The rejection reason is shown whenever it is non-empty, with no check on who wrote the
        // review.
        if (!AppTextHelper.isEmpty(item.getUnPassReason())) {
            helper.setText(R.id.tv_evaluate_unpass_reason,
                    String.format("不通过原因：%s", item.getUnPassReason()));
            helper.setGone(R.id.tv_evaluate_unpass_reason, true);
        } else {
            helper.setGone(R.id.tv_evaluate_unpass_reason, false);
        }

        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.ll_action_evaluate_like);
        helper.addOnClickListener(R.id.tv_employee_name);
        helper.addOnClickListener(R.id.iv_employee_portrait);
    }

    /**
     * Builds a single tag chip without attaching it. The caller adds it to the FlowLayout.
     */
    protected View generateTagView(String tag, FlowLayout parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, parent, false);
        TextView textView = view.findViewById(R.id.tv_app_job_item_flow_item);
        textView.setText(tag);
        return view;
    }
}
