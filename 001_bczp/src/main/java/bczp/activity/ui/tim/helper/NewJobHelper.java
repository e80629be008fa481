/*
 * Turns the server's list of newly published jobs into a single local chat entry. initNewJobList
 * fetches the list, builds a count summary and a joined list of company names, and finds the
 * latest publish time among the jobs. The shared "new_job_time" setting remembers that time, so
 * sendNewJobChat inserts a local message only when a newer job appears. An empty list deletes the
 * "sys_new_job" conversation instead, and clear resets the stored time so the next fetch inserts
 * again.
 */
package bczp.activity.ui.tim.helper;

import android.text.TextUtils;

import bczp.activity.data.bean.Job;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.AppConfigHelper;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Request;

public class NewJobHelper {

    /**
     * Builds a plain text message and writes it only to local storage under the current user's IM
     * ID with "sys_new_job" as sender, so nothing goes over the network; both callback outcomes
     * are ignored.
     */
    private static void sendNewJobChat(String str) {
        TUIMessageBean messageBean = ChatMessageBuilder.buildTextMessage(str);
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(messageBean.getV2TIMMessage(), AppAccountHelper.getIMID(), "sys_new_job", new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    public static void clear() {
        // Zero is below every parsed publish time, so after this the next non-empty fetch with at
        // least one readable date inserts the chat entry again.
        long lastJobTime = 0;
        AppConfigHelper.setValue("new_job_time", lastJobTime);
    }

    public static void initNewJobList() {
        OkHttpUtils.get()
                .url(UrlHelper.GET_NEW_JOB_LIST)
                .build().execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);

            }

            @Override
            public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
                if (response.isSuccessCode()) {
                    ArrayList<Job> jobs = response.getData().getDatas();
                    if (!AppCollectionHelper.isEmpty(jobs)) {
                        // The count comes from the response's count field, not from jobs.size(),
                        // so the number shown can differ from the list length.
                        String content = String.format("%s个职位新发布", response.getData().getCount());
                        // dl tracks the latest parsed publish time in epoch milliseconds; it stays
                        // 0 if no date parses, and then no message is inserted.
                        long dl = 0;
                        long lastJobTime = AppConfigHelper.getValue("new_job_time", 0L);
                        String title = "";
                        for (int index = 0; index < jobs.size(); index++) {
                            Job job = jobs.get(index);
                            // Names are joined with the ideographic comma: entries A and B give
                            // "A、B", and after the suffix below "A、B发布了新职位".
                            if (!TextUtils.isEmpty(title)) {
                                title += "、";
                            }
                            title += job.getEntName();
                            try {
                                // Dates are read in the device's default time zone; a string that
                                // does not match this pattern is printed and skipped, while its
                                // company name is still kept in the title.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                                Date date = format.parse(job.getJobPublishDate());
                                if (date.getTime() > dl) {
                                    dl = date.getTime();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        title += "发布了新职位";
                        // The title is stored on every non-empty fetch, even when no newer job is
                        // found.
                        AppConfigHelper.setValue("new_job_title", title);
                        // Strictly greater: a stored 1000 with a latest parse of 2000 stores 2000
                        // and inserts once, while a repeat fetch that again yields 2000 inserts
                        // nothing.
                        if (dl > lastJobTime) {
                            AppConfigHelper.setValue("new_job_time", dl);
                            NewJobHelper.sendNewJobChat(content);
                        }
                    } else {
                        // Reached on a success code with an empty list; a failed response code
                        // leaves both the conversation and the stored settings untouched.
                        V2TIMManager.getConversationManager().deleteConversation("sys_new_job", new V2TIMCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                    }
                }
            }
        });
    }
}
