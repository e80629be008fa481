/*
 * Shows one company video at a time on the home screen, taken from a list passed to
 * setEntVideoItems, and moves to the next video when the change button is pressed.
 * setEntVideoItems stores the list and calls initData. initData stops any playing video, picks the
 * entry at mPosition modulo the list size, puts that entry alone into the adapter and advances
 * mPosition. On the first display the start index is random. Each display also posts an
 * RSA-encrypted view log for that video to Video/AddDisplayLog. The adapter created in initView
 * must exist before setEntVideoItems runs.
 */
package bczp.activity.ui.home.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.RSABean;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.entdetail.actvity.EntVideoDetailListActivity;
import bczp.activity.ui.entdetail.bean.EntVideoBaseItem;
import bczp.activity.ui.entdetail.bean.EntVideoItem;
import bczp.activity.ui.home.home.adapter.HomeVideoAdapter;
import bczp.activity.ui.home.home.bean.VideoStatistical;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.OkGo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.Random;

public class HomeVideoViewHolder extends BaseViewHolder {
    public static String TAG = "bczp.activity.ui.home.home.viewholder.HomeVideoViewHolder";

    @BindView(R.id.ll_action_change_video_info)
    RoundTextView mLLActionChangeVideoInfo;
    @BindView(R.id.rv_home_video)
    RecyclerView mRvHomeVideo;
    @BindView(R.id.ll_home_video_wrapper)
    LinearLayout mLLHomeVideoWrapper;
    @BindView(R.id.ll_action_more_video_info)
    RoundTextView mLLActionMoreVideoInfo;

    /**
     * Holds at most one item, because initData replaces its data with a single-entry list.
     */
    private HomeVideoAdapter mHomeVideoAdapter;
    ArrayList<EntVideoItem> mEntVideoItems;
    /**
     * Index of the next video to show, read modulo the list size. It grows by one on each display.
     */
    int mPosition = 0;

    /**
     * True until the first non-empty display, which draws a random start index instead of using
     * mPosition.
     */
    boolean mIsFirst = true;

    public HomeVideoViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mLLActionChangeVideoInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });

        // Created with no data; the item arrives later through setNewData in initData.
        mHomeVideoAdapter = new HomeVideoAdapter(null);
        mRvHomeVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mRvHomeVideo.setAdapter(mHomeVideoAdapter);
        mHomeVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EntVideoItem entVideoItem = (EntVideoItem) adapter.getData().get(position);
                EntDetailActivity.show(mContext, entVideoItem.getEntSn());
            }
        });

        mHomeVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EntVideoItem entVideoItem = (EntVideoItem) adapter.getData().get(position);
                // Only these two child ids react: they open the video list screen for this video's
                // ID. Any other child click is ignored.
                if (view.getId() == R.id.app_video_view || view.getId() == R.id.tv_ent_video_title) {
                    EntVideoBaseItem entVideoBaseItem = new EntVideoBaseItem(entVideoItem.getID());
                    EntVideoDetailListActivity.show(mContext, entVideoBaseItem);
                }
            }
        });

        mLLActionMoreVideoInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.show(mContext, 7);
            }
        });
    }

    public void setEntVideoItems(ArrayList<EntVideoItem> entVideoItems) {
        // mIsFirst is not reset here, so only the first list gets a random start, and later lists
        // begin at entry 0.
        mPosition = 0;
        this.mEntVideoItems = entVideoItems;
        initData();
    }

    public void setFocusable(boolean focusable) {
        mRvHomeVideo.setFocusable(focusable);
    }

    @Override
    protected void initData() {
        super.initData();
        // Releases any playing video before the shown item is replaced.
        GSYVideoManager.releaseAllVideos();
        if (!AppCollectionHelper.isEmpty(mEntVideoItems)) {
            if (mIsFirst) {
                mIsFirst = false;
                mPosition = new Random().nextInt(mEntVideoItems.size());
            }
            // Example: with 3 videos and a random start of 2, mPosition goes 2, 3, 4 over three
            // calls, so the indices shown are 2, 0, 1.
            int position = mPosition % mEntVideoItems.size();
            EntVideoItem entVideoItem = mEntVideoItems.get(position);
            ArrayList<EntVideoItem> entVideoItems = new ArrayList<>();
            entVideoItems.add(entVideoItem);
            mHomeVideoAdapter.setNewData(entVideoItems);
            mLLHomeVideoWrapper.setVisibility(View.VISIBLE);
            mPosition = mPosition + 1;
            // A single video has nothing to switch to, so the change button is hidden.
            if (mEntVideoItems.size() < 2) {
                mLLActionChangeVideoInfo.setVisibility(View.GONE);
            } else {
                mLLActionChangeVideoInfo.setVisibility(View.VISIBLE);
            }

            // Builds the display-log payload from the account serial, the video id, a fixed device
            // value and the device IP address.
            VideoStatistical videoStatistical = new VideoStatistical();
            videoStatistical.setJwSn(AppAccountHelper.getAccount().getJwSn());
            videoStatistical.setVideoID(entVideoItem.getID());
            videoStatistical.setDevice("3");
            videoStatistical.setIP(AppNetHelper.getIPAddress(App.getContext()));

            RSABean RSABean = new RSABean();
            RSABean.setRequestData(videoStatistical);
            // The payload is wrapped in RSABean and serialized to JSON. Its bytes are then
            // encrypted with RSAHelper.rsaEnt and sent as the data parameter.
            String data = GsonConvert.toJson(RSABean);
            String result = "";
            try {
                result = RSAHelper.rsaEnt(data.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The anonymous callback adds no handling of its own, so nothing here reads the
            // response.
            OkGo.<AppResponse<String>>post(AppConfig.getEntApiUrl("Video/AddDisplayLog"))
                    .params("data", result)
                    .execute(new OkGoJsonCallback<AppResponse<String>>() {

                    });
        } else {
            // An empty list hides the video wrapper and makes the change button visible.
            mLLActionChangeVideoInfo.setVisibility(View.VISIBLE);
            mLLHomeVideoWrapper.setVisibility(View.GONE);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_video_view;
    }

    /**
     * Redraws the current single item without changing which video is shown.
     */
    public void notifyDataSetChanged() {
        mHomeVideoAdapter.notifyDataSetChanged();
    }
}
