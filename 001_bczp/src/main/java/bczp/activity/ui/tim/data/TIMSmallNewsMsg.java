/*
 * Message bean for a small news item whose payload is a list of MessageExt. Both onProcessMessage
 * overloads unwrap the TIMMsgType data and parse it as a JSON array into mExts. The display string
 * and TIMSmallNewsMsgViewHolder both read mExts.
 */
package bczp.activity.ui.tim.data;

import bczp.activity.ui.im.bean.MessageExt;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

public class TIMSmallNewsMsg extends TUIMessageBean {


    public List<MessageExt> getExts() {
        return mExts;
    }

    public void setExts(List<MessageExt> exts) {
        mExts = exts;
    }

    List<MessageExt> mExts;

    @Override
    public String onGetDisplayString() {

        // If mExts is null or empty, the exception is caught and the fixed label "[小图文]" is
        // returned instead of the first title.
        try {
            return getExts().get(0).getTitle();
        } catch (Exception e) {
            return "[小图文]";
        }

    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

        String str = new String(v2TIMMessage.getCustomElem().getData());

        TIMMsgType tIMMsgType = GsonConvert.fromJson(str, TIMMsgType.class);
        String data = tIMMsgType.getData();

        mExts = GsonConvert.fromJson(data, new TypeToken<List<MessageExt>>() {
        }.getType());
    }


    /**
     * This overload starts from an already parsed TIMMsgType, calls super first, then fills mExts
     * from its data.
     */
    @Override
    public void onProcessMessage(TIMMsgType mTIMMsgType) {
        super.onProcessMessage(mTIMMsgType);

        mExts = GsonConvert.fromJson(mTIMMsgType.getData(), new TypeToken<List<MessageExt>>() {
        }.getType());

    }
}
