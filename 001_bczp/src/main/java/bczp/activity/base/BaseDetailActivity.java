package bczp.activity.base;

/**
 * The app's screens that host one fragment: the framework's detail activity, which puts
 * getFragment() into its container.
 */
public abstract class BaseDetailActivity extends cn.cytaria.framework.base.BaseDetailActivity {
}
