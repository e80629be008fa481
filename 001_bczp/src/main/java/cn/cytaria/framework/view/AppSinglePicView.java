/*
 * ImageView that loads an image URL with Glide and resizes its own layout params so the image
 * keeps its aspect ratio inside a maximum box. setViewMaxWidth and setViewMaxHeight set that box
 * before setImageUrl. An unset width limit defaults to the screen width, and an unset height limit
 * makes the box square. If the caller passes the image size, the view is sized before loading;
 * otherwise it is sized from the loaded drawable's intrinsic size.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.cytaria.framework.utils.UIHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 自适应的imageView
 */

public class AppSinglePicView extends AppCompatImageView {
    private Context mContext;
    private int mScreenHeight;
    private int mScreenWidth;
    // desc : 控件设置的最大高
    private int mMaxHeight;
    // desc : 控件设置的最大宽
    private int mMaxWidth;


    public AppSinglePicView(Context context) {
        super(context);
        init(context);
    }

    public AppSinglePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Screen size is read once here and is not updated later.
     */
    private void init(Context context) {
        mContext = context;
        // 获取到屏幕的高度
        mScreenHeight = UIHelper.getScreenHeight(context);
        // 获取到屏幕的宽度
        mScreenWidth = UIHelper.getScreenWidth(context);
    }


    /**
     * desc : 设置当前控件最大的高
     *
     * @param maxViewHeight px
     */
    public void setViewMaxHeight(int maxViewHeight) {
        mMaxHeight = maxViewHeight;
    }

    /**
     * desc : 设置当前控件最大的宽
     *
     * @param maxViewWidth px
     */
    public void setViewMaxWidth(int maxViewWidth) {
        this.mMaxWidth = maxViewWidth;
    }

    public void setImageUrl(String url, int width, int height) {
        // A zero in either dimension means the size is unknown, so the drawable is loaded and
        // measured first. This path sets the drawable itself instead of binding Glide to the view.
        if (width == 0 || height == 0) {
            Glide.with(mContext)
                    .load(url)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            int resourceWidth = resource.getIntrinsicWidth();
                            int resourceHeight = resource.getIntrinsicHeight();
                            setMeasure(resourceWidth, resourceHeight);
                            setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            setMeasure(width, height);
            Glide
                    .with(mContext)
                    .load(url)
                    .into(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 根据imageView宽高进行设置
     *
     * @param measuredWidth  图片的原始宽
     * @param measuredHeight 图片的原始高
     */
    private void setMeasure(int measuredWidth, int measuredHeight) {
        // A zero limit is replaced in the field itself, so the default sticks for later calls.
        if (mMaxWidth == 0) {
            mMaxWidth = mScreenWidth;
        }
        int mWidth = mMaxWidth;

        if (mMaxHeight == 0) {
            // With no height limit the box is square: its height equals the width limit.
            mMaxHeight = mWidth;
        }
        int mHeight = mMaxHeight;
        //此时到底是谁要大
        //是根据measuredWidth计算出来的height大？还是measuredHeight大？
        //判断原因 易出现图片拉伸的情况如：图片实际宽高：100*300  imageView：270*270 得出结果会导致图片拉伸
        float scale = (float) measuredWidth / measuredHeight;
        int newHeight = (int) (mWidth / scale);
        int newWidth = mWidth;
        if (newHeight > mHeight) {
            newHeight = mHeight;
            newWidth = (int) (scale * mHeight);
        }
        //获取到控件的LayoutParams  这些参数是有父控件设定的，这里取出然后设置
        ViewGroup.LayoutParams lp = getLayoutParams();
        // A view not yet given params by a parent has none, so new ones are created.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(newWidth, newHeight);
        }
        //调用控件的setLayoutParams设置进去
        lp.height = newHeight;
        lp.width = newWidth;
        setLayoutParams(lp);
    }

}
