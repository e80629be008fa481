package cn.cytaria.framework.widget.update;

import cn.cytaria.framework.widget.gson.GsonConvert;

/**
 * What to do with the answer of an update check.
 */
public class UpdateCallback {

    /**
     * Turns the server's answer into an UpdateAppBean. By default the answer is read as the bean's
     * own JSON; an answer that does not parse means no update.
     */
    protected UpdateAppBean parseJson(String json) {
        UpdateAppBean bean = GsonConvert.fromJson(json, UpdateAppBean.class);
        return bean == null ? new UpdateAppBean() : bean;
    }

    /**
     * There is a new version. By default the update dialog is shown.
     */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    /**
     * There is no new version, or the check failed (the error says why).
     */
    protected void noNewApp(String error) {
    }
}
