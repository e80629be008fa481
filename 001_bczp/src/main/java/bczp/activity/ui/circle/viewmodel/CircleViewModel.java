/*
 * Fetches community posts, unread messages, topics, topic details, votes and recommendation lists
 * from the server, and publishes each result into a LiveData that views read through the getters.
 * Most lists load in two steps. An initial load resets the inherited page counter to 1 and drives
 * the full-screen request state. A "more" load drives only the footer state and moves the counter
 * up when a batch holds 10 or more items. Several screens share mCircleMsgListLiveData and
 * mMoreCircleMsgListLiveData, so whichever request answers last decides their value. Posting and
 * forwarding show and hide the shared dialog state around the request, and posts with photos
 * compress the images on a worker thread before sending a multipart form.
 */
package bczp.activity.ui.circle.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.IntelligentHelper;
import bczp.activity.data.bean.TopicInfo;
import bczp.activity.ui.circle.bean.CircleAnonymousUserBean;
import bczp.activity.ui.circle.bean.CircleCommunity;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.bean.CircleTopicMsg;
import bczp.activity.ui.circle.bean.CircleUnreadMessage;
import bczp.activity.ui.home.home.bean.AttractTalentDataRequest;
import bczp.activity.ui.home.home.bean.AttractTalentEntItem;
import bczp.activity.ui.home.home.bean.AttractTalentJobItem;
import bczp.activity.ui.home.home.bean.AttractTalentStatistical;
import bczp.activity.utils.AppAccountHelper;
import cn.cytaria.framework.utils.AppExecutor;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class CircleViewModel extends BaseListViewModel {

    /**
     * Filled only by the recommend feed load, and only when that response carries both posts and a
     * non-empty topic list. In every other case it keeps its previous value.
     */
    private MutableLiveData<ArrayList<CircleCommunity.TopicListBean>> mTopicDataListMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the first batch from every initial feed load: recommend, anonymous, local city,
     * joined, own, job tag and topic comments. Each of those calls replaces the whole value.
     */
    private MutableLiveData<ArrayList<CircleMsg>> mCircleMsgListLiveData = new MutableLiveData<>();
    /**
     * Holds only the newest batch from a "more" feed load, never the merged list. Nothing in this
     * class joins it to the first batch.
     */
    private MutableLiveData<ArrayList<CircleMsg>> mMoreCircleMsgListLiveData = new MutableLiveData<>();
    /**
     * Public as well as returned by its getter, so both paths hand out the same object.
     * changeCircleLikeState sets it to true or false from the server's success code.
     */
    public MutableLiveData<Boolean> mCircleMsgLikeModifyStateLiveData = new MutableLiveData<>();
    /**
     * Set only to true in the shown code, after one of the three forward calls succeeds. A failed
     * forward shows a toast instead of emitting false.
     */
    private MutableLiveData<Boolean> mCircleMsgPostStateMutableLiveData = new MutableLiveData<>();

    /**
     * First batch of unread messages, written by getCircleUnReadMsgListData when the list is
     * non-empty.
     */
    private MutableLiveData<ArrayList<CircleUnreadMessage>> mCircleUnReadMessageLiveData = new MutableLiveData<>();
    /**
     * Newest "more" batch of unread messages, kept apart from the first batch in the same way as
     * the feed lists.
     */
    private MutableLiveData<ArrayList<CircleUnreadMessage>> mMoreCircleUnReadMessageLiveData = new MutableLiveData<>();

    /**
     * First page of the topic list, which is requested with explicit Page and Pagecount values
     * rather than a timestamp.
     */
    private MutableLiveData<ArrayList<TopicInfo>> mTopicInfoDatasLiveData = new MutableLiveData<>();
    /**
     * Newest extra page of the topic list. The page counter advances only when this batch has 10
     * or more entries.
     */
    private MutableLiveData<ArrayList<TopicInfo>> mMoreTopicInfoDatasLiveData = new MutableLiveData<>();
    // 话题详情
    MutableLiveData<CircleTopicMsg> mCircleTopicMsgLiveData = new MutableLiveData<>();
    // 投票
    MutableLiveData<String> mPostVoteStateLiveData = new MutableLiveData<>();
    // 首页招聘人才推荐
    private MutableLiveData<ArrayList<AttractTalentJobItem>> mHomeJobRecommendsLiveData = new MutableLiveData<>();
    /**
     * Enterprise recommendations. Like the job list, it is written only when the request succeeds
     * with a non-empty list, so failures leave the old value in place.
     */
    private MutableLiveData<ArrayList<AttractTalentEntItem>> mHomeEntRecommendLiveData = new MutableLiveData<>();

    // 发布动态
    private MutableLiveData<Boolean> mCirclePostLiveData = new MutableLiveData<>();
    /**
     * Anonymous display name: the server's name on success, otherwise the anonymous name saved on
     * the current account.
     */
    private MutableLiveData<String> mCircleAnonyDataLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<CircleCommunity.TopicListBean>> getTopicDataListMutableLiveData() {
        return mTopicDataListMutableLiveData;
    }

    public MutableLiveData<ArrayList<CircleMsg>> getCircleMsgListLiveData() {
        return mCircleMsgListLiveData;
    }

    public MutableLiveData<ArrayList<CircleMsg>> getMoreCircleMsgListLiveData() {
        return mMoreCircleMsgListLiveData;
    }

    /**
     * Returns the public field itself, so observers attached through the getter or the field see
     * the same updates.
     */
    public MutableLiveData<Boolean> getCircleMsgLikeModifyStateLiveData() {
        return mCircleMsgLikeModifyStateLiveData;
    }

    public MutableLiveData<Boolean> getCircleMsgPostStateMutableLiveData() {
        return mCircleMsgPostStateMutableLiveData;
    }

    /**
     * 推荐话题列表
     */
    public void getCircleRecommendMsgListData() {
        // The shared counter is reset before the request goes out, so a later "more" load starts
        // counting from page 1 even if this request fails.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        // TagType 1 alone selects the recommend feed. The anonymous and local city loads send the
        // same TagType to the same endpoint with IsAnonymous or sitecode added.
        params.put("TagType", "1");
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<CircleCommunity>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Switches the screen to loading just before the request is sent. Every outcome
                // below later replaces it with success, empty, error or network error.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<CircleCommunity> response, int id) {
                if (response.isSuccessCode()) {
                    // An empty post list yields TYPE_EMPTY and also skips the topic step, so
                    // topics are published only alongside at least one post.
                    if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                        if (!AppCollectionHelper.isEmpty(response.getData().getTopicList())) {
                            mTopicDataListMutableLiveData.setValue(response.getData().getTopicList());
                        }
                        // Ten or more posts leave the footer untouched so more can be requested.
                        // Fewer, for example 7, also set TYPE_NO_MORE, which ends paging after a
                        // single batch.
                        if (response.getData().getDatas().size() > 9) {
                            mCircleMsgListLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mCircleMsgListLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                        }
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    // A non-success code from the server becomes TYPE_ERROR. This is kept apart
                    // from TYPE_NET_ERROR, which onError sets when the request itself fails.
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The base callback's onError runs first, then the screen switches to its network
                // error state.
                super.onError(call, e, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * 推荐话题分页获取
     */
    public void getMoreCircleRecommendMsgListData(String timestamp) {
        // Paging for this feed rests on the caller's Timestamp. The page counter is never sent
        // here and only moves locally.
        Map<String, String> params = new HashMap<>();
        params.put("TagType", "1");
        params.put("Timestamp", timestamp);
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<CircleCommunity>>() {
            @Override
            public void onResponse(AppResponse<CircleCommunity> response, int id) {
                if (response.isSuccessCode()) {
                    // No empty check is made, unlike in the initial load. An empty batch is
                    // published as it is, takes the short branch, and ends paging with
                    // TYPE_NO_MORE.
                    if (response.getData().getDatas().size() > 9) {
                        // The counter moves up by one only for a batch of 10 or more, for example
                        // from 1 to 2. A short batch leaves it where it was.
                        mPageMutableLiveData.setValue((mPageMutableLiveData.getValue() + 1));
                        mMoreCircleMsgListLiveData.setValue(response.getData().getDatas());
                        // During "more" loads only the footer state changes. The full-screen
                        // request state stays as the initial load left it.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        mMoreCircleMsgListLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    // A server failure marks only the footer as TYPE_ERROR and publishes no batch,
                    // so the items already shown stay in place.
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A transport failure marks only the footer, which lets the list stay visible
                // while the footer reports the network error.
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * 匿名话题列表
     */
    public void getCircleAnonymousMsgListData() {
        // Same flow as the recommend load, except that no topic list is read from the response.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("TagType", "1");
        // IsAnonymous 1 narrows the TagType 1 feed to anonymous posts on the shared endpoint.
        params.put("IsAnonymous", "1");
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<CircleCommunity>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<CircleCommunity> response, int id) {
                if (response.isSuccessCode()) {
                    // An empty result gives TYPE_EMPTY without touching mCircleMsgListLiveData, so
                    // it still holds whatever an earlier load wrote.
                    if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                        // The same 10-item threshold as the other feeds decides whether the footer
                        // is closed right away. For example, 12 posts keep paging open.
                        if (response.getData().getDatas().size() > 9) {
                            mCircleMsgListLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mCircleMsgListLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                        }
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * 匿名话题分页获取
     */
    public void getMoreCircleAnonymousMsgListData(String timestamp) {
        Map<String, String> params = new HashMap<>();
        params.put("TagType", "1");
        params.put("Timestamp", timestamp);
        // The IsAnonymous flag is sent again because each request builds its own map and nothing
        // here remembers the filter of the initial load.
        params.put("IsAnonymous", "1");
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<CircleCommunity>>() {
            @Override
            public void onResponse(AppResponse<CircleCommunity> response, int id) {
                if (response.isSuccessCode()) {
                    // A batch of 10 or more moves the shared counter up and keeps the footer open;
                    // anything shorter, including zero posts, closes it with TYPE_NO_MORE.
                    if (response.getData().getDatas().size() > 9) {
                        mPageMutableLiveData.setValue((mPageMutableLiveData.getValue() + 1));
                        mMoreCircleMsgListLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        mMoreCircleMsgListLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }


    /**
     * 本地话题列表
     */
    public void getCircleSampleCityMsgListData() {
        // Local city load: same structure as the recommend load, filtered by the currently
        // selected city.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("TagType", "1");
        // The site code is read from AppConfig at call time. If the city changes between the
        // initial and "more" loads, the two requests carry different site codes.
        params.put("sitecode", AppConfig.getSelectCitySiteCode());
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<CircleCommunity>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<CircleCommunity> response, int id) {
                if (response.isSuccessCode()) {
                    if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                        // Ten or more posts only set TYPE_SUCCESS. A shorter list also closes the
                        // footer.
                        if (response.getData().getDatas().size() > 9) {
                            mCircleMsgListLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mCircleMsgListLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                        }
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * 本地话题分页获取
     */
    public void getMoreCircleSampleCityMsgListData(String timestamp) {
        Map<String, String> params = new HashMap<>();
        params.put("TagType", "1");
        params.put("Timestamp", timestamp);
        // Read again rather than stored, so it matches the initial load only if the selected city
        // has not changed in between.
        params.put("sitecode", AppConfig.getSelectCitySiteCode());
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<CircleCommunity>>() {
            @Override
            public void onResponse(AppResponse<CircleCommunity> response, int id) {
                if (response.isSuccessCode()) {
                    // Same threshold as the other feeds: for example, 10 posts move the counter
                    // and keep paging open, while 3 posts end it.
                    if (response.getData().getDatas().size() > 9) {
                        mPageMutableLiveData.setValue((mPageMutableLiveData.getValue() + 1));
                        mMoreCircleMsgListLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        mMoreCircleMsgListLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }


    /**
     * 我的参与数据请求
     */
    public void getJoinCircleMsgListData(String msgSn, String msgSnType) {
        // Joined feed for a given account: the caller passes the account id and its id type, and
        // nothing about the account is read here.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        // IsAnonymous 0 together with the caller's MsgSn pair is sent to GET_CIRCLE_JOIN_LIST, a
        // separate endpoint from the other feeds.
        params.put("IsAnonymous", "0");
        params.put("MsgSn", msgSn);//当前登录账号的标识
        params.put("MsgSnType", msgSnType);//账号标识类型
        // This endpoint answers with a plain list instead of a CircleCommunity wrapper, so the
        // checks below use response.getData() directly.
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_JOIN_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<ArrayList<CircleMsg>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<ArrayList<CircleMsg>> response, int id) {
                if (response.isSuccessCode()) {
                    if (!AppCollectionHelper.isEmpty(response.getData())) {
                        // A list of 10 or more keeps paging open. For example, 4 entries publish
                        // the list, set TYPE_SUCCESS and then TYPE_NO_MORE.
                        if (response.getData().size() > 9) {
                            mCircleMsgListLiveData.setValue(response.getData());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mCircleMsgListLiveData.setValue(response.getData());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                        }
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * 我的参与分页数据请求
     */
    public void getMoreJoinCircleMsgListData(String timestamp, String msgSn, String msgSnType) {
        Map<String, String> params = new HashMap<>();
        // All three filters are repeated with the Timestamp, since each "more" request is built
        // from the arguments alone.
        params.put("IsAnonymous", "0");
        params.put("Timestamp", timestamp);
        params.put("MsgSn", msgSn);
        params.put("MsgSnType", msgSnType);
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_JOIN_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<ArrayList<CircleMsg>>>() {
            @Override
            public void onResponse(AppResponse<ArrayList<CircleMsg>> response, int id) {
                if (response.isSuccessCode()) {
                    // The size is read straight from the payload list, and the same rule of 10 or
                    // more decides both the counter and the footer.
                    if (response.getData().size() > 9) {
                        mPageMutableLiveData.setValue((mPageMutableLiveData.getValue() + 1));
                        mMoreCircleMsgListLiveData.setValue(response.getData());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        mMoreCircleMsgListLiveData.setValue(response.getData());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * 我的数据请求
     */
    public void getMeCircleMsgListData(String msgSn, String msgSnType) {
        // Own posts: same account filter as the joined feed but sent to GET_CIRCLE_LIST, which
        // returns the CircleCommunity wrapper.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        // No TagType is sent here, unlike the recommend, anonymous, local and job feeds on the
        // same endpoint.
        params.put("IsAnonymous", "0");
        params.put("MsgSn", msgSn);
        params.put("MsgSnType", msgSnType);
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<CircleCommunity>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<CircleCommunity> response, int id) {
                if (response.isSuccessCode()) {
                    // An empty wrapper list gives TYPE_EMPTY. A non-empty one is published
                    // whatever its size, and the size only decides the footer.
                    if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                        if (response.getData().getDatas().size() > 9) {
                            mCircleMsgListLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mCircleMsgListLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                        }
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * 我的分页数据请求
     */
    public void getMoreMeCircleMsgListData(String timestamp, String msgSn, String msgSnType) {
        Map<String, String> params = new HashMap<>();
        // The caller must pass the same MsgSn and MsgSnType as the initial load. Otherwise the
        // next batch comes from a different filter than the one already shown.
        params.put("IsAnonymous", "0");
        params.put("Timestamp", timestamp);
        params.put("MsgSn", msgSn);
        params.put("MsgSnType", msgSnType);
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<CircleCommunity>>() {
            @Override
            public void onResponse(AppResponse<CircleCommunity> response, int id) {
                if (response.isSuccessCode()) {
                    // Same rule as the other feeds: 10 or more moves the counter and reports
                    // TYPE_SUCCESS; fewer ends paging.
                    if (response.getData().getDatas().size() > 9) {
                        mPageMutableLiveData.setValue((mPageMutableLiveData.getValue() + 1));
                        mMoreCircleMsgListLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        mMoreCircleMsgListLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }


    /**
     * 求职话题列表
     */
    public void getCircleJobMsgListData() {
        // Job feed: TagType 3 instead of 1 selects job-tagged posts on the shared endpoint.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("TagType", "3");
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<CircleCommunity>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<CircleCommunity> response, int id) {
                if (response.isSuccessCode()) {
                    if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                        // For example, 9 posts count as a short list: they are published,
                        // TYPE_SUCCESS is set and the footer is closed at once.
                        if (response.getData().getDatas().size() > 9) {
                            mCircleMsgListLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mCircleMsgListLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                        }
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * 求职话题分页获取
     */
    public void getMoreCircleJobMsgListData(String timestamp) {
        Map<String, String> params = new HashMap<>();
        // The parameters are inserted in a different order from the other "more" loads, which has
        // no effect because they go into a HashMap.
        params.put("Timestamp", timestamp);
        params.put("TagType", "3");
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<CircleCommunity>>() {
            @Override
            public void onResponse(AppResponse<CircleCommunity> response, int id) {
                if (response.isSuccessCode()) {
                    // The threshold matches the initial load, so the footer behaves the same as on
                    // the recommend feed.
                    if (response.getData().getDatas().size() > 9) {
                        mPageMutableLiveData.setValue((mPageMutableLiveData.getValue() + 1));
                        mMoreCircleMsgListLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        mMoreCircleMsgListLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }


    /**
     * Posts from postCircleImpl and postCircleTopicImpl both report here: true on a server
     * success, false on a server or network failure.
     */
    public MutableLiveData<Boolean> getCirclePostLiveData() {
        return mCirclePostLiveData;
    }

    /**
     * Observed for the anonymous name: getCircleAnonymousInfo writes either the server's name or
     * the account's saved fallback.
     */
    public MutableLiveData<String> getCircleAnonyDataLiveData() {
        return mCircleAnonyDataLiveData;
    }


    public MutableLiveData<ArrayList<CircleUnreadMessage>> getCircleUnReadMessageLiveData() {
        return mCircleUnReadMessageLiveData;
    }

    public MutableLiveData<ArrayList<CircleUnreadMessage>> getMoreCircleUnReadMessageLiveData() {
        return mMoreCircleUnReadMessageLiveData;
    }

    /**
     * 未读消息数据加载
     */
    public void getCircleUnReadMsgListData() {
        // Unread messages reuse the shared page counter and request-state LiveData, so they share
        // paging state with any feed shown by the same view model.
        mPageMutableLiveData.setValue(1);
        // The map stays empty: the first unread request carries no filter or cursor.
        HashMap<String, String> params = new HashMap<>();
        // The payload is wrapped in ListResponse, and its getDatas supplies the list checked
        // below.
        OkHttpUtils.get().url(UrlHelper.GET_NEW_MSG_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<ListResponse<CircleUnreadMessage>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<ListResponse<CircleUnreadMessage>> response, int id) {
                if (response.isSuccessCode()) {
                    // An empty unread list gives TYPE_EMPTY and leaves
                    // mCircleUnReadMessageLiveData as it was.
                    if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                        // Ten or more unread entries keep paging open. For example, 3 entries
                        // publish, set TYPE_SUCCESS and close the footer.
                        if (response.getData().getDatas().size() > 9) {
                            mCircleUnReadMessageLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mCircleUnReadMessageLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                        }
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * 未读消息更多数据加载
     */
    public void getMoreCircleUnReadMsgListData(String timestamp) {
        Map<String, String> params = new HashMap<>();
        params.put("Timestamp", timestamp);
        // TagType 2 is sent only on "more" unread requests; the first unread load sends no TagType
        // at all.
        params.put("TagType", "2");
        OkHttpUtils.get().url(UrlHelper.GET_NEW_MSG_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<ListResponse<CircleUnreadMessage>>>() {
            @Override
            public void onResponse(AppResponse<ListResponse<CircleUnreadMessage>> response, int id) {
                if (response.isSuccessCode()) {
                    // A batch of 10 or more moves the counter, for example from 1 to 2. A shorter
                    // batch leaves it and reports TYPE_NO_MORE.
                    if (response.getData().getDatas().size() > 9) {
                        mPageMutableLiveData.setValue((mPageMutableLiveData.getValue() + 1));
                        mMoreCircleUnReadMessageLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        mMoreCircleUnReadMessageLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }


    /**
     * 修改点赞状态
     *
     * @param msgId 动态id
     */
    public void changeCircleLikeState(int msgId) {
        // Only the message id is sent. The Integer payload of the answer is never read, and only
        // the success code decides what is published.
        HashMap<String, String> params = new HashMap<>();
        params.put("MsgId", String.valueOf(msgId));
        OkHttpUtils.get().url(UrlHelper.SET_LIKE).params(params).build().execute(new AppJsonCallback<AppResponse<Integer>>() {
            @Override
            public void onResponse(AppResponse<Integer> response, int id) {
                // True on a success code, false on any other code. Observers get a value only when
                // the server answers.
                if (response.isSuccessCode()) {
                    mCircleMsgLikeModifyStateLiveData.setValue(true);
                } else {
                    // There is no onError override, so a network failure runs only the base
                    // callback and publishes nothing on this LiveData.
                    mCircleMsgLikeModifyStateLiveData.setValue(false);
                }
            }
        });
    }

    /**
     * 转发普通动态
     *
     * @param msgId   动态id
     * @param content 转发内容
     */
    public void forwardNormalMsg(int msgId, String content) {
        // Forwarding an original post sends the same id as both DiscussMsgId and TurnMsgId. The
        // two-id method below separates them.
        HashMap<String, String> params = new HashMap<>();
        params.put("DiscussMsgId", String.valueOf(msgId));
        params.put("TurnMsgId", String.valueOf(msgId));
        params.put("Content", content);
        // IsTurn 1 marks the PUBLISH_MSG call as a forward. postCircle and postCircleAnonymous
        // send IsTurn 0 to the same URL.
        params.put("IsTurn", "1");
        params.put("IsAnonymous", "0");
        // A GET with query parameters, unlike postCircleImpl, which sends a multipart POST to the
        // same URL.
        OkHttpUtils.get().url(UrlHelper.PUBLISH_MSG).params(params).build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The dialog is shown through the inherited dialog-action LiveData just before
                // sending. Each path below dismisses it.
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                // The dismissal comes before the result check, so the dialog closes on success and
                // on a server failure alike.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    mCircleMsgPostStateMutableLiveData.setValue(true);
                    // The success toast text is fixed here and does not come from the response.
                    AppToastHelper.success("转发成功,内容审核中，请耐心等待。");
                } else {
                    // On a server failure the server's own message is shown and the post-state
                    // LiveData is not written.
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A network failure dismisses the dialog only. No toast of its own and no LiveData
                // value are emitted beyond what the base callback does.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    /**
     * 转发转发动态
     *
     * @param discussMsgId 评论的动态id
     * @param turnMsgId    转发的动态id
     * @param content      转发内容
     */
    public void forwardForwarNormalMsg(int discussMsgId, int turnMsgId, String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("DiscussMsgId", String.valueOf(discussMsgId));
        // discussMsgId and turnMsgId are sent as given, so the caller decides which post is
        // discussed and which one is forwarded.
        params.put("TurnMsgId", String.valueOf(turnMsgId));
        params.put("Content", content);
        params.put("IsTurn", "1");
        params.put("IsAnonymous", "0");
        OkHttpUtils.get().url(UrlHelper.PUBLISH_MSG).params(params).build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                // Same handling as forwardNormalMsg: the dialog closes first, then success
                // publishes true with a fixed toast, and failure shows the server's message.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    mCircleMsgPostStateMutableLiveData.setValue(true);
                    AppToastHelper.success("转发成功,内容审核中，请耐心等待。");
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    /**
     * 圈子话题转发
     *
     * @param turnTopicId 转发的话题id
     * @param content     转发内容
     */
    public void forwardTopicMsg(String turnTopicId, String content) {
        // Text-only topic forward on TURN_TOPIC. postCircleTopicImpl sends to the same URL with
        // photos attached as a multipart form.
        HashMap<String, String> params = new HashMap<>();
        params.put("TurnTopicId", turnTopicId);
        params.put("Content", content);
        // No IsTurn or IsAnonymous flags are sent, unlike the message forwards above.
        OkHttpUtils.get().url(UrlHelper.TURN_TOPIC).params(params).build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    // Topic forwards report to the same post-state LiveData as message forwards,
                    // so an observer cannot tell them apart by value.
                    mCircleMsgPostStateMutableLiveData.setValue(true);
                    AppToastHelper.success("转发成功,内容审核中，请耐心等待。");
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    public MutableLiveData<ArrayList<TopicInfo>> getTopicInfoDatasLiveData() {
        return mTopicInfoDatasLiveData;
    }

    public MutableLiveData<ArrayList<TopicInfo>> getMoreTopicInfoDatasLiveData() {
        return mMoreTopicInfoDatasLiveData;
    }

    /**
     * First topic page. Unlike the feed loads it sends the counter as Page, and there is no
     * onBefore override, so no loading state is emitted before the answer.
     */
    public void getTopicListDatas() {
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        // The counter was just reset, so this always sends Page=1.
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        // Pagecount 10 lines up with the size rule below: a full page of 10 keeps paging open.
        params.put("Pagecount", "10");
        OkHttpUtils.get().params(params).url(UrlHelper.GET_TOPIC_LIST).build().execute(
                new AppJsonCallback<AppResponse<ListResponse<TopicInfo>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<TopicInfo>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<TopicInfo> datas = response.getData().getDatas();
                            // An empty page gives TYPE_EMPTY and leaves mTopicInfoDatasLiveData
                            // unchanged.
                            if (!AppCollectionHelper.isEmpty(datas)) {
                                // For example, 10 topics only set TYPE_SUCCESS, while 6 topics
                                // also set TYPE_NO_MORE.
                                if (datas.size() > 9) {
                                    mTopicInfoDatasLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mTopicInfoDatasLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public void getMoreTopicListDatas() {
        Map<String, String> params = new HashMap<>();
        // Asks for the page after the current one without changing the counter yet. For example, a
        // counter of 2 sends Page=3.
        params.put("Page", String.valueOf((mPageMutableLiveData.getValue() + 1)));
        params.put("Pagecount", "10");
        OkHttpUtils.get().params(params).url(UrlHelper.GET_TOPIC_LIST).build().execute(
                new AppJsonCallback<AppResponse<ListResponse<TopicInfo>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<TopicInfo>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<TopicInfo> datas = response.getData().getDatas();
                            // The counter catches up only here: a full page of 10 moves it from 2
                            // to 3. A short, failed or lost page leaves it, so a retry asks for
                            // the same page number again.
                            if (datas.size() > 9) {
                                mPageMutableLiveData.setValue((mPageMutableLiveData.getValue() + 1));
                                mMoreTopicInfoDatasLiveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                // A short page, even an empty one, is still published before the
                                // footer is closed.
                                mMoreTopicInfoDatasLiveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<CircleTopicMsg> getCircleTopicMsgLiveData() {
        return mCircleTopicMsgLiveData;
    }

    public MutableLiveData<String> getPostVoteStateLiveData() {
        return mPostVoteStateLiveData;
    }

    /**
     * Topic detail load: one object rather than a list, so there is no empty state and no page
     * counter involved.
     */
    public void getCircleTopicMsg(String topicId) {
        // The topic id and isapp=1 are added straight to the builder instead of through a map.
        OkHttpUtils.get().url(UrlHelper.GET_TOPIC_DETAIL)
                .addParams("TopicId", topicId)
                .addParams("isapp", "1")
                .build()
                .execute(new AppJsonCallback<AppResponse<CircleTopicMsg>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<CircleTopicMsg> response, int id) {
                        // Any success code publishes the payload as it is and sets TYPE_SUCCESS.
                        if (response.isSuccessCode()) {
                            mCircleTopicMsgLiveData.setValue(response.getData());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            // A server failure sets TYPE_ERROR and keeps the previous detail
                            // object in the LiveData.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Topic comments reuse the feed LiveData, mCircleMsgListLiveData and its "more" counterpart,
     * so they overwrite any feed published there earlier.
     */
    public void getCircleTopicComment(String topicId, String orderType) {
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("TagType", "1");
        params.put("TopicId", topicId);
        // Page-based like the topic list: the counter was just reset, so Page=1 goes out with a
        // page size of 10 under the key PageCount.
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("PageCount", "10");
        // orderType is passed through unchanged. The "more" call must send the same value to keep
        // the order consistent across pages.
        params.put("OrderType", orderType);
        OkHttpUtils.get().url(UrlHelper.GET_TOPIC_COMMONT).params(params).build().execute(new AppJsonCallback<AppResponse<CircleCommunity>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<CircleCommunity> response, int id) {
                if (response.isSuccessCode()) {
                    ArrayList<CircleMsg> datas = response.getData().getDatas();
                    if (!AppCollectionHelper.isEmpty(datas)) {
                        // A full page of 10 keeps paging open. For example, 5 comments are
                        // published and also close the footer.
                        if (datas.size() > 9) {
                            mCircleMsgListLiveData.setValue(datas);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mCircleMsgListLiveData.setValue(datas);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                        }
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    // Among the list loads, this is the only one that also toasts the server
                    // message before setting TYPE_ERROR.
                    AppToastHelper.error(response.getMessage());
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    public void getMoreCircleTopicComment(String topicId, String orderType) {
        Map<String, String> params = new HashMap<>();
        params.put("TagType", "1");
        params.put("TopicId", topicId);
        // topicId and orderType are not stored, so the caller must repeat them. Only the page
        // number comes from the shared counter, for example counter 1 sends Page=2.
        params.put("Page", String.valueOf((mPageMutableLiveData.getValue() + 1)));
        params.put("PageCount", "10");
        params.put("OrderType", orderType);
        OkHttpUtils.get().url(UrlHelper.GET_TOPIC_COMMONT).params(params).build().execute(new AppJsonCallback<AppResponse<CircleCommunity>>() {
            @Override
            public void onResponse(AppResponse<CircleCommunity> response, int id) {
                if (response.isSuccessCode()) {
                    ArrayList<CircleMsg> datas = response.getData().getDatas();
                    // For example, 10 comments move the counter from 1 to 2, so the next call asks
                    // for Page=3. Fewer end paging.
                    if (datas.size() > 9) {
                        mPageMutableLiveData.setValue((mPageMutableLiveData.getValue() + 1));
                        mMoreCircleMsgListLiveData.setValue(datas);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        mMoreCircleMsgListLiveData.setValue(datas);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }

    // 投票

    public void postVoteMsg(int topicId, String voteItemIds) {
        // VoteItemIds is passed through as the caller built it. A success publishes the response's
        // string payload to mPostVoteStateLiveData.
        OkHttpUtils.get().url(UrlHelper.TOPIC_VOTE)
                .addParams("TopicId", String.valueOf(topicId))
                .addParams("VoteItemIds", voteItemIds)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        if (response.isSuccessCode()) {
                            mPostVoteStateLiveData.setValue(response.getData());
                        } else {
                            // A server failure shows a fixed toast. There is no onError override,
                            // so a network failure runs only the base callback and publishes
                            // nothing.
                            AppToastHelper.error("投票失败");
                        }
                    }
                });
    }

    public MutableLiveData<ArrayList<AttractTalentJobItem>> getHomeJobRecommendsLiveData() {
        return mHomeJobRecommendsLiveData;
    }

    public MutableLiveData<ArrayList<AttractTalentEntItem>> getHomeEntRecommendLiveData() {
        return mHomeEntRecommendLiveData;
    }

    /**
     * Job recommendations are requested only after IntelligentHelper hands back a category string.
     * The start callback does nothing.
     */
    public void getAttractTalentJobData() {
        IntelligentHelper.getIntelligentCategory(new IntelligentHelper.CallBack() {
            @Override
            public void start() {
            }

            @Override
            public void call(String posSn) {
                // Without a category no request is sent and nothing is published.
                if (AppTextHelper.isEmpty(posSn)) {
                    return;
                }
                // Only the first comma-separated entry is used: a value of a,b,c gives a, and a
                // string without commas is used whole.
                String[] category = posSn.split(",");
                AttractTalentDataRequest requestBean = new AttractTalentDataRequest();
                requestBean.setResJobCategory(category[0]);
                requestBean.setIsApp(true);
                requestBean.setSiteCoe(AppConfig.getSelectCitySiteCode());
                // The device IP is read through AppNetHelper using the application context.
                requestBean.setIP(AppNetHelper.getIPAddress(App.getContext()));
                requestBean.setLocation(3);
                requestBean.setShowCount(1);
                // Account name, id and sex are attached only for a logged-in user. Otherwise the
                // request goes out without them.
                if (AppAccountHelper.isLogin()) {
                    requestBean.setJwSn(AppAccountHelper.getAccount().getJwSn());
                    requestBean.setJwName(AppAccountHelper.getAccountInfo().getJwName());
                    requestBean.setSex(AppAccountHelper.getAccountInfo().getResSex());
                }
                // ShowType is the only field that differs from the enterprise request in
                // getAttractTalentEntData. The two callbacks parse the answer as job items and
                // enterprise items respectively.
                requestBean.setShowType(1);
                requestBean.setPortType(3);
                // The bean is serialized to JSON with GsonConvert and sent as the raw request body
                // with a UTF-8 JSON media type, not as form fields.
                OkHttpUtils.postString().url(UrlHelper.GET_HOME_RECOMMEND)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .content(GsonConvert.toJson(requestBean))
                        .build()
                        .execute(new AppJsonCallback<AppResponse<ArrayList<AttractTalentJobItem>>>() {
                            @Override
                            public void onResponse(AppResponse<ArrayList<AttractTalentJobItem>> response, int id) {
                                // Only a successful, non-empty list is published. Any other
                                // answer, or a network error, leaves the LiveData as it was, with
                                // no state change or toast.
                                if (response.isSuccessCode() && !AppCollectionHelper.isEmpty(response.getData())) {
                                    mHomeJobRecommendsLiveData.setValue(response.getData());
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                super.onError(call, e, id);
                            }
                        });
            }
        });
    }

    /**
     * Same flow as getAttractTalentJobData, with ShowType 2; the result is parsed as enterprise
     * items.
     */
    public void getAttractTalentEntData() {
        IntelligentHelper.getIntelligentCategory(new IntelligentHelper.CallBack() {
            @Override
            public void start() {
            }

            @Override
            public void call(String posSn) {
                if (AppTextHelper.isEmpty(posSn)) {
                    return;
                }
                // The same first-entry rule applies here, so both recommendation lists are built
                // from the same leading category.
                String[] category = posSn.split(",");
                AttractTalentDataRequest requestBean = new AttractTalentDataRequest();
                requestBean.setResJobCategory(category[0]);
                requestBean.setIsApp(true);
                requestBean.setSiteCoe(AppConfig.getSelectCitySiteCode());
                requestBean.setIP(AppNetHelper.getIPAddress(App.getContext()));
                requestBean.setLocation(3);
                if (AppAccountHelper.isLogin()) {
                    requestBean.setJwSn(AppAccountHelper.getAccount().getJwSn());
                    requestBean.setJwName(AppAccountHelper.getAccountInfo().getJwName());
                    requestBean.setSex(AppAccountHelper.getAccountInfo().getResSex());
                }
                // ShowCount is set after the login block here, which makes no difference to the
                // JSON that is sent.
                requestBean.setShowType(2);
                requestBean.setPortType(3);
                requestBean.setShowCount(1);
                OkHttpUtils.postString().url(UrlHelper.GET_HOME_RECOMMEND)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .content(GsonConvert.toJson(requestBean))
                        .build()
                        .execute(new AppJsonCallback<AppResponse<ArrayList<AttractTalentEntItem>>>() {
                            @Override
                            public void onResponse(AppResponse<ArrayList<AttractTalentEntItem>> response, int id) {
                                // As with job items, an empty or failed answer publishes nothing.
                                if (response.isSuccessCode() && !AppCollectionHelper.isEmpty(response.getData())) {
                                    mHomeEntRecommendLiveData.setValue(response.getData());
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                super.onError(call, e, id);
                            }
                        });
            }
        });
    }

    /**
     * The statistic is posted as a JSON body and the response body is ignored. No state, toast or
     * retry follows.
     */
    public void postHomeRecommendStatistical(AttractTalentStatistical statistical) {
        OkHttpUtils.postString().url(UrlHelper.POST_INTELLIGENTAD_RECOMMEND_STATISTICAL)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(GsonConvert.toJson(statistical))
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                    }
                });
    }

    /**
     * 获取匿名用户名，失败时使用账号中保存的匿名名称
     */
    public void getCircleAnonymousInfo() {
        // The request carries no parameters. The dialog stays up until either callback dismisses
        // it.
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_ANONYMOUS_NAME)
                .build()
                .execute(new AppJsonCallback<AppResponse<CircleAnonymousUserBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This onError skips super, unlike most callbacks here. It dismisses the
                        // dialog, falls back to the account's saved anonymous name and shows the
                        // network error string.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        mCircleAnonyDataLiveData.setValue(AppAccountHelper.getAccount().getAnonyMousName());
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<CircleAnonymousUserBean> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // On success the server's name is published. On a server failure the saved
                        // name is published and the server message is toasted.
                        if (response.isSuccessCode()) {
                            mCircleAnonyDataLiveData.setValue(response.getData().getAnonymousName());
                        } else {
                            mCircleAnonyDataLiveData.setValue(AppAccountHelper.getAccount().getAnonyMousName());
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }


    /**
     * 发布动态
     *
     * @param content   内容信息
     * @param prov      省
     * @param city      市
     * @param dist      区
     * @param hasJobTag 是否是求职标签
     * @param locShare  是否分享位置
     * @param photoList 上传照片
     */
    public void postCircle(String content, String prov, String city, String dist,
                           boolean hasJobTag, String locShare, ArrayList<String> photoList) {
        // IsAnonymous 0 and IsTurn 0 mark a new named post, as opposed to forwards (IsTurn 1) or
        // postCircleAnonymous (IsAnonymous 1).
        Map<String, String> params = new HashMap<>();
        params.put("IsAnonymous", "0");
        params.put("IsTurn", "0");
        params.put("Content", content);
        // Latitude and longitude from AppConfig are always sent, whatever locShare holds. locShare
        // itself is passed through unchanged.
        params.put("lat", String.valueOf(AppConfig.getLocationLatitude()));
        params.put("lng", String.valueOf(AppConfig.getLocationLongitude()));
        params.put("locShare", locShare);
        // prov and dist are always added, while city is added only when it is not empty.
        params.put("prov", "" + prov);
        if (!AppTextHelper.isEmpty(city)) {
            params.put("city", "" + city);
        }
        params.put("dist", "" + dist);
        // Tags is added only for a job-tagged post, with the fixed 求职 label. Otherwise the key is
        // absent.
        if (hasJobTag) {
            params.put("Tags", "求职");
        }
        // All fields are plain strings. Photos are compressed and attached by the shared sender.
        postCircleImpl(photoList, params);
    }

    /**
     * 发布匿名动态
     *
     * @param content   内容信息
     * @param photoList 上传照片
     * @param userName  匿名用户名
     */
    public void postCircleAnonymous(String content, ArrayList<String> photoList, String userName) {
        // Anonymous posts send no location or tag fields. The display name comes from the caller
        // as UserName.
        Map<String, String> params = new HashMap<>();
        params.put("IsAnonymous", "1");
        params.put("IsTurn", "0");
        params.put("Content", content);
        params.put("UserName", userName);
        postCircleImpl(photoList, params);
    }

    /**
     * Shared sender for postCircle and postCircleAnonymous. It compresses photos off the caller's
     * thread, then posts a multipart form to PUBLISH_MSG, and the result lands in
     * mCirclePostLiveData.
     */
    private void postCircleImpl(ArrayList<String> photoList, Map<String, String> params) {
        // Shown with setValue on the calling thread before the hand-off, so this method has to be
        // called from the main thread.
        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
        // Luban's get() compresses synchronously, which is why compression and request building
        // run on AppExecutor's worker.
        AppExecutor.getInstance().runWorker(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Stays empty when there are no photos, and the form is still sent
                            // with no files.
                            Map<String, File> files = new HashMap<>();
                            if (photoList != null && photoList.size() > 0) {
                                // ignoreBy(1024) leaves images under 1024 KB uncompressed. The
                                // filter skips empty paths, and the output is written to the app
                                // files directory.
                                List<File> fileList = Luban.with(App.getContext())
                                        .load(photoList)
                                        .ignoreBy(1024)
                                        .setTargetDir(AppFileOperateHelper.getAppFilesDirPath())
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                return !AppTextHelper.isEmpty(path);
                                            }
                                        }).get();
                                // Only files that exist are added, keyed by path, so two results
                                // with the same path collapse into one entry.
                                for (File file : fileList) {
                                    if (file.exists()) {
                                        files.put(file.getPath(), file);
                                    }
                                }
                            }
                            PostFormBuilder builder = OkHttpUtils.post().addHeader("Connection", "Keep-Alive")
                                    .addHeader("Charset", "UTF-8")
                                    .addHeader("Content-Type", "multipart/form-data;boundary=7d4a6d158c9");
                            // Every photo goes under the form name Files, next to the text
                            // parameters the caller built.
                            builder.files("Files", files)
                                    .url(UrlHelper.PUBLISH_MSG)
                                    .params(params)
                                    .build()
                                    .execute(new AppJsonCallback<AppResponse<Object>>() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                                            // A network failure dismisses the dialog, publishes
                                            // false and shows the network error string from
                                            // resources.
                                            mCirclePostLiveData.setValue(false);
                                            AppToastHelper.error(App.getContext().getString(R.string.network_error));
                                        }

                                        @Override
                                        public void onResponse(AppResponse<Object> response, int id) {
                                            // The dialog closes before the result check. Success
                                            // shows a fixed toast and publishes true, and failure
                                            // publishes false with the server message.
                                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                                            if (response.isSuccessCode()) {
                                                AppToastHelper.success("发布成功！内容审核中，请耐心等待。");
                                                mCirclePostLiveData.setValue(true);
                                            } else {
                                                mCirclePostLiveData.setValue(false);
                                                AppToastHelper.error(response.getMessage());
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            // Any exception thrown while compressing or building the request lands
                            // here. The dialog is dismissed with postValue because this runs on
                            // the worker thread, and mCirclePostLiveData gets no value on this
                            // path.
                            e.printStackTrace();
                            mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                        }
                    }
                }
        );
    }

    /**
     * 圈子话题转发
     *
     * @param photoList   上传照片
     * @param content     转发内容
     * @param turnTopicId 转发的话题id
     */
    public void postCircleTopicImpl(ArrayList<String> photoList, String content, String turnTopicId) {
        // Same worker flow as postCircleImpl, but sent to TURN_TOPIC with only TurnTopicId and
        // Content. Callers reach it directly, and it shows the dialog itself, so it must start on
        // the main thread.
        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
        // The map is filled before the worker starts and is only read inside it.
        final Map<String, String> params = new HashMap<>();
        params.put("TurnTopicId", turnTopicId);
        params.put("Content", content);
        AppExecutor.getInstance().runWorker(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Map<String, File> files = new HashMap<>();
                            if (photoList != null && photoList.size() > 0) {
                                // Same compression settings as postCircleImpl: images under 1024
                                // KB are kept as they are, and empty paths are skipped.
                                List<File> fileList = Luban.with(App.getContext())
                                        .load(photoList)
                                        .ignoreBy(1024)
                                        .setTargetDir(AppFileOperateHelper.getAppFilesDirPath())
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                return !AppTextHelper.isEmpty(path);
                                            }
                                        }).get();
                                // Missing files are dropped, and equal paths share one map entry.
                                for (File file : fileList) {
                                    if (file.exists()) {
                                        files.put(file.getPath(), file);
                                    }
                                }
                            }
                            PostFormBuilder builder = OkHttpUtils.post().addHeader("Connection", "Keep-Alive")
                                    .addHeader("Charset", "UTF-8")
                                    .addHeader("Content-Type", "multipart/form-data;boundary=7d4a6d158c9");
                            // Photos go under Files with the topic fields, to the same URL the
                            // text-only forwardTopicMsg uses.
                            builder.files("Files", files)
                                    .url(UrlHelper.TURN_TOPIC)
                                    .params(params)
                                    .build()
                                    .execute(new AppJsonCallback<AppResponse<Object>>() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                                            // A network failure publishes false on the same
                                            // post-state LiveData as new posts, so observers
                                            // cannot tell the two senders apart.
                                            mCirclePostLiveData.setValue(false);
                                            AppToastHelper.error(App.getContext().getString(R.string.network_error));
                                        }

                                        @Override
                                        public void onResponse(AppResponse<Object> response, int id) {
                                            // The dialog closes before the result check. Success
                                            // and failure are reported exactly as in
                                            // postCircleImpl.
                                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                                            if (response.isSuccessCode()) {
                                                AppToastHelper.success("发布成功！内容审核中，请耐心等待。");
                                                mCirclePostLiveData.setValue(true);
                                            } else {
                                                mCirclePostLiveData.setValue(false);
                                                AppToastHelper.error(response.getMessage());
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            // An exception during compression or request building only dismisses
                            // the dialog, with postValue from the worker thread. No result value
                            // is published.
                            e.printStackTrace();
                            mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                        }
                    }
                }
        );
    }


}
