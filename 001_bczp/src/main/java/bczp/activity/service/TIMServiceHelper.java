/*
 * Posts and cancels Android notifications for Tencent IM one-to-one messages and video-interview
 * call invitations, all through one shared singleton. init stores the context and registers the
 * SDK message and login listeners, so it must run before any posting method, because those use the
 * context without a null check. Call invitations become a fixed-id ongoing notification when the
 * app is in the background, and otherwise go to an in-app controller. Ordinary message
 * notifications are gated by three shared fields (mBoolean, mIsForeground, mChatId) and are posted
 * only after an asynchronous conversation lookup supplies the unread count.
 */
package bczp.activity.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.pad.TRTCPADController;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.activity.TRTCProxyActivity;
import bczp.activity.ui.tim.data.TIMTRTCMsg;
import bczp.activity.ui.tim.helper.TIMLoginListener;
import bczp.activity.ui.tim.helper.TIMNewMsgEventListener;
import bczp.activity.ui.tim.helper.TRTCUIController;

import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static androidx.core.app.NotificationCompat.CATEGORY_CALL;
import static androidx.core.app.NotificationCompat.CATEGORY_MESSAGE;
import static androidx.core.app.NotificationCompat.PRIORITY_HIGH;

public class TIMServiceHelper {

    /**
     * Created eagerly, so every caller shares the same context, flags and bound chat id.
     */
    private static final TIMServiceHelper INSTANCE = new TIMServiceHelper();
    /**
     * Set only by init. The two cancel methods tolerate null, but the posting methods dereference
     * it directly.
     */
    private Context mContext;

    /**
     * Set by bindChat and cleared by unBindChat. While it is true and mIsForeground is true, both
     * notificationNormalIMMessage overloads return without posting.
     */
    public boolean mBoolean = false;
    private static final String ID = "CHANNEL_1";
    private static final String NAME = "前台服务";
    /**
     * Channel for ordinary message notifications. It is rebuilt with high importance, custom sound
     * and vibration on every post. Creating a channel whose id already exists does not change its
     * sound on Android.
     */
    private static final String CHANNEL_IM_MSG_ID = "CHANNEL_MSG_IM";
    private static final String CHANNEL_IM_MSG_NAME = "未读消息";

    /**
     * Channel for call invitations, created the same way but with the call ringtone.
     */
    private static final String CHANNEL_IM_VIDEO_ID = "CHANNEL_VIDEO_IM";
    private static final String CHANNEL_IM_VIDEO_NAME = "视频";

    private TIMServiceHelper() {
    }

    public static TIMServiceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Each call registers new listener instances, so calling it more than once adds further
     * listeners alongside the earlier ones.
     */
    public void init(Context context) {
        mContext = context;
        V2TIMManager.getInstance().addSimpleMsgListener(new TIMNewMsgEventListener());
        TUILogin.addLoginListener(new TIMLoginListener());
    }

    /**
     * Only flips the suppression flag. No notification already shown is removed.
     */
    public void bindChat() {

        mBoolean = true;
    }

    public void unBindChat() {

        mBoolean = false;
    }


    /**
     * Id 20 is the fixed id notificationJumpIMTelephone posts under, so this removes only the call
     * invitation.
     */
    public void cancelNotificationJumpIMTelephone() {
        if (mContext != null) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(20);
        }

    }

    /**
     * Removes every notification this app has posted, including the per-sender message
     * notifications.
     */
    public void cancelAllNotification() {
        if (mContext != null) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }

    /**
     * Parses the signalling payload in type.getData() as a call message and stamps the sender's id
     * on it as partner. In the background, action 0 posts the invitation and any other action
     * cancels it. In the foreground, the message goes to a controller instead.
     */
    public void notificationJumpIMTelephone(V2TIMUserInfo info, TIMMsgType type) {
        TIMTRTCMsg msg = GsonConvert.fromJson(type.getData(), TIMTRTCMsg.class);
        msg.setPartner(info.getUserID());
        if (!AppSystemHelper.isForeground(mContext)) {
            if (msg.action == 0) {
                List<String> users = new ArrayList<>();
                users.add(msg.getPartner());
                NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                // Cancelling first makes a repeated invitation post a fresh notification, so it
                // alerts again instead of silently updating.
                notificationManager.cancel(20);

                // The sound comes from a raw resource URI built from the package name and the
                // resource id.
                Uri voice = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.cmr_nativecall); //自定义通知音
                NotificationCompat.Builder notificationBuilder;
                // Channels exist only from API 26. Older versions use the channel-less builder and
                // get no custom channel sound.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_IM_VIDEO_ID, CHANNEL_IM_VIDEO_NAME, NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.setSound(voice, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);
                    notificationBuilder = new NotificationCompat.Builder(mContext, CHANNEL_IM_VIDEO_ID);
                } else {
                    notificationBuilder = new NotificationCompat.Builder(mContext);
                }
                Bundle bundle = new Bundle();
                // Both objects are serialized to JSON so TRTCProxyActivity can rebuild the call
                // message and the caller's profile from the extras.
                bundle.putString(TIMConfig.ARGUMENT_CLASS_IMCHAT_TRTCMESSAGE, GsonConvert.toJson(msg));
                bundle.putString(TIMConfig.ARGUMENT_CLASS_IMCHAT_V2TIMUSERINFO, GsonConvert.toJson(info));


                Intent intent = new Intent(mContext, TRTCProxyActivity.class);
                intent.putExtras(bundle);

                PendingIntent pendingIntent;

                // API 31+ requires an explicit mutability flag. FLAG_UPDATE_CURRENT replaces the
                // extras of any pending intent already held under request code 20, so tapping
                // always delivers the latest invitation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(mContext, 20, intent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(mContext, 20, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // The timeout is 50 * 400 = 20000 ms, so an unanswered invitation disappears after
                // 20 seconds. Ongoing keeps it from being swiped away, and the full-screen intent
                // with call category lets it show like an incoming call.
                notificationBuilder
                        .setContentTitle(info.getNickName())
                        .setContentText(String.format("邀请你进行视频面试"))
                        .setOngoing(true)
                        .setContentIntent(pendingIntent)
                        .setPriority(PRIORITY_HIGH)
                        .setCategory(CATEGORY_CALL)
                        .setTimeoutAfter(50 * 400)
                        .setSmallIcon(R.mipmap.ic_app_launcher)
                        .setFullScreenIntent(pendingIntent, true)
                        .setAutoCancel(true);

                Notification notification = notificationBuilder.build();

                notificationManager.notify(20, notification);
            } else {
                // Any action other than 0 withdraws a pending invitation notification.
                cancelNotificationJumpIMTelephone();
            }
        } else {
            // The APP_CHANNEL meta-data value picks the handler. The channel "bczppad" goes to the
            // pad controller with only the message, and every other channel goes to the UI
            // controller with the profile as well.
            if ("bczppad".equals(AppSystemHelper.getAppMetaData(mContext, "APP_CHANNEL"))) {
                TRTCPADController.getInstance().onNewMessage(msg);
            } else {
                TRTCUIController.getInstance().onNewMessage(info, msg);
            }

        }
    }

    /**
     * Toggled only by back2App and leaveApp and starts as true. The call path checks
     * AppSystemHelper.isForeground instead of this field.
     */
    Boolean mIsForeground = true;

    /**
     * Overload for a plain text tip. In the foreground it posts nothing while a chat is bound by
     * either mBoolean or a non-empty mChatId. In the background it always posts.
     */
    public void notificationNormalIMMessage(V2TIMUserInfo sender, String tip) {

        if (mBoolean && mIsForeground) {
            return;
        }
        if (!AppTextHelper.isEmpty(mChatId) && mIsForeground) {
            return;
        }
        NotificationCompat.Builder notificationBuilder;
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.cmr_imnotification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_IM_MSG_ID, CHANNEL_IM_MSG_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(mContext, CHANNEL_IM_MSG_ID);
        } else {
            notificationBuilder = new NotificationCompat.Builder(mContext);
        }

        // Tapping the notification opens TIMChatActivity, which gets the sender's id and nickname
        // as a JSON chat-info extra.
        Intent intent = new Intent(mContext, TIMChatActivity.class);
        TIMChatInfo info = new TIMChatInfo();
        info.setId(sender.getUserID());
        info.setChatName(sender.getNickName());
        intent.putExtra(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, GsonConvert.toJson(info));

        // The conversation id is "c2c_" followed by the sender's id. The notification is built and
        // posted only in onSuccess.
        V2TIMManager.getConversationManager().getConversation(String.format("c2c_%s", sender.getUserID()), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                // The request code, which is also the notification id, comes from the sender id.
                // "jw123" gives 123, and "sent45" gives 45. "sent" must be tested before "ent"
                // because "sent" also contains "ent". Because contains is used rather than a
                // prefix test, "xjw5" yields substring "w5", which fails to parse, so the code
                // stays 100000. Every sender whose id does not parse therefore shares notification
                // id 100000.
                int requestCode = 100000;
                try {
                    if (sender.getUserID().contains("jw")){
                        requestCode =  Integer.parseInt(sender.getUserID().substring(2));
                    }else  if (sender.getUserID().contains("sent")){
                        requestCode =  Integer.parseInt(sender.getUserID().substring(4));
                    }else  if (sender.getUserID().contains("ent")){
                        requestCode =  Integer.parseInt(sender.getUserID().substring(3));
                    }
                }catch (Exception ex){}
                PendingIntent pendingIntent;

                // Senders with the same request code share one pending intent, and
                // FLAG_UPDATE_CURRENT overwrites its extras with the latest sender.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(mContext, requestCode, intent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(mContext, requestCode, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }

                notificationBuilder.setPriority(PRIORITY_HIGH)
                        .setCategory(CATEGORY_MESSAGE)
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.ic_app_launcher)
                        .setSound(soundUri)
                        .setContentIntent(pendingIntent);


                // An unread count of 0 shows 1. Otherwise one is added, so 3 unread shows 4.
                long count = v2TIMConversation.getUnreadCount();
                if (v2TIMConversation.getUnreadCount() == 0) {
                    count = 1;
                } else {
                    count = v2TIMConversation.getUnreadCount() + 1;
                }

                // The title reads like "Nick (4条)", using the sender's nickname and the computed
                // count.
                notificationBuilder.setContentTitle(String.format("%s (%s条)", sender.getNickName(), count));
                notificationBuilder.setContentText(tip);

                // With a face URL, the avatar is loaded asynchronously and circle-cropped. The
                // notification is posted from the Glide callback whether loading succeeds, with
                // the large icon, or fails, without it.
                if (!AppTextHelper.isEmpty(sender.getFaceUrl())) {
                    // Copied into an effectively final local so the anonymous Glide target can
                    // capture it.
                    int finalRequestCode = requestCode;
                    GlideApp.with(mContext).asBitmap().load(sender.getFaceUrl())
                            .circleCrop().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Notification notification = notificationBuilder.build();
                            notificationManager.notify(finalRequestCode, notification);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            notificationBuilder.setLargeIcon(resource);
                            Notification notification = notificationBuilder.build();
                            notificationManager.notify(finalRequestCode, notification);
                        }
                    });
                } else {
                    Notification notification = notificationBuilder.build();
                    notificationManager.notify(requestCode, notification);
                }
            }

            // A failed conversation lookup posts nothing.
            @Override
            public void onError(int code, String desc) {

            }
        });
    }


    /**
     * Posts the notification for a one-to-one message from the legacy listener: the sender's
     * profile is looked up by id and the message's display text (its extra) becomes the tip. If
     * the lookup fails nothing is posted.
     */
    public void notificationNewIMMessage(MessageInfo messageInfo) {
        // A null extra becomes an empty tip. Otherwise its toString() is shown as the notification
        // text.
        String tip = messageInfo.getExtra() == null ? "" : messageInfo.getExtra().toString();
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(messageInfo.getFromUser()), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                // An empty result list, such as an unknown user, posts nothing.
                if (!infos.isEmpty()) {
                    notificationNormalIMMessage(infos.get(0), tip);
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Overload for TUIKit messages. It uses the same suppression rules, channel, request-code
     * derivation and count as the text-tip overload. Unlike that overload, it opens MainActivity,
     * passes the message type along, and takes its text from the message bean's display string.
     */
    public void notificationNormalIMMessage(V2TIMUserInfo sender, TUIMessageBean tuiMessageBean, TIMMsgType type) {
        if (mBoolean && mIsForeground) {
            return;
        }
        if (!AppTextHelper.isEmpty(mChatId) && mIsForeground) {
            return;
        }
        NotificationCompat.Builder notificationBuilder;
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.cmr_imnotification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_IM_MSG_ID, CHANNEL_IM_MSG_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(mContext, CHANNEL_IM_MSG_ID);
        } else {
            notificationBuilder = new NotificationCompat.Builder(mContext);
        }

        // MainActivity receives the chat info with the message type included, unlike the
        // TIMChatActivity route of the other overload.
        Intent intent = new Intent(mContext, MainActivity.class);
        TIMChatInfo info = new TIMChatInfo();
        info.setId(sender.getUserID());
        info.setChatName(sender.getNickName());
        info.setTIMMsgType(type);
        intent.putExtra(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, GsonConvert.toJson(info));

        V2TIMManager.getConversationManager().getConversation(String.format("c2c_%s", sender.getUserID()), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {

                // Same sender-id parsing as the other overload, so a sender keeps one notification
                // id across both paths.
                int requestCode = 100000;
                try {
                    if (sender.getUserID().contains("jw")){
                        requestCode =  Integer.parseInt(sender.getUserID().substring(2));
                    }else  if (sender.getUserID().contains("sent")){
                        requestCode =  Integer.parseInt(sender.getUserID().substring(4));
                    }else  if (sender.getUserID().contains("ent")){
                        requestCode =  Integer.parseInt(sender.getUserID().substring(3));
                    }
                }catch (Exception ex){}
                PendingIntent pendingIntent;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(mContext, requestCode, intent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(mContext, requestCode, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }

                notificationBuilder.setPriority(PRIORITY_HIGH)
                        .setCategory(CATEGORY_MESSAGE)
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.ic_app_launcher)
                        .setSound(soundUri)
                        .setContentIntent(pendingIntent);


                // Same rule as the other overload: 0 shows 1, and n shows n + 1.
                long count = v2TIMConversation.getUnreadCount();
                if (v2TIMConversation.getUnreadCount() == 0) {
                    count = 1;
                } else {
                    count = v2TIMConversation.getUnreadCount() + 1;
                }

                notificationBuilder.setContentTitle(String.format("%s (%s条)", sender.getNickName(), count));
                notificationBuilder.setContentText(tuiMessageBean.onGetDisplayString());

                // No avatar is loaded here, so the notification is posted at once inside the
                // lookup callback.
                Notification notification = notificationBuilder.build();
                notificationManager.notify(requestCode, notification);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Marks the app as foreground, which re-enables suppression whenever a chat is bound.
     */
    public void back2App() {
        mIsForeground = true;
    }

    /**
     * Marks the app as background, so message notifications post even while a chat is bound.
     */
    public void leaveApp() {
        mIsForeground = false;
    }

    /**
     * A non-empty value suppresses message notifications while mIsForeground is true. unBindChatId
     * resets it to null, which counts as empty.
     */
    public String mChatId;

    public void bindChatId(String chatId) {
        mChatId = chatId;
    }

    public void unBindChatId() {
        mChatId = null;
    }

    public String getChatId() {
        return mChatId;
    }
}
