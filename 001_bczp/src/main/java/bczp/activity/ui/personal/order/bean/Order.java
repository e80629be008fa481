package bczp.activity.ui.personal.order.bean;

import cn.cytaria.framework.base.BaseBean;

/**
 * 订单
 */
public class Order extends BaseBean {
}
