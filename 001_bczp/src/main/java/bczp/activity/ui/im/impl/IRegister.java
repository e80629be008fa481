package bczp.activity.ui.im.impl;

/**
 * T is the listener type; E is what register and unregister return, so calls can be chained.
 */
public interface IRegister<T,E> {

    /**
     * 注册回调监听
     * @param receiver 监听对象
     */
    E registerReceiver(T receiver);

    /**
     * 删除回调监听
     * @param receiver 监听对象
     */
    E unRegisterReceiver(T receiver);
}
