/*
 * Shows a job-tag tip row whose button fetches the user's resumes and opens the job-tag screen for
 * one of them. layoutViews wires the click to getOpenResume, which RSA-encrypts an empty request
 * and posts it to Resume/GetResumeInfos through OkGo. The callback then chooses a full-time resume
 * to pass to ResumeInfoJobTagActivity.show.
 */
package bczp.activity.ui.tim.data;

import android.view.View;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.RSABean;
import bczp.activity.ui.personal.resume.activity.ResumeInfoJobTagActivity;
import bczp.activity.ui.personal.resume.bean.Resume;

import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMTipJobTagMsgViewHolder extends MessageItemHolder {

    public TIMTipJobTagMsgViewHolder(View itemView) {
        super(itemView);


    }

    @Override
    public void layoutViews(TUIMessageBean message, int position) {

        if (message instanceof TIMTipJobTagMsg) {
            itemView.findViewById(R.id.ll_jump_jobtag).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOpenResume();
                }
            });
        }
    }

    public void getOpenResume() {

        // The request body is an RSABean with empty request data, serialised to JSON and encrypted
        // with RSAHelper.rsaEmp.
        RSABean d = new RSABean();
        d.setRequestData("");
        String param = GsonConvert.toJson(d);
        String data = "";
        // If encryption throws, the trace is printed and data stays empty, yet the request is
        // still sent.
        try {
            data = RSAHelper.rsaEmp(param.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }


        PostRequest<ApiListResponse<Resume>> posts = OkGo.<ApiListResponse<Resume>>post(AppConfig.getJwApiUrl("Resume/GetResumeInfos"))
                .params("data", data);

        posts.execute(new OkGoJsonCallback<ApiListResponse<Resume>>() {

            @Override
            public void onStart(Request<ApiListResponse<Resume>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(ApiListResponse<Resume> response) {
                super.onSuccess(response);

                // A failed response ends here with no screen opened.
                if (response.isSuccess()) {
                    Resume notOpenResume = null;
                    // The first visible full-time resume opens at once, and otherwise the first
                    // hidden full-time one is the fallback. For example, [hidden full-time A,
                    // part-time B, visible full-time C] opens C, and [hidden A, hidden D] opens A.
                    for (int i = 0; i < response.getData().size(); i++) {
                        Resume resume = response.getData().get(i);
                        if (resume.getJobKind().equals("全职")) {
                            if (resume.isHidden()) {
                                if (notOpenResume == null) {
                                    notOpenResume = resume;
                                }
                            } else {
                                //已经开通
                                ResumeInfoJobTagActivity.show(itemView.getContext(), resume, true);
                                return;
                            }
                        }


                    }

                    //没有开通
                    if (notOpenResume != null) {
                        // Reached only when no full-time resume was visible. If none was full-time
                        // at all, notOpenResume is null and nothing opens.
                        ResumeInfoJobTagActivity.show(itemView.getContext(), notOpenResume, true);
                    }

                }
            }
        });
    }


    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_tip_job_tag;
    }
}
