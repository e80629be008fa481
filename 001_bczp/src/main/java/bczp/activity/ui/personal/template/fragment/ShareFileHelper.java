package bczp.activity.ui.personal.template.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import bczp.activity.AppConfig;

import cn.cytaria.framework.utils.AppToastHelper;

import java.io.File;

/**
 * Hands a downloaded resume file to WeChat, to send to a friend. The file is shared through the
 * app's FileProvider; without WeChat on the phone the user is told so.
 */
class ShareFileHelper {

    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private ShareFileHelper() {
    }

    static void shareWechatFriend(Activity activity, File file) {
        if (file == null || !file.exists()) {
            AppToastHelper.error("文件不存在");
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, AppConfig.APP_FILE_PROVIDER, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(WECHAT_PACKAGE);
        intent.setType(file.getName().toLowerCase().endsWith(".pdf") ? "application/pdf" : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            AppToastHelper.error("请先安装微信");
            return;
        }
        activity.startActivity(Intent.createChooser(intent, "发送给微信好友"));
    }
}
