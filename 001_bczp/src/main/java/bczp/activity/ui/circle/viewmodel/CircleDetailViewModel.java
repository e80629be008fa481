/*
 * Backs the circle post detail screen. It fetches a post and its comments, loads the replies to
 * one comment, and sends report, delete, like and comment requests as OkHttpUtils GET calls. Each
 * request ends by posting to one of the LiveData fields below, which the screen observes, while
 * loading and dialog state go through the base class's request-type, footer and dialog LiveData.
 * Two flags keep state across calls: isLikeRequesting blocks overlapping likes, and
 * mIsCommentDataGet marks that a comment list response has arrived.
 */
package bczp.activity.ui.circle.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.ui.circle.bean.CircleCommentData;
import bczp.activity.ui.circle.bean.CircleCommentListResponse;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class CircleDetailViewModel extends BaseListViewModel {

    private MutableLiveData<CircleMsg> mDetailLiveData = new MutableLiveData<>();

    private MutableLiveData<CircleCommentListResponse> mCommentListLiveData = new MutableLiveData<>();

    private MutableLiveData<CircleCommentData> mCommentReplyListLiveData = new MutableLiveData<>();

    private MutableLiveData<RequestType> mCommentRequestTypeMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<String> mReportLiveData = new MutableLiveData<>();

    private MutableLiveData<String> mDeleteLiveData = new MutableLiveData<>();

    /**
     * Receives the Double returned by a successful like request, passed through unchanged.
     */
    private MutableLiveData<Double> mLikeLiveData = new MutableLiveData<>();

    /**
     * Receives the comment object the user submitted, not data from the server, once the server
     * accepts it.
     */
    private MutableLiveData<CircleCommentData> mCommentLiveData = new MutableLiveData<>();

    /**
     * Set from a like request's onBefore until its onError or onResponse. likeCircle refuses new
     * requests while it is set.
     */
    private boolean isLikeRequesting = false;

    /**
     * Stays false until the first comment list response arrives, whether successful or not. After
     * that, refreshes skip the loading state and hide error states.
     */
    boolean mIsCommentDataGet = false;

    /**
     * This id is put on a placeholder CircleMsg when the server reports the post as deleted, so
     * observers of the detail LiveData can tell that case from a real post.
     */
    public final static int CIRCLE_DELETE_RESPONSE = -999;


    public MutableLiveData<CircleMsg> getDetailLiveData() {
        return mDetailLiveData;
    }

    public MutableLiveData<RequestType> getCommentRequestTypeMutableLiveData() {
        return mCommentRequestTypeMutableLiveData;
    }

    public MutableLiveData<CircleCommentListResponse> getCommentListLiveData() {
        return mCommentListLiveData;
    }

    public MutableLiveData<CircleCommentData> getCommentReplyListLiveData() {
        return mCommentReplyListLiveData;
    }

    public MutableLiveData<String> getReportLiveData() {
        return mReportLiveData;
    }

    public MutableLiveData<String> getDeleteLiveData() {
        return mDeleteLiveData;
    }

    public MutableLiveData<Double> getLikeLiveData() {
        return mLikeLiveData;
    }

    public MutableLiveData<CircleCommentData> getCommentLiveData() {
        return mCommentLiveData;
    }

    /**
     * 圈信举报
     */
    public void reportCircle(String uuid, int reportType, String desc) {
        // reportType is taken as a zero-based index and sent one higher, so index 2 goes out as
        // ReportType "3".
        Map<String, String> maps = new HashMap<>();
        maps.put("ReportType", "" + (reportType + 1)); // 举报类型从 1 开始
        // Remark is always sent, and an invalid desc becomes an empty string rather than being
        // left out.
        if (AppTextHelper.isValidate(desc)) {
            maps.put("Remark", desc);
        } else {
            maps.put("Remark", "");
        }
        // A uuid of "-1" sends no request and shows an error toast instead.
        if (!"-1".equals(uuid)) {
            maps.put("MsgId", uuid);
            OkHttpUtils.get()
                    .url(UrlHelper.REPOSTMSG)
                    .params(maps)
                    .build()
                    .execute(new AppJsonCallback<AppResponse<String>>() {
                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                            // The dialog shown here is dismissed in both onError and onResponse.
                            mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                            AppToastHelper.error(App.getContext().getString(R.string.network_error));
                        }

                        @Override
                        public void onResponse(AppResponse<String> response, int id) {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                            if (response.isSuccessCode()) {
                                // Only a success code posts to the report LiveData, and failures
                                // show the server's message as a toast.
                                mReportLiveData.setValue(response.getData());
                            } else {
                                AppToastHelper.error(response.Message);
                            }
                        }
                    });
        } else {
            AppToastHelper.error("举报失败,请稍后重试!");
        }
    }

    /**
     * 根据圈信 id 获取详情
     */
    public void getCircleDetail(int circleId) {

        OkHttpUtils.get()
                .url(UrlHelper.GET_CIRCLE_Message)
                .addParams("MsgId", "" + circleId)
                .build()
                .execute(new AppJsonCallback<AppResponse<CircleMsg>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<CircleMsg> response, int id) {

                        if (response.isSuccessCode()) {
                            CircleMsg item = response.getData();
                            mDetailLiveData.setValue(item);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            // A failure first marks the request as TYPE_ERROR. Then, only when the
                            // code is 1 and the message contains 删除, a placeholder post with id
                            // CIRCLE_DELETE_RESPONSE is posted. Code 1 with any other message
                            // leaves the detail LiveData unchanged.
                            AppToastHelper.show(response.getMessage());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            if (response.Code == 1 && !AppTextHelper.isEmpty(response.Message) && response.getMessage().contains("删除")) {
                                // 圈信已被删除
                                CircleMsg msg = new CircleMsg();
                                msg.setId(CIRCLE_DELETE_RESPONSE);
                                mDetailLiveData.setValue(msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Network failures set TYPE_NET_ERROR and leave the detail LiveData
                        // untouched.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                });
    }

    /**
     * 删除圈信
     */
    public void deleteCircle(int mentId) {

        OkHttpUtils.get()
                .url(UrlHelper.DELETE_DYNAMIC)
                .addParams("DEVICE", "3")
                .addParams("MsgId", mentId + "")
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("删除成功");
                            // The empty string only signals that deletion succeeded and carries no
                            // data.
                            mDeleteLiveData.setValue("");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });

    }

    /**
     * 点赞，请求进行中时返回 false
     */
    public boolean likeCircle(int mentId) {
        // Returns false without sending anything while an earlier like is pending. A true result
        // means a request was issued, not that it succeeded.
        if (isLikeRequesting) {
            return false;
        }
        OkHttpUtils.get()
                .url(UrlHelper.SET_LIKE)
                .addParams("MsgId", String.valueOf(mentId))
                .build()
                .execute(new AppJsonCallback<AppResponse<Double>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The flag is raised when the request starts and lowered in both onError
                        // and onResponse, so a failed like does not block later ones.
                        isLikeRequesting = true;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        isLikeRequesting = false;
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Double> response, int id) {
                        isLikeRequesting = false;
                        if (response.isSuccessCode()) {
                            mLikeLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }
                });
        return true;
    }

    /**
     * 评论 /回复
     */
    public void postCommentCircle(CircleCommentData mCircleCommentData) {
        // Validation runs before any request. Empty content, or content longer than 200 chars as
        // counted by String.length, shows a toast and returns: a 201-char comment is rejected and
        // a 200-char one is sent.
        if (AppTextHelper.isEmpty(mCircleCommentData.getContent())) {
            AppToastHelper.error("评论内容不能为空");
            return;
        }
        if(mCircleCommentData.getContent().length()>200){
            AppToastHelper.error("评论字数不能超过200字");
            return;
        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put("MsgId", String.valueOf(mCircleCommentData.getMsgId()));
        // ReplyID is taken from the input object's own id, and the remaining reply fields are sent
        // as string forms of what the object holds.
        maps.put("ReplyID", String.valueOf(mCircleCommentData.getId()));
        maps.put("DEVICE", "3");
        maps.put("isReply", String.valueOf(mCircleCommentData.getIsReply()));
        maps.put("IsAnonymous", String.valueOf(mCircleCommentData.getIsAnonymous()));
        maps.put("Content", mCircleCommentData.getContent());
        maps.put("ReplySn", String.valueOf(mCircleCommentData.getReplySn()));
        maps.put("ReplySnType", String.valueOf(mCircleCommentData.getReplySnType()));
        maps.put("ReplyName", mCircleCommentData.getReplyName());
        // Only anonymous comments, where IsAnonymous is 1, carry the account's anonymous photo and
        // name. Otherwise both are sent as empty strings.
        maps.put("UserPhoto", mCircleCommentData.getIsAnonymous() == 1 ?AppAccountHelper.getAccount().getAnonyMousImg(): "");
        maps.put("UserName", mCircleCommentData.getIsAnonymous() == 1 ?AppAccountHelper.getAccount().getAnonyMousName():"");

        OkHttpUtils.get()
                .url(UrlHelper.PUBLISH_COMMENT)
                .params(maps)
                .build()
                .execute(new AppJsonCallback<AppResponse<Double>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Double> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // The Double in the response is not used. Observers get the same
                            // object that was passed in, and the toast tells the user the comment
                            // is pending review.
                            mCommentLiveData.setValue(mCircleCommentData);
                            AppToastHelper.success("评论成功！内容审核中，请耐心等待。");
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }
                });
    }

    /**
     * 获取评论列表
     */
    public void getCircleCommentList(int circleId) {

        // Fetches the comments in one request, page 1 with a page size of 1000 and orderType 3. No
        // later pages are requested by this class.
        Map<String, String> maps = new HashMap<>();
        maps.put("DEVICE", "3");
        maps.put("MsgId", circleId + "");
        maps.put("page", "1");
        maps.put("orderType", "3");
        maps.put("pagecount", "1000");
        OkHttpUtils.get()
                .url(UrlHelper.GET_COMMENT_LIST_V2)
                .params(maps)
                .build()
                .execute(new AppJsonCallback<AppResponse<CircleCommentListResponse>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only a load before any response has arrived shows the loading state, and
                        // later refreshes reload silently.
                        if (!mIsCommentDataGet) {
                            mCommentRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                        }
                    }

                    @Override
                    public void onResponse(AppResponse<CircleCommentListResponse> response, int id) {
                        // The old flag value is kept so that a failure code still shows TYPE_ERROR
                        // on the first load, even though the flag is now set.
                        boolean wasCommentDataGet = mIsCommentDataGet;
                        mIsCommentDataGet = true;
                        if (response.isSuccessCode()) {
                            // mIsCommentDataGet was just set to true, so isMore is always false
                            // here, matching the single full-size page.
                            response.getData().isMore = !mIsCommentDataGet;
                            // A count of zero still posts the response data before setting
                            // TYPE_EMPTY.
                            if (response.getData().getCount() == 0) {
                                mCommentListLiveData.setValue(response.getData());
                                mCommentRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                // The footer goes to success before the list is posted and to
                                // no-more after it, so it always ends in TYPE_NO_MORE.
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                mCommentRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mCommentListLiveData.setValue(response.getData());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }

                        } else {
                            if (!wasCommentDataGet) {
                                mCommentRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Network failures are reported only before any response has arrived.
                        // After that, a failed refresh leaves the current list and states as they
                        // are and shows no toast.
                        if (!mIsCommentDataGet) {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                            mCommentRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                            AppToastHelper.error(App.getContext().getString(R.string.network_error));
                        }
                    }
                });
    }

    /**
     * 获取回复评论列表
     */
    public void getCircleCommentReplyList(String discussId) {

        Map<String, String> maps = new HashMap<>();
        maps.put("DEVICE", "3");
        maps.put("CircleDiscussID", discussId);
        OkHttpUtils.get()
                .url(UrlHelper.GET_COMMENT_REPLY_LIST)
                .params(maps)
                .build()
                .execute(new AppJsonCallback<AppResponse<CircleCommentData>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<CircleCommentData> response, int id) {
                        // Both branches post the reply data, and only a non-zero reply count also
                        // sets the footer to TYPE_NO_MORE. A failure code posts nothing.
                        if (response.isSuccessCode()) {
                            if (response.getData().getReplyCount() == 0) {
                                mCommentReplyListLiveData.setValue(response.getData());
                            } else {
                                mCommentReplyListLiveData.setValue(response.getData());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }

                        }
                    }
                });
    }


    public boolean isMyself(String userName) {
        // Returns false when no one is logged in, without comparing. Otherwise userName must equal
        // the account's IM id exactly.
        return AppAccountHelper.isLogin()  && userName.equals(AppAccountHelper.getIMID());
    }

}
