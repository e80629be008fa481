/*
 * Holds a chat message about an attached resume file. onProcessMessage decodes the custom
 * element's bytes into a TIMMsgType, parses its data string as a JSON object, and copies FileName,
 * FileUrl and FileIcon into the fields that TIMChatSendAttachViewHolder reads. The preview is
 * always a fixed label.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class TIMChatSendAttachResume extends TUIMessageBean {
    private String FileName;
    private String FileUrl;
    private String FileIcon;


    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public String getFileIcon() {
        return FileIcon;
    }

    public void setFileIcon(String fileIcon) {
        FileIcon = fileIcon;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        TIMMsgType msg = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
        // getString throws when a key is missing, and the exception is only logged. Fields
        // assigned before the missing key keep their new values, and the rest stay unchanged (null
        // on a fresh message).
        try {
            JSONObject data = new JSONObject(msg.getData());
            FileName = data.getString("FileName");
            FileUrl = data.getString("FileUrl");
            FileIcon = data.getString("FileIcon");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public String onGetDisplayString() {
        return "[附件简历]";
    }
}
