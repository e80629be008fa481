/*
 * Passes every AirPanel.Boss and AirPanel.Sub call to one AirPanel.Helper built over this layout,
 * so the same class can fill either role. As a Boss it opens and closes the panel and follows the
 * keyboard. As a Sub, showPanel and hidePanel set this layout's height and visibility.
 */
package cn.cytaria.framework.widget.airpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.cytaria.framework.R;

/**
 * LinearLayout that works as an {@link AirPanel}: as the Boss holding the input area and the panel,
 * or as the panel (Sub) itself.
 */
public class AirPanelLinearLayout extends LinearLayout implements AirPanel.Boss, AirPanel.Sub {
    private final AirPanel.Helper mHelper;

    public AirPanelLinearLayout(Context context) {
        this(context, null);
    }

    public AirPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Helper reads airPanelSubLayoutId from this class's own styleable to learn which
        // descendant is the panel.
        mHelper = new AirPanel.Helper(this, attrs, R.styleable.AirPanelLinearLayout,
                R.styleable.AirPanelLinearLayout_airPanelSubLayoutId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The Helper watches the keyboard through a global layout listener that exists only while
        // attached: added here, removed in onDetachedFromWindow before the super call.
        mHelper.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHelper.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }

    @Override
    public void setup(AirPanel.PanelListener panelListener) {
        mHelper.setup(panelListener);
    }

    @Override
    public void setOnStateChangedListener(AirPanel.OnStateChangedListener listener) {
        mHelper.setOnStateChangedListener(listener);
    }

    @Override
    public boolean isOpen() {
        return mHelper.isOpen();
    }

    @Override
    public void openPanel() {
        mHelper.openPanel();
    }

    @Override
    public void closePanel() {
        mHelper.closePanel();
    }

    @Override
    public void showPanel(int height) {
        mHelper.showAsSub(true, height);
    }

    @Override
    public void hidePanel() {
        // The height is ignored when hiding; the layout only becomes GONE.
        mHelper.showAsSub(false, 0);
    }
}
