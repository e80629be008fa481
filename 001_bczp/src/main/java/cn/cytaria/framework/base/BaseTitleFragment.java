/*
 * Fragment base that builds its page from two ViewStubs in one shared layout: a title bar and a
 * content area. Both are inflated in onBindViewBefore from layout ids the subclass chooses. The
 * title bar's back arrow asks onTurnBack and finishes the host activity only when it returns
 * CLOSE. The title text is copied from the activity title.
 */
package cn.cytaria.framework.base;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytaria.framework.R;

public abstract class BaseTitleFragment extends BaseFragment
        implements AppTurnBackHelper.OnTurnBackListener {
    protected View mContentRootView;

    protected RelativeLayout mRvActivityTitle;
    protected ImageView mIvLeftBack;
    protected TextView mTitle, mRightTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.app_base_title_content_fragment;
    }

    /**
     * 在Fragment视图绑定前，初始化Fragment
     */
    @Override
    protected void onBindViewBefore(View root) {
        super.onBindViewBefore(root);
        ViewStub vs_title = (ViewStub) root.findViewById(R.id.lay_title);
        // A title id of 0 leaves the stub uninflated, so initTitleBar is not called and the title
        // fields stay null.
        if (getTitleId() != 0) {
            vs_title.setLayoutResource(getTitleId());
            View view_title = vs_title.inflate();
            initTitleBar(view_title);
        }

        ViewStub vs_content = (ViewStub) root.findViewById(R.id.lay_content);
        // A content id of 0 leaves mContentRootView null.
        if (getContentLayoutId() != 0) {
            vs_content.setLayoutResource(getContentLayoutId());
            // 将具体内容xml布局填充到该vs中
            mContentRootView = vs_content.inflate();
        }
    }

    /**
     * 初始化标题栏
     */
    protected void initTitleBar(View titleBarView) {
        mRvActivityTitle = titleBarView.findViewById(R.id.rv_activity_title);
        mIvLeftBack = (ImageView) titleBarView.findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A subclass can override onTurnBack to return a value other than CLOSE and handle
                // the back press itself.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });
        mTitle = (TextView) titleBarView.findViewById(R.id.tv_activity_title);
        // The activity title is read once, when the bar is inflated, so later changes to it are
        // not shown.
        mTitle.setText(getActivity().getTitle());
        mRightTitle = (TextView) titleBarView.findViewById(R.id.tv_right_title);
    }

    /**
     * 子Fragment重写，设置布局
     */
    protected abstract int getContentLayoutId();

    /**
     * 获取TitleBar布局
     */
    protected int getTitleId() {
        // titleThemeDark returning true selects the white title layout; otherwise the default bar
        // is used.
        if(titleThemeDark()) return R.layout.app_base_title_white;
        return R.layout.app_base_title;
    }

    /**
     * 标题主题风格，如果使用白色主题，则返回true
     */
    protected boolean titleThemeDark() {
        return false;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    /**
     * The result is cast without a check, so a view of the wrong type fails with
     * ClassCastException where the caller assigns it; an id that is not found returns null.
     */
    public <T extends View> T $(int viewId) {
        View view = null;
        try {
            view = mRoot.findViewById(viewId);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return (T) view;
    }
}
