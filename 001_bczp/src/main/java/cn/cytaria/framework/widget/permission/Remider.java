/*
 * Builds the user-facing permission prompts for IRemider. Each prompt turns raw permission strings
 * into display names with Permission.transformText, joins them with single spaces, picks a message
 * from a private builder and shows a PermissionDialog. Each button handler closes its dialog first
 * and then reports to the RequestExecutor: it either continues with execute or RStorage, or ends
 * the request with callbackFailed. The install prompt uses an AppBaseConfirmDialog instead.
 */
package cn.cytaria.framework.widget.permission;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.widget.permission.request.IRemider;
import cn.cytaria.framework.widget.permission.request.RequestExecutor;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import java.util.List;

/**
 * Has no fields, so one instance can serve any number of requests.
 */
public final class Remider implements IRemider {


    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        // The builders match the joined text exactly, so the space separator matters. A
        // camera-plus-storage request reaches the camera tip only when the join yields exactly "相机
        // 存储空间".
        List<String> permissionNames = Permission.transformText(context, permissions);
        Spanned message = getString3(context, TextUtils.join(" ", permissionNames));

        // The title repeats the same joined names. OK continues the request through execute, and
        // cancel ends it with callbackFailed.
        PermissionDialog.newInstance(context).setTitle("申请" + TextUtils.join(" ", permissionNames) + "权限").setContent(message).setOk("我知道了").setOnCallback(new PermissionDialog.OnCallback() {
            @Override
            public void callback(PermissionDialog.DialogObject dialogObject) {
                // The dialog is cancelled before the executor is told, so it is already closed
                // whatever the executor then does.
                dialogObject.dialog.cancel();
                executor.execute();
            }
        }).setCancelOnCallback(new PermissionDialog.OnCallback() {
            @Override
            public void callback(PermissionDialog.DialogObject dialogObject) {
                dialogObject.dialog.cancel();
                executor.callbackFailed();
            }
        }).show();
    }

    @Override
    public void showGuide(Context context, List<String> permissions, RequestExecutor executor) {

        List<String> permissionNames = Permission.transformText(context, permissions);
        // getString produces the same text as getString3 for every input, so the guide and
        // rationale prompts show identical messages.
        Spanned message = getString(context, TextUtils.join(" ", permissionNames));

        PermissionDialog.newInstance(context).setTitle("申请" + TextUtils.join(" ", permissionNames) + "权限").setContent(message).setOk("我知道了").setOnCallback(new PermissionDialog.OnCallback() {
            @Override
            public void callback(PermissionDialog.DialogObject dialogObject) {
                dialogObject.dialog.cancel();
                executor.execute();
            }
        }).setCancelOnCallback(new PermissionDialog.OnCallback() {
            @Override
            public void callback(PermissionDialog.DialogObject dialogObject) {
                dialogObject.dialog.cancel();
                executor.callbackFailed();
            }
        }).show();


    }

    @Override
    public void showDenied(Context context, List<String> permissions, RequestExecutor executor) {

        List<String> permissionNames = Permission.transformText(context, permissions);
        Spanned message = getString2(context, TextUtils.join(" ", permissionNames));

        // The OK button is labelled for going to settings rather than acknowledging.
        PermissionDialog.newInstance(context).setTitle("申请" + TextUtils.join(" ", permissionNames) + "权限").setContent(message).setOk("去开启").setOnCallback(new PermissionDialog.OnCallback() {
            @Override
            public void callback(PermissionDialog.DialogObject dialogObject) {
                dialogObject.dialog.cancel();
                // 用户同意去设置：那么我们就去请求Setting页面。
                PermissionHelper.with(context).permissionSetting().execute();
                executor.callbackFailed();
            }
        }).setCancelOnCallback(new PermissionDialog.OnCallback() {
            @Override
            public void callback(PermissionDialog.DialogObject dialogObject) {
                dialogObject.dialog.cancel();
                executor.callbackFailed();
            }
        }).show();


    }

    @Override
    public void showInstall(final Context context, final RequestExecutor executor) {

        // Final so the anonymous click listeners can reference and dismiss this dialog.
        final AppBaseConfirmDialog appBaseTipDialog = new AppBaseConfirmDialog(context);

        appBaseTipDialog.content("App更新需要授予安装权限");
        appBaseTipDialog.btnText("取消安装", "立即开启");
        // The first listener fails the request and the second continues it through execute.
        appBaseTipDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        appBaseTipDialog.dismiss();
                        executor.callbackFailed();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        appBaseTipDialog.dismiss();
                        executor.execute();
                    }
                });
        appBaseTipDialog.show();
    }

    @Override
    public void showRStorage(Context context,List<String> permissions, RequestExecutor executor) {

        List<String> permissionNames = Permission.transformText(context, permissions);
        Spanned message = getString(context, TextUtils.join(" ", permissionNames));

        PermissionDialog.newInstance(context).setTitle("申请" + TextUtils.join(" ", permissionNames) + "权限").setContent(message).setOk("我知道了").setOnCallback(new PermissionDialog.OnCallback() {
            @Override
            public void callback(PermissionDialog.DialogObject dialogObject) {
                dialogObject.dialog.cancel();

                // OK continues through RStorage rather than execute, so the executor takes its
                // storage-specific path.
                executor.RStorage();
            }
        }).setCancelOnCallback(new PermissionDialog.OnCallback() {
            @Override
            public void callback(PermissionDialog.DialogObject dialogObject) {
                dialogObject.dialog.cancel();
                executor.callbackFailed();
            }
        }).show();
    }

    /**
     * The location message depends on the APP_CHANNEL meta-data. bcqz or ynqz get the job-seeker
     * tip, and bczp or ynzp get the recruiter tip. Any other channel falls through to the generic
     * sentence. Camera, alone or joined with storage, gets the camera tip.
     */
    private Spanned getString(Context context, String permissionName) {

        if (permissionName.equals("位置信息")) {

            if ("bcqz".equals(AppSystemHelper.getAppMetaData(context, "APP_CHANNEL")) || "ynqz".equals(AppSystemHelper.getAppMetaData(context, "APP_CHANNEL"))) {
                return getEMPLocationTip();

            } else if ("bczp".equals(AppSystemHelper.getAppMetaData(context, "APP_CHANNEL")) || "ynzp".equals(AppSystemHelper.getAppMetaData(context, "APP_CHANNEL"))) {
                return getENTLocationTip();
            }
        }

        if (permissionName.equals("相机 存储空间")) {
            return getPhoneTip();
        } else if (permissionName.equals("相机")) {
            return getPhoneTip();
        }

        // For a joined name N, the text becomes "我们需要获取N权限，以便为您提供相应服务。" and N is passed to
        // setBlueKeyWord for highlighting.
        return SpanableHelper.setBlueKeyWord(String.format("我们需要获取%s权限，以便为您提供相应服务。", permissionName), permissionName);
    }

    /**
     * Same selection and wording as getString; used for the rationale prompt.
     */
    private Spanned getString3(Context context, String permissionName) {

        if (permissionName.equals("位置信息")) {

            if ("bcqz".equals(AppSystemHelper.getAppMetaData(context, "APP_CHANNEL")) || "ynqz".equals(AppSystemHelper.getAppMetaData(context, "APP_CHANNEL"))) {
                return getEMPLocationTip();

            } else if ("bczp".equals(AppSystemHelper.getAppMetaData(context, "APP_CHANNEL")) || "ynzp".equals(AppSystemHelper.getAppMetaData(context, "APP_CHANNEL"))) {
                return getENTLocationTip();
            }
        }

        if (permissionName.equals("相机 存储空间")) {
            return getPhoneTip();
        } else if (permissionName.equals("相机")) {
            return getPhoneTip();
        }

        return SpanableHelper.setBlueKeyWord(String.format("我们需要获取%s权限，以便为您提供相应服务。", permissionName), permissionName);
    }

    /**
     * Builds the message for the denied prompt. Location on a known channel gets the role tip
     * followed by settings-path instructions. Other permissions get only the instructions, except
     * camera cases, which reuse the plain camera tip with no instructions.
     */
    private Spanned getString2(Context context, String permissionName) {

        if (permissionName.equals("位置信息")) {

            if ("bcqz".equals(AppSystemHelper.getAppMetaData(context, "APP_CHANNEL")) || "ynqz".equals(AppSystemHelper.getAppMetaData(context, "APP_CHANNEL"))) {
                // The app name fills the first two placeholders and the joined permission names
                // fill the third. The whole combined string is then parsed by Html.fromHtml.
                return Html.fromHtml(getEMPLocationTip().toString() + "，" + String.format("请进入系统【设置】->【应用管理】->【%s】->【权限】中允许%s访问%s，以便为您提供相应服务。", AppSystemHelper.getAppName(context), AppSystemHelper.getAppName(context), permissionName));

            } else if ("bczp".equals(AppSystemHelper.getAppMetaData(context, "APP_CHANNEL")) || "ynzp".equals(AppSystemHelper.getAppMetaData(context, "APP_CHANNEL"))) {
                return Html.fromHtml(getENTLocationTip().toString() + "，" + String.format("请进入系统【设置】->【应用管理】->【%s】->【权限】中允许%s访问%s，以便为您提供相应服务。", AppSystemHelper.getAppName(context), AppSystemHelper.getAppName(context), permissionName));

            }

        }
        if (permissionName.equals("相机 存储空间")) {
            return getPhoneTip();
        } else if (permissionName.equals("相机")) {
            return getPhoneTip();
        }

        // Unlike the fallback in getString, nothing is highlighted here.
        return Html.fromHtml(String.format("请进入系统【设置】->【应用管理】->【%s】->【权限】中允许%s访问%s，以便为您提供相应服务。", AppSystemHelper.getAppName(context), AppSystemHelper.getAppName(context), permissionName));
    }


    /**
     * Builds a new span-free SpannableString on every call.
     */
    public SpannableString getEMPLocationTip() {
        String highlight = "获取您（求职者）的位置信息，是为了向您推荐附近的职位信息，如不授权将无法为您提供该服务，但不影响使用其他功能";
        return new SpannableString(highlight);
    }

    public SpannableString getENTLocationTip() {
        String highlight = "获取您（招聘者）的位置信息，是为了向您推荐附近的简历信息，如不授权将无法为您提供该服务，但不影响使用其他功能";
        return new SpannableString(highlight);
    }

    /**
     * Used by all three builders for both the camera-only and the camera-plus-storage names.
     */
    public SpannableString getPhoneTip() {
        String highlight = "用于使用视频面试、拍摄头像、拍摄视频、扫一扫登录平台。为了实现上述功能，App和腾讯云实时音视频SDK将收集您在上述场景中的音、视频、图片信息，若您拒绝授权，将影响上述功能的使用，但不会影响基本功能使用。";
        return new SpannableString(highlight);
    }
}
