package bczp.activity.ui.im.bean;

import cn.cytaria.framework.base.BaseBean;

/**
 * An attachment resume sent in a chat (custom type 1012), as the old TUIKit chat builds it. The
 * keys are those TIMChatSendAttachResume reads back: FileName, FileUrl, FileIcon.
 */
public class IMChatSendAttachResume extends BaseBean {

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
}
