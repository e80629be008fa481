/*
 * Builds a tab bar with drop-down panels. The constructor puts a horizontal tab row and a thin
 * underline above the children declared in XML, and onFinishInflate adds a click-to-close mask to
 * the FrameLayout with id fl_content. setDropDownMenu fills the row with one weighted tab per text
 * and places the popup views, in the same order, in a container above the mask, so tab index i
 * matches popup index i. mCurrentTabPosition holds the open tab; switchMenu opens and switches,
 * closeMenu resets. setDropDownMenu must run after inflation, because it uses fl_content.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.listener.AppOnNetworkClickListener;

import java.util.List;

/**
 * 顶部下拉菜单控件。点击后会弹出下拉菜单，点击周围可以收起菜单。
 */
public class DropDownMenu extends LinearLayout {

    /**
     * -1 means no menu is open; every open and close path reads and writes this index.
     */
    private int mCurrentTabPosition = -1;

    private View mMaskView;

    private int mDividerColor = 0xffcccccc;

    private int mTextSelectedColor = 0xff890c85;

    private int mTextUnselectedColor = 0xff111111;

    private int mMaskColor = 0x88888888;

    private int mMenuTextSize = 14;

    private int mMenuSelectedIcon;

    private int mMenuUnselectedIcon;

    private FrameLayout mContainerView;

    private FrameLayout mPopupMenuViewsContainer;

    private LinearLayout mTabMenuView;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // Each colour falls back to the field's initial value when its attribute is missing. The
        // icon ids stay 0 unless set, and closeMenu and switchMenu pass them to getDrawable, where
        // an id of 0 does not resolve, so both icon attributes are needed before a tab is clicked.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);

        int underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, 0xffeeeeee);

        mDividerColor = a.getColor(R.styleable.DropDownMenu_dddividerColor, mDividerColor);

        mTextSelectedColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, mTextSelectedColor);

        mTextUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, mTextUnselectedColor);

        int menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, 0xffffffff);

        mMaskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, mMaskColor);

        mMenuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, mMenuTextSize);

        mMenuSelectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, mMenuSelectedIcon);

        mMenuUnselectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, mMenuUnselectedIcon);


        a.recycle();

        //顶部tabMenuView
        mTabMenuView = new LinearLayout(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTabMenuView.setOrientation(HORIZONTAL);
        mTabMenuView.setBackgroundColor(menuBackgroundColor);
        mTabMenuView.setLayoutParams(params);
        // The tab row goes at index 0 and the underline at index 1. Children from XML are added
        // after the constructor, so they appear below these two.
        addView(mTabMenuView, 0);

        //底部线
        View underlineView = new View(getContext());
        // 0.6dp goes through dpTpPx: at density 2.0 that is 1.2 + 0.5 = 1.7, giving 1px.
        underlineView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpTpPx(0.6f)));
        underlineView.setBackgroundColor(underlineColor);
        addView(underlineView, 1);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // fl_content must exist among the inflated children and be a FrameLayout, or the cast or
        // the addView below fails.
        mContainerView = (FrameLayout) findViewById(R.id.fl_content);
        mMaskView = new View(getContext());
        mMaskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mMaskView.setBackgroundColor(mMaskColor);
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        mMaskView.setVisibility(GONE);

        // Index 1 places the mask above the content at index 0, since FrameLayout draws later
        // children on top, and setDropDownMenu puts the popups at index 2 above the mask. Adding
        // at index 1 requires fl_content to already hold a child.
        mContainerView.addView(mMaskView, 1);
    }

    /**
     * 初始化DropDownMenu
     *
     * @param tabTexts
     *         顶部表头名称List
     * @param popupViews
     *         点击表头之后，弹出的菜单View集合
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }
        //初始化tab
        closeMenu();
        mTabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }

        // Index 2 holds the popup container from an earlier call, which is replaced. Tabs from an
        // earlier call are removed above.
        if (mContainerView.getChildAt(2) != null) {
            mContainerView.removeViewAt( 2);
        }
        //init popupMenuViews
        mPopupMenuViewsContainer = new FrameLayout(getContext());
        mPopupMenuViewsContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPopupMenuViewsContainer.setVisibility(GONE);
        mContainerView.addView(mPopupMenuViewsContainer, 2);

        // Popups keep list order, so switchMenu can use the tab index directly. Each fills the
        // container, and all start visible until the first tab click hides the others.
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mPopupMenuViewsContainer.addView(popupViews.get(i), i);
        }
    }

    private void addTab(final List<String> tabTexts, final int i) {
        // Each tab gets width 0 and weight 1, so the tabs share the row width equally. The holder
        // is captured so switchMenu can find the tab by view identity rather than by a stored
        // index.
        final DropDownMenuViewHolder dropDownMenuViewHolder = new DropDownMenuViewHolder(getContext());
        dropDownMenuViewHolder.getTvName().setText(tabTexts.get(i));
        dropDownMenuViewHolder.getTvName().setTextColor(mTextUnselectedColor);
        dropDownMenuViewHolder.getRlTab().setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        dropDownMenuViewHolder.getRlTab().setOnClickListener(new AppOnNetworkClickListener() {
            @Override
            public void onNetworkClick(View v) {
                switchMenu(dropDownMenuViewHolder);
            }
        });
        mTabMenuView.addView(dropDownMenuViewHolder.getView());
    }

    /**
     * Renames the open tab only; does nothing while the menu is closed.
     */
    public void setTabText(String text) {
        if (mCurrentTabPosition != -1) {
            TextView tv = mTabMenuView.getChildAt(mCurrentTabPosition).findViewById(R.id.tv_name);
            tv.setText(text);
        }
    }

    /**
     * 设置Tab Item的文字
     *
     * @param position 标签下标
     * @param text     文字
     */
    public void setTabText(int position, String text) {
        // position must be an existing tab index, since getChildAt returns null otherwise.
        TextView tv = mTabMenuView.getChildAt(position).findViewById(R.id.tv_name);
        tv.setText(text);
    }

    /**
     * 设置下拉菜单tab是否可以点击
     *
     * @param canClick true 可以，false 不可以
     */
    public void setTabClickable(boolean canClick) {
        // Applies to the root view of each tab.
        for (int i = 0; i < mTabMenuView.getChildCount(); i++) {
            mTabMenuView.getChildAt(i).setClickable(canClick);
        }
    }

    public void setTabGone(int position){
        // A hidden tab keeps its child index, so tab and popup indices stay aligned. The menu is
        // closed in case the hidden tab was the open one.
        if(position < mTabMenuView.getChildCount()){
            mTabMenuView.getChildAt(position).setVisibility(GONE);
        }
        closeMenu();
    }

    public void setTabVisible(int position){
        if(position < mTabMenuView.getChildCount()){
            mTabMenuView.getChildAt(position).setVisibility(VISIBLE);
        }
        closeMenu();
    }

    /**
     * 关闭menu
     */
    public void closeMenu() {
        // Only the open tab needs restyling, because switchMenu reset the others when it opened.
        // The container hides the popups as a whole; each popup's own visibility is left as it is
        // until the next switchMenu.
        if (mCurrentTabPosition != -1) {
            TextView tv = mTabMenuView.getChildAt(mCurrentTabPosition).findViewById(R.id.tv_name);
            tv.setTextColor(mTextUnselectedColor);
            ImageView iv = mTabMenuView.getChildAt(mCurrentTabPosition).findViewById(R.id.iv_arrow);
            iv.setImageDrawable(getResources().getDrawable(mMenuUnselectedIcon));
            mPopupMenuViewsContainer.setVisibility(View.GONE);
            mPopupMenuViewsContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            mMaskView.setVisibility(View.GONE);
            mMaskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            mCurrentTabPosition = -1;
        }
    }

    /**
     * DropDownMenu是否处于可见状态
     */
    public boolean isShowing() {
        return mCurrentTabPosition != -1;
    }


    /**
     * Walks every tab: the clicked one opens or, if it is already open, closes; every other tab is
     * restyled as unselected and its popup hidden. With tabs 0 to 2 and the menu closed, clicking
     * tab 1 hides popup 0, shows the container, the mask and popup 1, then hides popup 2. Clicking
     * tab 2 next hides popup 1 and shows popup 2 without running the mask animation again.
     */
    private void switchMenu(DropDownMenuViewHolder dropDownMenuViewHolder) {
        for (int i = 0; i < mTabMenuView.getChildCount(); i++) {
            if (dropDownMenuViewHolder.getView() == mTabMenuView.getChildAt(i)) {
                if (mCurrentTabPosition == i) {
                    closeMenu();
                } else {
                    if (mCurrentTabPosition == -1) {
                        mPopupMenuViewsContainer.setVisibility(View.VISIBLE);
                        mMaskView.setVisibility(View.VISIBLE);
                        mMaskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        mPopupMenuViewsContainer.getChildAt(i).setVisibility(View.VISIBLE);
                    } else {
                        mPopupMenuViewsContainer.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    mCurrentTabPosition = i;
                    TextView tv = mTabMenuView.getChildAt(i).findViewById(R.id.tv_name);
                    tv.setTextColor(mTextSelectedColor);
                    ImageView iv = mTabMenuView.getChildAt(i).findViewById(R.id.iv_arrow);
                    iv.setImageDrawable(getResources().getDrawable(mMenuSelectedIcon));
                }
            } else {
                TextView tv = mTabMenuView.getChildAt(i).findViewById(R.id.tv_name);
                tv.setTextColor(mTextUnselectedColor);
                ImageView iv = mTabMenuView.getChildAt(i).findViewById(R.id.iv_arrow);
                iv.setImageDrawable(getResources().getDrawable(mMenuUnselectedIcon));
                mPopupMenuViewsContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    public int dpTpPx(float value) {
        // Adding 0.5 before truncating to int rounds positive values to the nearest pixel.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) + 0.5);
    }
}
