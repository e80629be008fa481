/*
 * Binds each interview review into a list row: reviewer name and circular avatar, review date,
 * text, interviewed position, a difficulty score with its word label, a result badge,
 * comma-separated tags, and like and comment counts. BaseQuickAdapter calls convert for every row
 * it binds. Rows are recycled, so most branches write both states of each view they touch: visible
 * or gone, liked or unliked icon, badge colours. The current account's resume flag is read through
 * AppAccountHelper on every bind and decides whether the real content or a blurred placeholder
 * shows. The click ids registered here reach whoever listens for item-child clicks on this
 * adapter.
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
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.utils.AppTextHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class EntDetailEvaluateInterviewAdapter extends BaseQuickAdapter<EvaluateInterview, BaseViewHolder> {

    /**
     * The row layout is fixed and the given list becomes the adapter's backing data.
     */
    public EntDetailEvaluateInterviewAdapter(List<EvaluateInterview> data) {
        super(R.layout.entdetail_evaluate_interview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateInterview item) {

        // Both branches crop the avatar to a circle. An anonymous review gets a fixed name label
        // and always the male default face, whatever its sex value.
        ImageView ivEmployeePortrait = helper.getView(R.id.iv_employee_portrait);

        if (item.isAnonymous()) {
            helper.setText(R.id.tv_employee_name, "匿名用户");
            GlideApp.with(mContext)
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_app_default_male_face)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivEmployeePortrait);
        } else {
            helper.setText(R.id.tv_employee_name, item.getName());
            // A sex code of 2 picks the female default face; any other value, such as 0 or an
            // unknown code, falls back to the male one.
            int placeHolderRes = item.getSex() == 2 ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face;
            GlideApp.with(mContext)
                    .load(item.getAvatar())
                    .placeholder(placeHolderRes)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivEmployeePortrait);
        }

        helper.setText(R.id.tv_evaluate_time, item.getAddDate());
        helper.setText(R.id.tv_evaluate_content, item.getContent());
        helper.setText(R.id.tv_evaluate_job, String.format("已面试：%s", item.getPosition()));
        // Difficulty codes 1 to 5 map to word labels. Any other code leaves the label empty while
        // the number is still shown, so a code of 0 renders "0分" beside a blank label.
        String difficult = "";
        switch (item.getDifficulty()) {
            case 1:
                difficult = "容易";
                break;
            case 2:
                difficult = "一般";
                break;
            case 3:
                difficult = "有难度";
                break;
            case 4:
                difficult = "困难";
                break;
            case 5:
                difficult = "巨难";
                break;
            default:
                break;
        }
        // The int is passed through %s, so a difficulty of 3 renders as "3分".
        helper.setText(R.id.tv_evaluate_difficulty_value, String.format("%s分", item.getDifficulty()));
        helper.setText(R.id.tv_evaluate_difficulty_cn_value, difficult);

        RoundTextView roundTextView = helper.getView(R.id.tv_evaluate_state);
        // Results 1 and 2 share one stroke, text and background colour set and differ only in
        // text; 3 uses a second set. Each case sets every colour again because the delegate
        // belongs to a recycled view. Any other result hides the badge, so an old badge never
        // lingers.
        switch (item.getInterviewResult()) {
            case 1:
                roundTextView.getDelegate().setStrokeColor(Color.parseColor("#99cc00"));
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#F8FEE6"));//设置shape 背景色
                roundTextView.setTextColor(Color.parseColor("#99cc00"));
                roundTextView.setText("面试成功");
                roundTextView.setVisibility(View.VISIBLE);
                break;
            case 2:
                roundTextView.getDelegate().setStrokeColor(Color.parseColor("#99cc00"));
                roundTextView.setTextColor(Color.parseColor("#99cc00"));
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#F8FEE6"));
                roundTextView.setText("感觉不错");
                roundTextView.setVisibility(View.VISIBLE);
                break;
            case 3:
                roundTextView.getDelegate().setStrokeColor(Color.parseColor("#ff9900"));
                roundTextView.setTextColor(Color.parseColor("#ff9900"));
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#0DFF9900"));
                roundTextView.setText("感觉没戏");
                roundTextView.setVisibility(View.VISIBLE);
                break;
            default:
                roundTextView.setVisibility(View.GONE);
                break;

        }

        FlowLayout tagLayout = (FlowLayout) helper.getView(R.id.flow_layout_evaluate_interview);

        // An empty tag string hides the layout. Otherwise old chips are removed first so a
        // recycled row does not pile up tags; "a,b,c" yields three chips. String.split drops
        // trailing empties, so "a,b," gives two, while "a,,b" gives an empty middle chip.
        if (AppTextHelper.isEmpty(item.getTag())) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.removeAllViews();
            String[] arr = item.getTag().split(",");
            for (int i = 0; i < arr.length; i++) {
                tagLayout.addView(generateTagView(arr[i], tagLayout));
            }

        }

        // The count and the left icon are set on every bind, so the liked state of a recycled row
        // is always overwritten.
        TextView tvLike = helper.getView(R.id.ll_action_evaluate_like);
        tvLike.setText(String.valueOf(item.getLikeNum()));

        if (item.isLiked()) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_evaluate_liked), null, null, null);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_evaluate_like), null, null, null);
        }

        // Without a complete resume, the content is hidden, the blurred background shows, and the
        // like button gets no click registration. Otherwise the content shows and likes become
        // clickable.
        if (!AppAccountHelper.getAccount().isHavePerfectResume()) {
            helper.setGone(R.id.ll_evaluate_interview_content, false);
            helper.setGone(R.id.ll_evaluate_enterprise_blur_content, true);
            helper.setBackgroundRes(R.id.ll_evaluate_enterprise_blur_content, R.drawable.ic_entdetail_evaluate_interview_resume_no_perfect_blur);
        } else {
            helper.setGone(R.id.ll_evaluate_interview_content, true);
            helper.setGone(R.id.ll_evaluate_enterprise_blur_content, false);
            helper.addOnClickListener(R.id.ll_action_evaluate_like);
        }

        helper.setText(R.id.ll_action_evaluate_reply, String.valueOf(item.getCommentNum()));

        // Taps on the whole row, the avatar and the name are registered in both resume states.
        helper.addOnClickListener(R.id.ll_item);

        helper.addOnClickListener(R.id.iv_employee_portrait);
        helper.addOnClickListener(R.id.tv_employee_name);
    }

    /**
     * The parent is passed only for layout params; attachToRoot is false because the caller adds
     * the view itself.
     */
    protected View generateTagView(String label, FlowLayout parent) {
        View tagView = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, parent, false);
        ((TextView) tagView.findViewById(R.id.tv_app_job_item_flow_item)).setText(label);
        return tagView;
    }
}
