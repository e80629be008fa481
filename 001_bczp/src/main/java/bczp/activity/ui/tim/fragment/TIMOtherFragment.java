/*
 * Shows a list of other contacts supplied by the shared TIMViewModel and dials the phone number of
 * a tapped contact. initLifeCycles wires the LiveData observer and the item click listener, while
 * getContentData asks the view model to load, so each list posted to the LiveData replaces the
 * adapter contents.
 */
package bczp.activity.ui.tim.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.tim.adapter.TIMOtherAdapter;
import bczp.activity.ui.tim.data.TIMOther;
import bczp.activity.ui.tim.viewmodel.TIMViewModel;
import bczp.activity.utils.EncryptUtil;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TIMOtherFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {
    public static TIMOtherFragment newInstance() {
        Bundle args = new Bundle();
        TIMOtherFragment fragment = new TIMOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new TIMOtherAdapter();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Observing with the fragment as owner means updates arrive only while it is active, and
        // setNewData swaps the whole list rather than appending to it.
        mViewModel.getTIMOtherLiveData().observe(this, new Observer<List<TIMOther>>() {
            @Override
            public void onChanged(List<TIMOther> list) {
                mBaseAdapter.setNewData(list);
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TIMOther TIMOther = (TIMOther) adapter.getData().get(position);
                // The stored phone value goes through EncryptUtil.decryptDES before being put into
                // a tel: URI, and ACTION_DIAL only opens the dialer with the number filled in, so
                // no call is placed without the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + EncryptUtil.decryptDES(TIMOther.getPhone())));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Triggers the load whose result reaches the observer registered in initLifeCycles.
        mViewModel.getOtherData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_other_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

}
