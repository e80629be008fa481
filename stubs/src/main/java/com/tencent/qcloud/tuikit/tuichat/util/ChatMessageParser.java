// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.util): turns an IM message into
// the bean that shows it. Custom data is read as the app's TIMMsgType JSON; its MessageType code
// picks the bean registered with TUIChatService (CustomMessageBean when none is).
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageParser {

    private ChatMessageParser() {
    }

    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = new TextMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                bean = new SoundMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                bean = newCustomBean(message);
                break;
            default:
                return null;
        }
        bean.setCommonAttribute(message);
        try {
            bean.onProcessMessage(message);
        } catch (RuntimeException e) {
            // A payload the bean can't read leaves its fields empty, as the app's beans do.
        }
        // Beans that copy a parsed instance onto themselves also copy the (empty) common fields.
        bean.setCommonAttribute(message);
        return bean;
    }

    public static List<TUIMessageBean> parseMessageList(List<V2TIMMessage> messages) {
        List<TUIMessageBean> beans = new ArrayList<>();
        for (V2TIMMessage message : messages) {
            TUIMessageBean bean = parseMessage(message);
            if (bean != null) {
                beans.add(bean);
            }
        }
        return beans;
    }

    private static TUIMessageBean newCustomBean(V2TIMMessage message) {
        try {
            byte[] data = message.getCustomElem() != null ? message.getCustomElem().getData() : null;
            TIMMsgType type = data == null ? null : new Gson().fromJson(new String(data), TIMMsgType.class);
            if (type != null) {
                Class<? extends TUIMessageBean> beanClass = TUIChatService.getInstance()
                        .getMessageBeanClass(String.valueOf(type.getMessageType()));
                if (beanClass != null) {
                    return beanClass.newInstance();
                }
            }
        } catch (JsonParseException | IllegalStateException | ReflectiveOperationException e) {
            // Not the app's envelope, or a bean without a public no-argument constructor.
        }
        return new CustomMessageBean();
    }
}
