/*
 * A settings row inflated from carceer_guide_setting_item into this FrameLayout. It holds a title,
 * a subtitle, an optional extra subtitle text, optional left and right images, an arrow and two
 * divider lines. Its XML attributes pick the texts and images and decide which lines show. The
 * setters and getters later change or expose the same child views. The only constructor takes an
 * AttributeSet, and init runs inside it, because every field is looked up in the inflated layout.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytaria.framework.R;

/**
 * 自定义控件
 */
@Deprecated
public class CarceerGuideSettingView extends FrameLayout {

    private TextView mTitle;
    private TextView mSubTitle;
    private ImageView mSubLeftPic;
    private ImageView mSubRightPic;
    private ImageView mArrowPic;
    private View mLine;
    private View mLine2;
    private TextView mSubTitleText;

    public CarceerGuideSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    /**
     * 初始化视图
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the item layout as a child, so the
        // findViewById calls below search it.
        inflate(context, R.layout.carceer_guide_setting_item, this);
        mTitle = (TextView) this.findViewById(R.id.title);
        mSubTitle = (TextView) this.findViewById(R.id.subtitle);
        mSubTitleText = (TextView) this.findViewById(R.id.subtitle_text);
        mSubLeftPic = (ImageView) this.findViewById(R.id.sub_left_pic);
        mSubRightPic = (ImageView) this.findViewById(R.id.sub_right_pic);
        mArrowPic = (ImageView) this.findViewById(R.id.arrow);
        mLine = this.findViewById(R.id.line);
        mLine2 = this.findViewById(R.id.line2);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CarceerGuideSettingView);

        // init data
        String title = arr.getString(R.styleable.CarceerGuideSettingView_cgs_title);
        // A missing title attribute clears the text rather than keeping whatever text the layout
        // supplies.
        if (title == null) {
            mTitle.setText("");
        } else {
            mTitle.setText(title);
        }

        String subtitle = arr.getString(R.styleable.CarceerGuideSettingView_cgs_subTitle);
        if (subtitle == null) {
            mSubTitle.setText("");
        } else {
            mSubTitle.setText(subtitle);
        }
        String subtitleText = arr.getString(R.styleable.CarceerGuideSettingView_cgs_subTitle_text);
        // Unlike the title and subtitle, a missing subtitle text hides its view entirely.
        if (subtitleText == null) {
            mSubTitleText.setVisibility(GONE);
        } else {
            mSubTitleText.setText(subtitleText);
            mSubTitleText.setVisibility(VISIBLE);
        }

        // -1 is the default when the attribute is absent, and it hides the image. The public
        // setters treat -1 the same way.
        int subLeftPic = arr.getResourceId(R.styleable.CarceerGuideSettingView_cgs_sub_left_pic, -1);
        if (subLeftPic == -1) {
            mSubLeftPic.setVisibility(GONE);
        } else {
            mSubLeftPic.setImageResource(subLeftPic);
            mSubLeftPic.setVisibility(VISIBLE);
        }

        int subRightPic = arr.getResourceId(R.styleable.CarceerGuideSettingView_cgs_sub_right_pic, -1);
        if (subRightPic == -1) {
            mSubRightPic.setVisibility(GONE);
        } else {
            mSubRightPic.setImageResource(subRightPic);
            mSubRightPic.setVisibility(VISIBLE);
        }

        // Both divider lines are hidden unless their flag is set to true.
        boolean line = arr.getBoolean(R.styleable.CarceerGuideSettingView_cgs_line, false);
        if (line) {
            mLine.setVisibility(VISIBLE);
        } else {
            mLine.setVisibility(GONE);
        }
        boolean line2 = arr.getBoolean(R.styleable.CarceerGuideSettingView_cgs_bottom_line, false);
        if (line2) {
            mLine2.setVisibility(VISIBLE);
        } else {
            mLine2.setVisibility(GONE);
        }

        // The TypedArray is released only after every attribute has been read.
        arr.recycle();
    }

    /**
     * 设置子标题
     *
     * @param subtitle
     */
    public void setSubTitle(String subtitle) {
        // Null leaves the current text as it is. Any other value sets the text and also makes the
        // subtitle visible again if it was hidden.
        if (subtitle == null) {
            return;
        }
        mSubTitle.setVisibility(VISIBLE);
        mSubTitle.setText(subtitle);
    }

    /**
     * 得到子标题
     */
    public TextView getSubTitle() {
        return mSubTitle;
    }

    /**
     * 设置标题
     *
     * @param subtitle
     */
    public void setTitle(String subtitle) {
        // Despite the parameter name, this sets the main title; null is ignored.
        if (subtitle == null) {
            return;
        }
        mTitle.setText(subtitle);
    }

    /**
     * 设置左边图片
     *
     * @param pic
     */
    public void setSubLeftPic(int pic) {
        if (pic == -1) {
            mSubLeftPic.setVisibility(GONE);
        } else {
            mSubLeftPic.setImageResource(pic);
            mSubLeftPic.setVisibility(VISIBLE);
        }

    }

    /**
     * 设置右边图片
     *
     * @param pic
     */
    public void setSubRightPic(int pic) {
        if (pic == -1) {
            mSubRightPic.setVisibility(GONE);
        } else {
            mSubRightPic.setImageResource(pic);
            mSubRightPic.setVisibility(VISIBLE);
        }

    }

    public ImageView getSubLeftPic() {
        return mSubLeftPic;
    }

    public ImageView getSubRightPic() {
        // Fetching the right image also makes it visible, even if -1 was set earlier.
        mSubRightPic.setVisibility(VISIBLE);
        return mSubRightPic;
    }

    public ImageView getArrowPic() {
        return mArrowPic;
    }

}
