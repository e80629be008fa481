/*
 * A view model with no members of its own; it only inherits BaseViewModel.
 */
package bczp.activity.ui.entdetail.viewmodel;

import cn.cytaria.framework.base.viewmodel.BaseViewModel;

public class EntDetailInfoViewModel extends BaseViewModel {
}
