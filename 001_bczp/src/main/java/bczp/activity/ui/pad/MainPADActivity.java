/*
 * Hosts the tablet main screen: it shows HomePadFragment in the fl_container area and attaches an
 * AppUpdateCompoent to its lifecycle. Outside debug mode the update check starts once, when
 * lifecycles are set up; in debug mode it starts again on every resume. Three static show
 * overloads launch the activity as a new task, optionally with a jump action or a data URI.
 */
package bczp.activity.ui.pad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.component.AppUpdateCompoent;
import bczp.activity.ui.main.MainViewModel;
import bczp.activity.ui.tim.TIMApi;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseViewModelActivity;

public class MainPADActivity extends BaseViewModelActivity<MainViewModel> {

    AppUpdateCompoent mAppUpdateCompoent;

    /**
     * Intent extra key under which show(Context, int) stores the action code.
     */
    public static final String ARGUMENT_JUMP_ACTION = "jump_action";


    public static void show(Context context) {
        Intent intent = new Intent(context, MainPADActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start the activity from a non-Activity context such
        // as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void show(Context context, int action) {
        Intent intent = new Intent(context, MainPADActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARGUMENT_JUMP_ACTION, action);
        context.startActivity(intent);
    }

    public static void show(Context context, Uri data) {
        Intent intent = new Intent(context, MainPADActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(data);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_pad;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        replaceFragment(R.id.fl_container, HomePadFragment.newInstance());
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The component is assigned here, before both this start call and the one in onResume use
        // it.
        lifecycle.addObserver(mAppUpdateCompoent = new AppUpdateCompoent(this));
        if (!AppConfig.getDebugMode()) {
            mAppUpdateCompoent.start(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The TIMApi state is refreshed each time the screen returns to the foreground.
        TIMApi.updateIMUtilState();
        if (AppConfig.getDebugMode()) {
            mAppUpdateCompoent.start(true);
        }
    }
}
