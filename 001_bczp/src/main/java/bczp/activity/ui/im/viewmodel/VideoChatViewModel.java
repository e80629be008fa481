/*
 * An empty subclass of BaseViewModel with no members of its own.
 */
package bczp.activity.ui.im.viewmodel;

import cn.cytaria.framework.base.viewmodel.BaseViewModel;

public class VideoChatViewModel extends BaseViewModel {
}
