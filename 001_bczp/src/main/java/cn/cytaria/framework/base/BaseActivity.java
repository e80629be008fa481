/*
 * Base for the app's screens. onCreate runs a fixed sequence of hooks: optional EventBus
 * registration, layout inflation, ButterKnife binding, state restore, status bar style, title,
 * views, Intent arguments, lifecycle observers, data, and task. onNewIntent repeats only the
 * arguments and task steps. The class also switches fragments by hide and show, routes back
 * presses through AppTurnBackHelper, and, for one channel value, tracks the time of the last touch
 * to end a login state after ten idle minutes.
 */
package cn.cytaria.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import cn.cytaria.framework.AppConfigHelper;
import cn.cytaria.framework.R;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.SystemBarHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements AppTurnBackHelper.OnTurnBackListener {
    /**
     * Set to this before super.onCreate, so it is already non-null in hooks called during
     * creation.
     */
    protected Activity mActivity;
    /**
     * The fragment addFragment showed last. It is hidden when another fragment is shown through
     * addFragment.
     */
    protected Fragment mFragment;
    /**
     * Holds the extras of the latest Intent. It is replaced on each onNewIntent.
     */
    protected Bundle mBundle;

    public enum StatusBarStyle {
        /**
         * 主题颜色状态栏
         */
        NORMAL,
        /**
         * 沉浸式状态栏
         */
        FULL,
        /**
         * 黑色模式沉浸状态栏
         */
        FULLDARK,
        /**
         * 金色状态栏
         */
        GOLD,
        /**
         * 不设置状态栏
         */
        CLOSE,
        /**
         * 透明状态栏（白色字体）
         */
        @Deprecated
        TRANSPARENT,
        /**
         * 透明状态栏（黑色字体）
         */
        @Deprecated
        TRANSPARENTDARK,
        /**
         * 黑色状态栏
         */
        BLACK
    }

    @Override
    //使用换肤的AppCompatDelegate
    public AppCompatDelegate getDelegate() {
        // Every call returns SkinAppCompatDelegateImpl.get(this, this) instead of the default
        // AppCompat delegate.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        //注册EventBus
        if (isNeedEventBus()) {
            // onDestroy unregisters under the same isNeedEventBus test, so an override must return
            // the same value for the whole lifetime of the activity.
            EventBus.getDefault().register(this);
        }
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated content.
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            //强杀恢复
            //只恢复数据，UI结构一定不能变
            onRestore(savedInstanceState);
        }

        initWindow(initStatusBar());
        initTitle();
        //初始化View
        initView();
        //获取首次启动数据
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Runs only when the Intent has extras. A subclass that needs its arguments must cope
            // with this hook being skipped.
            initArguments(mBundle);
        }
        //添加生命周期观察者
        initLifeCycles(getLifecycle());
        //初始化数据信息
        initData();
        //初始化任务
        initTask();
    }

    //页面被唤起
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //再次获取附加参数
        mBundle = intent.getExtras();
        if (mBundle != null) {
            initArguments(mBundle);
        }
        // initView and initData do not run again here, so a reused activity refreshes only through
        // initArguments and initTask.
        initTask();
    }

    /**
     * 初始化状态栏，第一步初始化
     */
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.NORMAL;
    }

    /**
     * 初始化窗口
     */
    public void initWindow(StatusBarStyle statusBarStyle) {
        // TRANSPARENT and TRANSPARENTDARK use the same transparent tint and differ only in the
        // dark mode call. CLOSE, like any unlisted style, leaves the status bar unchanged.
        switch (statusBarStyle) {
            case FULL:
                SystemBarHelper.immersiveStatusBar(this, 0);
                break;
            case FULLDARK:
                SystemBarHelper.immersiveStatusBar(this, 0);
                SystemBarHelper.setStatusBarDarkMode(this);
                break;
            case GOLD:
                SystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.app_color_gold), 0);
                break;
            case NORMAL:
                SystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.app_primary_color), 0);
                break;
            case TRANSPARENT:
                SystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.transparent), 0);
                break;
            case TRANSPARENTDARK:
                SystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.transparent), 0);
                SystemBarHelper.setStatusBarDarkMode(this);
                break;
            case BLACK:
                SystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.black_deep), 0);
                break;
            case CLOSE:
            default:
                break;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super, so a subclass adds its own entries to the bundle the framework has
        // already filled.
        onSave(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        if (isNeedEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 强杀存储
     */
    protected void onSave(Bundle outState) {

    }

    /**
     * 强杀恢复
     */
    protected void onRestore(Bundle savedInstanceState) {

    }

    /**
     * 获取当前页面布局
     *
     * @return 返回当前页面的布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化标题栏
     */
    protected abstract void initTitle();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化参数
     */
    protected void initArguments(Bundle bundle) {
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化生命周期类
     */
    protected void initLifeCycles(Lifecycle lifecycle) {
    }

    /**
     * Defaults to false. Subclasses that return true must have EventBus subscriber methods.
     */
    protected boolean isNeedEventBus() {
        return false;
    }

    /**
     * 初始化任务，Activity被唤起时
     */
    protected void initTask() {
    }

    /**
     * 显示Fragment
     */
    protected void addFragment(int id, Fragment fragment) {
        // A null fragment is ignored. With tabs A and B, the first call adds A. Calling with B
        // hides A and adds B. Calling with A again hides B and shows the already-added A.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragment.isAdded()) {
                if (mFragment != null) {
                    transaction.hide(mFragment).show(fragment);
                } else {
                    transaction.show(fragment);
                }
            } else {
                if (mFragment != null) {
                    transaction.hide(mFragment).add(id, fragment);
                } else {
                    transaction.add(id, fragment);
                }
            }
            mFragment = fragment;
            transaction.commit();
        }
    }

    /**
     * 替换Fragment
     */
    protected void replaceFragment(int id, Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Replace removes what the container holds and does not update mFragment.
            transaction.replace(id, fragment);
            transaction.commit();
        }
    }


    @Override
    public void onBackPressed() {
        // The default back behavior runs only when no listener in the activity or its fragments
        // answered CANCEL.
        if (!AppTurnBackHelper.isCancelTurnBack(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // The default CLOSE means the activity never blocks back by itself. Subclasses override
        // this method and return CANCEL to block it.
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The channel metadata is read on every touch event. Only the value "bczppad" turns on
        // idle tracking.
        String channel = AppSystemHelper.getAppMetaData(this, "APP_CHANNEL");
        if ("bczppad".equals(channel)) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // A stored 0 means no active timestamp. With last = 1,000,000 and now = 1,700,000,
                // the gap of 700,000 ms exceeds 600,000, so the state resets. With now =
                // 1,300,000, the timestamp is simply refreshed.
                long lastTime = AppConfigHelper.getValue("LOGIN_STATE", 0L);
                if (lastTime == 0L) {
                    AppConfigHelper.setValue("LOGIN_STATE", AppTimeHelper.getNowMills());
                } else {
                    //超过10分钟未操作则退出登录状态
                    if (AppTimeHelper.getNowMills() - lastTime > 10 * 60 * 1000L) {
                        AppConfigHelper.setValue("LOGIN_STATE", 0L);
                        // Observers get false. The next touch then sees 0 and starts a new
                        // timestamp.
                        LiveEventBus.get("LOGIN_STATE").post(false);
                    } else {
                        AppConfigHelper.setValue("LOGIN_STATE", AppTimeHelper.getNowMills());
                    }
                }
            }
        }
        // The event is always passed on, so the idle tracking never blocks touches.
        return super.dispatchTouchEvent(ev);
    }
}
