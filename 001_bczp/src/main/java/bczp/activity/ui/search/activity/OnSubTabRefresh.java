/*
 * Lets a tab receive new request parameters and report its current ones.
 */
package bczp.activity.ui.search.activity;

import cn.cytaria.framework.base.EmpRequestParams;

public interface OnSubTabRefresh {

    void onSubTabRefresh(EmpRequestParams empRequestParams);

    //获取条件参数
    EmpRequestParams getEmpRequestParams();
}
