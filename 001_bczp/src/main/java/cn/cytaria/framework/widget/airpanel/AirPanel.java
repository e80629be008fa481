package cn.cytaria.framework.widget.airpanel;

import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * An input panel (emoji, more actions ...) that takes the place of the soft keyboard. The Boss
 * is the layout holding the input area and the panel: it opens and closes the panel, hides the
 * keyboard (through its {@link PanelListener}) when the panel opens, closes the panel when the
 * keyboard opens, and reports both to its {@link OnStateChangedListener}. The panel is the Sub
 * view named by the Boss's airPanelSubLayoutId attribute, or else the first Sub inside the Boss;
 * it is shown at the height of the last keyboard seen.
 */
public interface AirPanel {

    interface PanelListener {
        void requestHideSoftKeyboard();
    }

    interface OnStateChangedListener {
        void onPanelStateChanged(boolean isOpen);

        void onSoftKeyboardStateChanged(boolean isShow);
    }

    interface Boss {
        void setup(PanelListener panelListener);

        void setOnStateChangedListener(OnStateChangedListener listener);

        boolean isOpen();

        void openPanel();

        void closePanel();
    }

    /**
     * The panel view that a Boss shows and hides.
     */
    interface Sub {
        void showPanel(int height);

        void hidePanel();
    }

    /**
     * The shared work of the Boss and Sub layouts.
     */
    class Helper {
        private final ViewGroup mView;
        private final int mSubId;
        private PanelListener mPanelListener;
        private OnStateChangedListener mStateListener;
        private boolean mOpen;
        private boolean mKeyboardShown;
        private int mPanelHeight;
        private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        checkKeyboard();
                    }
                };

        /**
         * @param subIdIndex index of the airPanelSubLayoutId attribute in attrs' styleable
         */
        public Helper(ViewGroup view, AttributeSet attrs, int[] styleable, int subIdIndex) {
            mView = view;
            TypedArray ta = view.getContext().obtainStyledAttributes(attrs, styleable);
            mSubId = ta.getResourceId(subIdIndex, View.NO_ID);
            ta.recycle();
            mPanelHeight = (int) (260 * view.getResources().getDisplayMetrics().density);
        }

        public void onAttachedToWindow() {
            mView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        }

        public void onDetachedFromWindow() {
            mView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }

        private void checkKeyboard() {
            Rect r = new Rect();
            mView.getWindowVisibleDisplayFrame(r);
            int screenHeight = mView.getRootView().getHeight();
            int keyboardHeight = screenHeight - r.bottom;
            boolean shown = keyboardHeight > screenHeight / 5;
            if (shown == mKeyboardShown) {
                return;
            }
            mKeyboardShown = shown;
            if (shown) {
                mPanelHeight = keyboardHeight;
                // The keyboard takes the panel's place.
                if (mOpen) {
                    setOpen(false);
                }
            }
            if (mStateListener != null) {
                mStateListener.onSoftKeyboardStateChanged(shown);
            }
        }

        private Sub findSub() {
            if (mSubId != View.NO_ID) {
                View v = mView.findViewById(mSubId);
                if (v instanceof Sub) {
                    return (Sub) v;
                }
            }
            return findSub(mView);
        }

        private Sub findSub(ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof Sub) {
                    return (Sub) child;
                }
                if (child instanceof ViewGroup) {
                    Sub sub = findSub((ViewGroup) child);
                    if (sub != null) {
                        return sub;
                    }
                }
            }
            return null;
        }

        private void setOpen(boolean open) {
            mOpen = open;
            Sub sub = findSub();
            if (sub != null) {
                if (open) {
                    sub.showPanel(mPanelHeight);
                } else {
                    sub.hidePanel();
                }
            }
            if (mStateListener != null) {
                mStateListener.onPanelStateChanged(open);
            }
        }

        public void setup(PanelListener panelListener) {
            mPanelListener = panelListener;
        }

        public void setOnStateChangedListener(OnStateChangedListener listener) {
            mStateListener = listener;
        }

        public boolean isOpen() {
            return mOpen;
        }

        public void openPanel() {
            if (mPanelListener != null) {
                mPanelListener.requestHideSoftKeyboard();
            }
            if (!mOpen) {
                setOpen(true);
            }
        }

        public void closePanel() {
            if (mOpen) {
                setOpen(false);
            }
        }

        /**
         * What a Sub does: shows itself at the height, or hides.
         */
        public void showAsSub(boolean open, int height) {
            ViewGroup.LayoutParams lp = mView.getLayoutParams();
            if (open && lp != null && lp.height != height) {
                lp.height = height;
                mView.setLayoutParams(lp);
            }
            mView.setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }
}
