/*
 * Shows pending friend requests from the Tencent IM SDK in two lists. getContentData calls
 * getFriendNotice, which fetches one page of pendencies. On success it fills the main list
 * directly and hands the same items to the view model. The view model then publishes the
 * IMFriendNotice list that fills the second list, mRvList2. Tapping a request of type 1 opens a
 * confirm dialog whose buttons ask the view model to refuse or accept it. When the view model's
 * add-action LiveData changes, getRefreshContent runs.
 */
package bczp.activity.ui.tim.fragment;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.im.adapter.IMFriendNoticeLogAdapter;
import bczp.activity.ui.im.bean.IMFriendNotice;
import bczp.activity.ui.tim.adapter.TIMFriendNoticeAdapter;
import bczp.activity.ui.tim.viewmodel.TIMFriendViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.FadeEnter;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;

import java.util.List;

public class TIMFriendNoticeFragment extends BaseRvListNoRefreshAndMoreFragment<TIMFriendViewModel> {
    /**
     * Second list, bound from rv_list2 in the content layout. It shows the IMFriendNotice entries
     * published by the view model.
     */
    @BindView(R.id.rv_list2)
    RecyclerView mRvList2;

    private IMFriendNoticeLogAdapter mImFriendNoticeAdapter;

    public static TIMFriendNoticeFragment newInstance() {
        return new TIMFriendNoticeFragment();
    }

    /**
     * super.initView runs first. mRvList2 is bound by ButterKnife, and mBaseAdapter, used below,
     * comes from the base class.
     */
    @Override
    protected void initView() {
        super.initView();
        mRvList2.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; the observer in initLifeCycles supplies it later through
        // setNewData.
        mImFriendNoticeAdapter = new IMFriendNoticeLogAdapter(null);

        mRvList2.setAdapter(mImFriendNoticeAdapter);

        // The main list's items are the TIMFriendPendencyItem objects set in getFriendNotice,
        // which makes the cast below valid.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TIMFriendPendencyItem timFriendPendencyItem = (TIMFriendPendencyItem) adapter.getData().get(position);
                //type 1是申请
                if (timFriendPendencyItem.getType() == 1) {
                    AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(getActivity())
                            .title("好友申请")
                            .content("是否同意" + timFriendPendencyItem.getNickname() + "的好友申请\n备注信息：" + timFriendPendencyItem.getAddWording())
                            .showAnim(new FadeEnter())
                            .btnText("拒绝", "同意");
                    // The listeners are passed in the same order as the button labels, so the
                    // first one refuses and the second one accepts. Each passes the requester's
                    // identifier to the view model and then closes the dialog.
                    mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            //拒绝
                            mViewModel.refuseFriendNoticeLog(timFriendPendencyItem.getIdentifier());
                            mAppBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            //同意
                            mViewModel.addIMFriendNoticeLog(timFriendPendencyItem.getIdentifier());
                            mAppBaseConfirmDialog.dismiss();
                        }
                    });
                    mAppBaseConfirmDialog.show();
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifeCycle) {
        super.initLifeCycles(lifeCycle);
        // Observed with this fragment as lifecycle owner. The Boolean value is ignored, because
        // any change triggers getRefreshContent.
        mViewModel.getAddFriendNoticeLogAction().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getRefreshContent();
            }
        });
        // Replaces the whole second list with each new IMFriendNotice list.
        mViewModel.getIMFriendNoticesLiveData().observe(this, new Observer<List<IMFriendNotice>>() {
            @Override
            public void onChanged(List<IMFriendNotice> imFriendNotices) {
                mImFriendNoticeAdapter.setNewData(imFriendNotices);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        getFriendNotice();
    }

    /**
     * Supplies the adapter for the main list that the base class manages; it starts empty.
     */
    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new TIMFriendNoticeAdapter(null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_friend_notice_activity;
    }

    /**
     * Sends a single request, with pendency type 3, seq 0, timestamp 0 and at most 100 items per
     * page. The request is never paged further, so at most one page is loaded.
     */
    public void getFriendNotice() {
        TIMFriendPendencyRequest timFriendPendencyRequest = new TIMFriendPendencyRequest();
        timFriendPendencyRequest.setTimPendencyGetType(3);
        timFriendPendencyRequest.setSeq(0);
        timFriendPendencyRequest.setTimestamp(0);
        timFriendPendencyRequest.setNumPerPage(100);

        TIMFriendshipManager.getInstance().getPendencyList(timFriendPendencyRequest, new TIMValueCallBack<TIMFriendPendencyResponse>() {

            // Errors are dropped, so both lists keep whatever they showed before.
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(TIMFriendPendencyResponse timFriendPendencyResponse) {
                // The same item list feeds the main adapter and the view model. The view model's
                // result comes back through the IMFriendNotice observer.
                mBaseAdapter.setNewData(timFriendPendencyResponse.getItems());
                mViewModel.getIMFriendNoticeLogs(timFriendPendencyResponse.getItems());
            }
        });
    }
}
