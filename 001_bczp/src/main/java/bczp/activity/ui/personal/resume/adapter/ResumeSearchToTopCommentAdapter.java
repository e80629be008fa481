/*
 * Shows search comments with the user name, a line joining industry, experience and major with
 * "|", the comment text and at most two tags taken from a comma-separated string.
 */
package bczp.activity.ui.personal.resume.adapter;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeSearchTotopComment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeSearchToTopCommentAdapter extends BaseQuickAdapter<ResumeSearchTotopComment, BaseViewHolder> {

    public ResumeSearchToTopCommentAdapter(List<ResumeSearchTotopComment> data) {
        super(R.layout.resume_search_top_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeSearchTotopComment item) {
        helper.setText(R.id.tv_user_name, item.name);
        helper.setText(R.id.tv_info, item.industry+"|"+item.expr+"|"+item.major);
        helper.setText(R.id.tv_comment, item.content);
        // Both tag views are set to gone first because rows are recycled; only indexes 0 and 1 are
        // shown, so "a,b,c" shows a and b. An empty tags string splits into one empty element, so
        // the first tag becomes visible with no text.
        String[] tags = item.tags.split(",");
        helper.setGone(R.id.tv_tag1, false);
        helper.setGone(R.id.tv_tag2, false);
        for (int i = 0; i < tags.length; i++) {
            if (i == 0) {
                helper.setGone(R.id.tv_tag1, true);
                helper.setText(R.id.tv_tag1, tags[i]);
            }
            if (i == 1) {
                helper.setGone(R.id.tv_tag2, true);
                helper.setText(R.id.tv_tag2, tags[i]);
            }
        }
    }
}
