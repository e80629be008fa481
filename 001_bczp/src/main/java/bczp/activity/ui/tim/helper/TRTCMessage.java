package bczp.activity.ui.tim.helper;

import cn.cytaria.framework.base.BaseBean;

/**
 * The video-interview call signal (custom type 1008) as the old TUIKit chat reads and builds it.
 * Same keys as TIMTRTCMsg: action 0 invite, 1 cancel, 2 reject, 3 timeout, 4 accept, 5 ended,
 * 6 busy.
 */
public class TRTCMessage extends BaseBean {

    public int action;
    public int room_id;
    public String[] invited_list;
    public long duration;
}
