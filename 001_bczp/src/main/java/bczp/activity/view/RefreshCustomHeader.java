/*
 * The header is one grey tip label centred in a LinearLayout of at least 60dp. SmartRefreshLayout
 * calls onStateChanged as the pull goes on, and each new state maps to a tip text.
 * setEnableTwoLevel only changes what the ReleaseToTwoLevel state says. It returns the header so
 * calls can be chained where the header is built.
 */
package bczp.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The home list's pull header inside the two-level header. It tells the user what releasing
 * does; the "second floor" hint shows only while the second floor is enabled.
 */
public class RefreshCustomHeader extends LinearLayout implements RefreshHeader {

    private final TextView mTvTip;
    /**
     * Defaults to true, so the second-floor hint shows until a caller switches it off.
     */
    private boolean mEnableTwoLevel = true;

    public RefreshCustomHeader(Context context) {
        this(context, null);
    }

    public RefreshCustomHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 60dp in pixels; at density 3.0 that is 180px.
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        mTvTip = new TextView(context);
        mTvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvTip.setTextColor(Color.parseColor("#999999"));
        addView(mTvTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public RefreshCustomHeader setEnableTwoLevel(boolean enableTwoLevel) {
        mEnableTwoLevel = enableTwoLevel;
        return this;
    }

    @Override
    public View getView() {
        // The header is its own view; the refresh layout adds this object to its tree.
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                mTvTip.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                mTvTip.setText("释放立即刷新");
                break;
            case ReleaseToTwoLevel:
                // With the second floor off, releasing here only refreshes, so the normal release
                // text is shown.
                mTvTip.setText(mEnableTwoLevel ? "释放进入二楼" : "释放立即刷新");
                break;
            case Refreshing:
                mTvTip.setText("正在刷新...");
                break;
            case RefreshFinish:
                mTvTip.setText("刷新完成");
                break;
            default:
                // Any other state clears the text.
                mTvTip.setText("");
                break;
        }
    }
}
