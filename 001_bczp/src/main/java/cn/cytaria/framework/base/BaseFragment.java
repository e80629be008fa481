package cn.cytaria.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Base fragment. onCreateView inflates getLayoutId(), lets onBindViewBefore add to the tree, then
 * binds the ButterKnife fields. onViewCreated fixes the hook order: initView, initLifeCycles,
 * initArguments (when there are arguments), initData.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * This fragment, for calls that take the fragment from inside listeners.
     */
    protected Fragment mFragment = this;
    protected View mRoot;
    protected Bundle mBundle;
    protected Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedEventBus()) {
            // A subclass returning true needs at least one @Subscribe method, or EventBus throws
            // on register.
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(getLayoutId(), container, false);
        onBindViewBefore(mRoot);
        // After onBindViewBefore, so views it inflates into the root are bound too.
        mUnbinder = ButterKnife.bind(this, mRoot);
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initLifeCycles(getLifecycle());
        mBundle = getArguments();
        if (mBundle != null) {
            initArguments(mBundle);
        }
        initData();
    }

    /**
     * The bound views are released with the fragment, not with its view, because observers tied
     * to the fragment's lifecycle may still touch them after onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isNeedEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * 获取当前页面布局
     */
    protected abstract int getLayoutId();

    /**
     * Runs on the inflated root before the views are bound.
     */
    protected void onBindViewBefore(View root) {
    }

    /**
     * 初始化View
     */
    protected void initView() {
    }

    /**
     * 初始化参数
     */
    protected void initArguments(Bundle bundle) {
    }

    /**
     * 初始化生命周期类
     */
    protected void initLifeCycles(Lifecycle lifecycle) {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * Whether the fragment receives EventBus events from onCreate to onDestroy. It must return the
     * same value for the whole lifetime.
     */
    protected boolean isNeedEventBus() {
        return false;
    }
}
