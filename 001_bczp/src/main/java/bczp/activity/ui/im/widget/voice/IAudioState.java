package bczp.activity.ui.im.widget.voice;

/**
 * 状态抽象类
 */
public abstract class IAudioState {

    /**
     * Hook that runs when this state becomes current.
     */
    void enter() {
        // 默认什么都不做
    }

    /**
     * 处理所有类型的message
     *
     * @param msg
     */
    abstract void handleMessage(AudioStateMessage msg);


}
