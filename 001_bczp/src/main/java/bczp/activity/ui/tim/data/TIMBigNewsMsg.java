/*
 * Holds a custom message that carries a list of MessageExt articles. Both onProcessMessage
 * overloads parse the TIMMsgType data string as a JSON array into mExts. One starts from the raw
 * custom-element bytes, the other from an already decoded TIMMsgType after the superclass has run.
 * The preview text comes from the first article.
 */
package bczp.activity.ui.tim.data;

import bczp.activity.ui.im.bean.MessageExt;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.common.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

public class TIMBigNewsMsg extends TUIMessageBean {

    List<MessageExt> mExts;

    public List<MessageExt> getExts() {
        return mExts;
    }

    public void setExts(List<MessageExt> exts) {
        this.mExts = exts;
    }

    @Override
    public String onGetDisplayString() {
        // A null or empty list, or any other exception, falls back to the fixed label. A null
        // title is returned as it is.
        try {
            return getExts().get(0).getTitle();
        } catch (Exception e) {
            return "[大图文]";
        }
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        TIMMsgType msg = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
        setExts((List<MessageExt>) GsonConvert.fromJson(msg.getData(), new TypeToken<List<MessageExt>>() {
        }.getType()));
    }

    @Override
    public void onProcessMessage(TIMMsgType data) {
        super.onProcessMessage(data);
        setExts((List<MessageExt>) GsonConvert.fromJson(data.getData(), new TypeToken<List<MessageExt>>() {
        }.getType()));
    }
}
