/*
 * Abstract JSON response callback for IM requests; adds nothing beyond OkGoJsonCallback.
 */
package bczp.activity.ui.im.bean;

import cn.cytaria.framework.base.callback.OkGoJsonCallback;

public abstract class IMAppJsonCallback<T> extends OkGoJsonCallback<T> {
}
