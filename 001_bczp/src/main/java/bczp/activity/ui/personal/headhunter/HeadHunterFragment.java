/*
 * Shows the head hunter list as a horizontal carousel with a FixPagerSnaperHelper attached, plus a
 * back button. initData asks HeadHunterViewModel for the list, and the LiveData observer set in
 * initLifeCycles replaces the adapter's data when it arrives. Taps on a card's children open
 * HeadHunterJobListDialog for that hunter's jobs, the phone dialer, or an IM chat.
 */
package bczp.activity.ui.personal.headhunter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import bczp.activity.R;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.personal.resume.view.FixPagerSnaperHelper;
import bczp.activity.ui.tim.TIMChatInfo;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 人才顾问
 */
public class HeadHunterFragment extends BaseRvListNoRefreshAndMoreFragment<HeadHunterViewModel>{

    /**
     * Passes the host activity's bundle straight through as the fragment arguments.
     */
    public static HeadHunterFragment newInstance(Bundle bundle){
        HeadHunterFragment fragment = new HeadHunterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.head_hunter_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with a null list; the real data arrives later through setNewData in the observer.
        return new HeadHunterAdapter(null);
    }

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @Override
    protected void initView() {
        super.initView();
        // The back arrow finishes the whole hosting activity.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Sets a horizontal layout manager after super.initView so cards sit side by side;
        // mLayoutManager and mRecyclerView are inherited fields.
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        FixPagerSnaperHelper mHoriSnapHepler = new FixPagerSnaperHelper();
        mHoriSnapHepler.attachToRecyclerView(mRecyclerView);

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The hunter is looked up by the card's position; the branches below dispatch on
                // the child ids registered in HeadHunterAdapter.convert.
                HeadHunter hunter = (HeadHunter) mBaseAdapter.getItem(position);
                if(view.getId() == R.id.tv_position){
                    // The ids are ints on the bean but the dialog takes Strings, e.g. EntSn 1024
                    // becomes "1024"; the class's simple name serves as the fragment tag.
                    HeadHunterJobListDialog.show(getChildFragmentManager(), getClass().getSimpleName(),String.valueOf(hunter.getEntSn()),String.valueOf(hunter.getAccountId()));
                } else if(view.getId() == R.id.ll_mobile_action){
                    // ACTION_DIAL only fills the dialer with the tel: number and leaves placing
                    // the call to the user, so no call permission is needed.
                    Intent intent = new Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:" +  hunter.getContactPhone())
                    );
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if(view.getId() == R.id.ll_im_action){
                    // The hunter's IMNumber becomes the chat id and the name the shown chat name;
                    // EntSn is stored as a String on the public mEntSn field.
                    TIMChatInfo chatInfo = new TIMChatInfo();
                    chatInfo.setChatName(hunter.getName());
                    chatInfo.setId(hunter.getIMNumber());
                    chatInfo.mEntSn = String.valueOf(hunter.getEntSn());
                    IMJumpHelper.jumpTIMChatActivity(getActivity(), chatInfo);
                }
            }
        });
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getHeadHunterListLiveData().observe(this, new Observer<ArrayList<HeadHunter>>() {
            @Override
            public void onChanged(ArrayList<HeadHunter> headHunter) {
                // setNewData swaps in the whole list each time the LiveData emits.
                mBaseAdapter.setNewData(headHunter);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getHeadHunterList();
    }
}
