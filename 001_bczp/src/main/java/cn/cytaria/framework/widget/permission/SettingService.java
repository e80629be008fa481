/*
 * Starts or cancels a request for the settings screen, optionally with a request code.
 */
package cn.cytaria.framework.widget.permission;

/**
 * Setting Activity.
 */
public interface SettingService {

    /**
     * 开始请求Setting界面
     */
    void execute();

    void execute(int requestCode);

    /**
     * 取消请求Setting界面
     */
    void cancel();

}
