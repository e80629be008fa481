/*
 * Bottom-sheet dialog that lets the user refuse a job-interest message by choosing a reason.
 * Creating its view sets up a list and fetches the reasons from the HeroCard.ashx endpoint with
 * action getreasonlist. Tapping a reason sends a setstatus request with status 0, the message's ID
 * and the reason id, and on a success code calls the OnRefuseListener. setTIMInterestMsg must be
 * called before a reason is tapped, because refuseInterest reads the message's ID without a null
 * check. Failures of either request go only to the shared callback's onError.
 */
package bczp.activity.ui.tim.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.tim.adapter.TIMRefuseDialogItemAdapter;
import bczp.activity.ui.tim.data.TIMInterestMsg;
import bczp.activity.ui.tim.data.TIMRefuseItem;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

public class TIMInterestRefuseDialog extends BottomBaseDialog<TIMInterestRefuseDialog> {

    private RecyclerView mRecyclerView;
    private TIMRefuseDialogItemAdapter mTIMRefuseDialogItemAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The message being refused; it is supplied through setTIMInterestMsg and read on each tap of
     * a reason.
     */
    private TIMInterestMsg mTIMInterestMsg;

    /**
     * Optional; when it is null, a successful refusal notifies nobody.
     */
    OnRefuseListener mOnRefuseListener;

    public TIMInterestRefuseDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public View onCreateView() {
        View root = View.inflate(mContext, R.layout.tim_refuse_dialog_fragment, null);

        mRecyclerView = root.findViewById(R.id.rv_list);
        // The cast assumes the list still uses a SimpleItemAnimator; turning off change animations
        // keeps rows from cross-fading when they are updated.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mTIMRefuseDialogItemAdapter = new TIMRefuseDialogItemAdapter();
        mRecyclerView.setAdapter(mTIMRefuseDialogItemAdapter);
        mTIMRefuseDialogItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped reason and the stored message go straight to the server, with no
                // confirmation step.
                TIMRefuseItem item = (TIMRefuseItem) adapter.getItem(position);
                refuseInterest(mTIMInterestMsg, item);
            }
        });

        // The reason list is fetched again every time the view is created.
        getTIMRefuseList();

        return root;
    }

    public void setOnRefuseListener(OnRefuseListener onRefuseListener) {
        mOnRefuseListener = onRefuseListener;
    }

    public void setTIMInterestMsg(TIMInterestMsg TIMInterestMsg) {
        mTIMInterestMsg = TIMInterestMsg;
    }

    public void getTIMRefuseList() {
        String url = AppConfig.BASE_URL + "/jw/HeroCard.ashx";
        OkHttpUtils.get()
                .url(url)
                .addParams("action", "getreasonlist")
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<TIMRefuseItem>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<TIMRefuseItem>> response, int id) {
                        // Only a success code fills the list; otherwise the list stays as it was,
                        // which is empty the first time the dialog shows.
                        if(response.isSuccessCode()) {
                            // This method is public and could run before onCreateView has built
                            // the adapter, and the check covers that case.
                            if(mTIMRefuseDialogItemAdapter != null) {
                                mTIMRefuseDialogItemAdapter.setNewData(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    public void refuseInterest(TIMInterestMsg interestMsg, TIMRefuseItem refuseItem) {
        // Sent as request parameters, status "0" marks the refusal, id is the interest message's
        // ID as text and reasonId is the chosen reason's id; for example, message 42 with reason
        // "3" gives action=setstatus, status=0, id=42, reasonId=3.
        OkHttpUtils.get()
                .addParams("status", "0")
                .addParams("action", "setstatus")
                .addParams("id", String.valueOf(interestMsg.getID()))
                .addParams("reasonId", refuseItem.getId())
                .url(AppConfig.BASE_URL + "/jw/HeroCard.ashx")
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse response, int id) {

                        // The listener fires only after the server reports success; a failing code
                        // leaves the dialog silent.
                        if(response.isSuccessCode()) {
                            if(mOnRefuseListener != null) {
                                mOnRefuseListener.onRefuse();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * Callback for a refusal the server has accepted; it carries no data, so the caller has to
     * know which message it handed in.
     */
    public interface OnRefuseListener {
        void onRefuse();
    }
}
