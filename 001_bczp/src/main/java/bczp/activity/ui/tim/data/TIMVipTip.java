package bczp.activity.ui.tim.data;

/**
 * The "open VIP" tip shown in chats (message type 1060). Only its class name is used: it keys the
 * visit record that TIMVipTipManager keeps so the tip shows once.
 */
public class TIMVipTip {
}
