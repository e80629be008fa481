/*
 * Fills one TextView with a circle message's own text, followed by a clickable blue #topic# tag
 * taken from the quoted message's user name. The constructor keeps the context and view. setData
 * does all the rendering, and each call replaces mCircleInfo.
 */
package bczp.activity.ui.circle.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import bczp.activity.ui.circle.activity.CircleTopicDetailActivity;
import bczp.activity.ui.circle.bean.CircleMsg;

import cn.cytaria.framework.utils.AppTextHelper;

public class CircleDetailTopicViewHolder {

    private TextView mItemView;
    private Context mContext;
    private CircleMsg mCircleInfo;

    public CircleDetailTopicViewHolder(Context context, TextView itemView) {
        this.mContext = context;
        this.mItemView = itemView;
    }


    public void setData(CircleMsg item) {
        this.mCircleInfo = item;
        if (mCircleInfo == null || mCircleInfo.getMyContent() == null || mCircleInfo.getMyContent().equals("")) {
            mItemView.setVisibility(View.GONE);
        } else {
            mItemView.setVisibility(View.VISIBLE);
            mItemView.setText(mCircleInfo.getMyContent());
        }
        if (mCircleInfo != null) {
            if (mCircleInfo.getExtMsg() != null) {
                // The tag is added only when the quoted message's user name passes
                // AppTextHelper.isValidate.
                if (AppTextHelper.isValidate(mCircleInfo.getExtMsg().getUserName())) {
                    SpannableStringBuilder builder;

                    String trim = mCircleInfo.getExtMsg().getUserName();
                    // A name already wrapped in # is used as it is; otherwise it is wrapped, so
                    // "jobs" becomes "#jobs#" while "#jobs#" stays unchanged.
                    if (trim.startsWith("#") && trim.endsWith("#")) {
                        builder = new SpannableStringBuilder(trim);
                    } else {
                        builder = new SpannableStringBuilder("#" + trim + "#");
                    }
                    //设置文字的前景色为蓝色
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5C6BEF")), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The click span opens the topic screen with this message's TurnMsgId, and
                    // updateDrawState turns off the default link underline.
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            CircleTopicDetailActivity.show(mContext, mCircleInfo.getTurnMsgId());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    }, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Prepending the current text shifts both spans right, so they still cover
                    // only the tag. Content "Hello" and tag "#jobs#" give "Hello#jobs#", with the
                    // spans over characters 5 to 11.
                    builder.insert(0, mItemView.getText());
                    mItemView.setText(builder);
                    // Without LinkMovementMethod, the TextView would not deliver taps to the
                    // ClickableSpan.
                    mItemView.setMovementMethod(LinkMovementMethod.getInstance());
                    mItemView.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
                }
            }
        }
    }
}
