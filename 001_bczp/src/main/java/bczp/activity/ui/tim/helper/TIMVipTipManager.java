/*
 * Adds a VIP promotion tip to a one-to-one IM chat, after a short delay, for accounts with no VIP2
 * expiry date, at most once per calendar week. A single shared instance keeps a map of pending
 * countdown timers keyed by chat id, and init must run first because it creates that map. When a
 * timer finishes, it records the show date in an ObjectBox visit record, saves the tip message
 * into the conversation and posts the chat id on the "tim_viptip" event bus.
 */
package bczp.activity.ui.tim.helper;

import android.content.Context;

import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.tim.data.TIMVipTip;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.component.CountDownTimerComponent;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import io.objectbox.Box;

import java.util.HashMap;

public class TIMVipTipManager {

    private Context mContext;
    private static final TIMVipTipManager INSTANCE = new TIMVipTipManager();
    private TIMVipTipManager() {}
    public static TIMVipTipManager getInstance() {
        return INSTANCE;
    }


    /**
     * Holds at most one entry, because add returns whenever the map is non-empty; an entry stays
     * after its timer finishes until removed or destroyed.
     */
    private HashMap<String, CountDownTimerComponent> mHashMap;
    public void init (Context context) {
        mContext = context;
        mHashMap = new HashMap<>();
    }


    /**
     * Non-VIP means the account's VIP2 expiry date is empty.
     */
    public void addCountDownTimerComponent(String chatId) {

        /**
         * 只有非vip才显示
         */
        if (!AppTextHelper.isEmpty(AppAccountHelper.getAccountInfo().getVip2ExpireDate())) {
            return;
        }

        final Box appVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
        // One visit record per tip type, looked up by the tip class's canonical name, keeps the
        // date the tip was last shown.
        final AppVisitEntity appVisitEntity =
                (AppVisitEntity) appVisitEntityBox.query().equal(AppVisitEntity_.name, TIMVipTip.class.getCanonicalName()).build().findFirst();


        if (appVisitEntity != null && AppTimeHelper.isThisWeek(appVisitEntity.getDateString())) {
            return;
        }

        // A pending timer for any chat, not just this one, blocks a new one.
        if (!mHashMap.isEmpty()) {
            return;
        }

        // Runs 4000 ms with 1000 ms ticks; only the finish callback does work.
        CountDownTimerComponent componentTemp = new CountDownTimerComponent(4 * 1000, 1 * 1000);
        componentTemp.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Checks run again at finish because VIP status may change during the delay; the
                // record is the one read before the timer started.
                if (appVisitEntity == null && AppTextHelper.isEmpty(AppAccountHelper.getAccountInfo().getVip2ExpireDate())) {

                    AppVisitEntity  newAppVisitEntity = new AppVisitEntity();
                    // Id 0 makes ObjectBox assign a new id on put.
                    newAppVisitEntity.setId(0);
                    newAppVisitEntity.setDateString(AppTimeHelper.getNowString());
                    newAppVisitEntity.setCount(1);
                    newAppVisitEntity.setName(TIMVipTip.class.getCanonicalName());
                    appVisitEntityBox.put(newAppVisitEntity);
                    MessageInfo message = TIMMessageHelper.buildVIPtipMessage();
                    TIMConversation timConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatId);
                    timConversation.saveMessage(message.getTIMMessage(), AppAccountHelper.getIMID(), true);
                    // Subscribers use the chat id to refresh the chat view.
                    LiveEventBus.get("tim_viptip").post(chatId);
                    // 刷新界面

                } else if (appVisitEntity != null && !AppTimeHelper.isThisWeek(appVisitEntity.getDateString()) &&  AppTextHelper.isEmpty(AppAccountHelper.getAccountInfo().getVip2ExpireDate())) {
                    // Updates only the date; count keeps its old value.
                    appVisitEntity.setDateString(AppTimeHelper.getNowString());
                    appVisitEntityBox.put(appVisitEntity);

                    MessageInfo message = TIMMessageHelper.buildVIPtipMessage();
                    TIMConversation timConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatId);
                    timConversation.saveMessage(message.getTIMMessage(), AppAccountHelper.getIMID(), true);
                    LiveEventBus.get("tim_viptip").post(chatId);
                }
            }
        });

        componentTemp.start();
        mHashMap.put(chatId, componentTemp);
    }


    public void removeCountDownTimerComponent(String chatId) {

        // Unknown chat ids are ignored.
        CountDownTimerComponent component = mHashMap.get(chatId);
        if (component != null) {
            component.cancel();
            mHashMap.remove(chatId);
        }
    }

    public void destory() {

        // Cancels every timer before clearing, so no finish callback fires afterwards.
        for (CountDownTimerComponent component : mHashMap.values()) {
            component.cancel();
        }
        mHashMap.clear();
    }
}
