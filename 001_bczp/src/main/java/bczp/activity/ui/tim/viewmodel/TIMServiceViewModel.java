/*
 * Drives a customer-service chat. It loads the welcome content and the question categories,
 * searches questions by type and keyword, fetches an answer and splits it into ordered text and
 * image segments, requests hand-off to a human agent, and checks for an app update. Each public
 * method fires one OkGo request whose callback writes its result into its own LiveData; the
 * methods share no other state, so they can be called in any order. Question, answer and hand-off
 * failures are toasted. Welcome, category and update failures leave their LiveData unchanged,
 * except that a failed update code publishes null.
 */
package bczp.activity.ui.tim.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.ui.im.bean.IMAppJsonCallback;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.ui.tim.data.TIMServiceAnswerEntity;
import bczp.activity.ui.tim.data.TIMServiceAnswerMessageData;
import bczp.activity.ui.tim.data.TIMServiceCustomData;
import bczp.activity.ui.tim.data.TIMServiceQuestionEntity;
import bczp.activity.ui.tim.data.TIMServiceQuestionTypeEntity;
import bczp.activity.ui.tim.data.TIMServiceWelcomeEntity;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.update.AppUpdateInfo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TIMServiceViewModel extends BaseListViewModel {

    private MutableLiveData<TIMServiceWelcomeEntity> mServiceWelcomeLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<TIMServiceQuestionTypeEntity>> mQuestionTypeLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<TIMServiceQuestionEntity>> mQuestionListLiveData = new MutableLiveData<>();
    /**
     * Parsed answers: one entry per answer in the response, each holding its text and image
     * segments in their original order.
     */
    private MutableLiveData<List<TIMServiceAnswerMessageData>> mAnswerLiveData = new MutableLiveData<>();
    private MutableLiveData<TIMServiceCustomData> mGoServiceCustomLiveData = new MutableLiveData<>();
    /**
     * Result of getUpdateInfo; null means the server answered with a non-success code.
     */
    public MutableLiveData<AppUpdateInfo> mUpdateAppBeanLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<TIMServiceQuestionTypeEntity>> getQuestionTypeLiveData() {
        return mQuestionTypeLiveData;
    }

    public MutableLiveData<ArrayList<TIMServiceQuestionEntity>> getQuestionListLiveData() {
        return mQuestionListLiveData;
    }

    public MutableLiveData<TIMServiceWelcomeEntity> getServiceWelcomeLiveData() {
        return mServiceWelcomeLiveData;
    }

    public MutableLiveData<List<TIMServiceAnswerMessageData>> getAnswerLiveData() {
        return mAnswerLiveData;
    }

    public MutableLiveData<TIMServiceCustomData> getGoServiceCustomLiveData() {
        return mGoServiceCustomLiveData;
    }

    //获取问题类型
    public void getServiceQuestionType() {
        // Categories are published only on a success code; a failed code or network error is
        // neither toasted nor published.
        OkGo.<AppResponse<ArrayList<TIMServiceQuestionTypeEntity>>>get(TIMApi.GET_SERVICE_QUESTION_TYPE_LIST)
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<TIMServiceQuestionTypeEntity>>>() {
                    @Override
                    public void onStart(Request<AppResponse<ArrayList<TIMServiceQuestionTypeEntity>>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMServiceQuestionTypeEntity>> response) {
                        super.onSuccess(response);
                        if (response.isSuccessCode()) {
                            mQuestionTypeLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMServiceQuestionTypeEntity>>> response) {
                        super.onError(response);
                    }
                });
    }

    //获取欢迎信息
    public void getServiceWelcome() {
        // Like the category request, only a success code publishes, and failures stay silent.
        OkGo.<AppResponse<TIMServiceWelcomeEntity>>get(TIMApi.GET_SERVICE_WELCOME)
                .execute(new IMAppJsonCallback<AppResponse<TIMServiceWelcomeEntity>>() {
                    @Override
                    public void onStart(Request<AppResponse<TIMServiceWelcomeEntity>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<TIMServiceWelcomeEntity> response) {
                        super.onSuccess(response);
                        if (response.isSuccessCode()) {
                            mServiceWelcomeLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<TIMServiceWelcomeEntity>> response) {
                        super.onError(response);
                    }
                });
    }

    //获取问题列表
    public void getServiceQuestion(String mType, String mKeyword) {
        // Type and keyword travel in a JSON body; org.json drops a key whose value is null, so a
        // null argument leaves that key out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", mType);
            jsonObject.put("keyword", mKeyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<AppResponse<ArrayList<TIMServiceQuestionEntity>>>post(TIMApi.GET_SERVICE_QUESTION)
                .upJson(jsonObject.toString())
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<TIMServiceQuestionEntity>>>() {
                    @Override
                    public void onStart(Request<AppResponse<ArrayList<TIMServiceQuestionEntity>>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMServiceQuestionEntity>> response) {
                        super.onSuccess(response);
                        // On a failed code the server's message is toasted and the list LiveData
                        // keeps its previous value.
                        if (response.isSuccessCode()) {
                            mQuestionListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMServiceQuestionEntity>>> response) {
                        super.onError(response);
                        AppToastHelper.error("网络出了点问题，请稍后重试");
                    }
                });
    }

    //获取答案
    public void getServiceAnswer(String mId, String mMsg) {
        // The answer request sends id and msg as query parameters rather than a JSON body.
        OkGo.<AppResponse<TIMServiceAnswerEntity>>get(TIMApi.GET_SERVICE_ANSWER)
                .params("id", mId)
                .params("msg", mMsg)
                .execute(new IMAppJsonCallback<AppResponse<TIMServiceAnswerEntity>>() {
                    @Override
                    public void onStart(Request<AppResponse<TIMServiceAnswerEntity>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<TIMServiceAnswerEntity> response) {
                        super.onSuccess(response);
                        if (response.isSuccessCode()) {
                            List<TIMServiceAnswerMessageData> data = new ArrayList<>();
                            // Each answer becomes one message entry, and its text is cut on <br>
                            // into segments that keep their order.
                            for (TIMServiceAnswerEntity.Answer answer : response.getData().getAnswers()) {
                                TIMServiceAnswerMessageData answerMessageData = new TIMServiceAnswerMessageData();
                                List<TIMServiceAnswerMessageData.AnswerExt> answerExts = new ArrayList<>();
                                answerMessageData.setExtList(answerExts);
                                data.add(answerMessageData);
                                String answerstr = answer.getAnswer();

                                Pattern pattern = Pattern.compile("\n");
                                Matcher matcher = pattern.matcher(answerstr);
                                // Newlines are removed before splitting, so "Hi\n<br><img
                                // src=\"a.png\">" becomes "Hi<br><img src=\"a.png\">" and then
                                // splits into the text segment "Hi" and an image segment with path
                                // a.png.
                                String str_no_huiche = matcher.replaceAll(""); // 文本中的回车替换成""
                                // String.split drops trailing empty pieces but keeps leading ones:
                                // "<br>x<br>" gives "" and "x", and the "" is added as an empty
                                // text segment.
                                String[] values = str_no_huiche.split("<br>");
                                for (String value : values) {
                                    // Only a piece that begins exactly with "<img" is an image;
                                    // one with leading spaces or text before the tag stays a text
                                    // segment.
                                    if (value.startsWith("<img")) {
                                        String str_src = "";
                                        // 匹配 src 属性值
                                        String regex = "(?<=src=\")(.|\\n)*?(?=\")";
                                        //编译正则表达式
                                        Pattern pattern_src = Pattern.compile(regex);
                                        // The lookbehind and lookahead capture just the characters
                                        // between src=" and the next quote, without the quotes
                                        // themselves; <img src="a.png"> yields a.png.
                                        Matcher matcher_src = pattern_src.matcher(value);
                                        //取最后一个匹配到的 src
                                        while (matcher_src.find()) {
                                            // Each match overwrites the last, so with several src
                                            // attributes the last one wins; with none the image
                                            // path stays empty.
                                            str_src = matcher_src.group();
                                        }

                                        TIMServiceAnswerMessageData.AnswerExt answerExtImg = new TIMServiceAnswerMessageData.AnswerExt();
                                        answerExtImg.setIsImg(true);
                                        answerExtImg.setImg(str_src);
                                        answerExts.add(answerExtImg);
                                    } else {
                                        TIMServiceAnswerMessageData.AnswerExt answerText = new TIMServiceAnswerMessageData.AnswerExt();
                                        answerText.setIsImg(false);
                                        answerText.setText(value);
                                        answerExts.add(answerText);
                                    }
                                }
                            }
                            // The whole list is published once, after every answer has been
                            // parsed.
                            mAnswerLiveData.setValue(data);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<TIMServiceAnswerEntity>> response) {
                        super.onError(response);
                        AppToastHelper.error("网络出了点问题，请稍后重试");
                    }
                });
    }

    //进入人工客服
    public void gotoCustomerService(String mMsg) {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // A null or empty message leaves Msg as an empty JSON array rather than an array
            // holding an empty string.
            if (!TextUtils.isEmpty(mMsg)) {
                array.put(mMsg);
            }
            // The IM id is sent twice: as UserId in the JSON body and as the userId request
            // parameter.
            jsonObject.put("UserId", AppAccountHelper.getIMID());
            jsonObject.put("Msg", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<AppResponse<TIMServiceCustomData>>post(TIMApi.GET_SERVICE_GO_CUSTOMER)
                .upJson(jsonObject.toString())
                .params("userId", AppAccountHelper.getIMID())
                .execute(new IMAppJsonCallback<AppResponse<TIMServiceCustomData>>() {
                    @Override
                    public void onStart(Request<AppResponse<TIMServiceCustomData>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<TIMServiceCustomData> response) {
                        super.onSuccess(response);
                        if (response.isSuccessCode()) {
                            // The returned hand-off data is passed to observers unchanged; a
                            // failed code toasts the server message instead.
                            mGoServiceCustomLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<TIMServiceCustomData>> response) {
                        super.onError(response);
                        AppToastHelper.error("网络出了点问题，请稍后重试");
                    }
                });
    }

    public MutableLiveData<AppUpdateInfo> getUpdateAppBeanLiveData() {
        return mUpdateAppBeanLiveData;
    }

    /**
     * 检查更新
     */
    public void getUpdateInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("AppType", "2");
        httpParams.put("Channel", AppConfig.getChannel());
        // The installed version code is read from the app context and sent with the channel.
        httpParams.put("VersionCode", String.valueOf(AppSystemHelper.getVersionCode(App.getContext())));
        OkGo.<AppResponse<AppUpdateInfo>>get(UrlHelper.CHECKUPDATE)
                .params(httpParams)
                .execute(new IMAppJsonCallback<AppResponse<AppUpdateInfo>>() {
                    @Override
                    public void onStart(Request<AppResponse<AppUpdateInfo>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<AppUpdateInfo> response) {
                        super.onSuccess(response);
                        if (response.isSuccessCode()) {
                            mUpdateAppBeanLiveData.setValue(response.getData());
                        } else {
                            // A non-success code still notifies observers, with null; a network
                            // error publishes nothing.
                            mUpdateAppBeanLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<AppUpdateInfo>> response) {
                        super.onError(response);
                    }
                });
    }

}
