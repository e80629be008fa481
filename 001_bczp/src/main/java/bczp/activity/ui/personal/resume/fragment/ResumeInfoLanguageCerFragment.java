/*
 * Shows the certificates available for one language as a checkable list. The list arrives through
 * the "language_name" and "certs" arguments, and entries whose ids appear in "certs" start
 * checked. Tapping an item toggles its check, with at most three checked at once. The right title
 * button joins the checked ids with commas, returns them under "certs" with RESULT_OK and closes
 * the activity.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.adapter.ResumeInfoLanguageCerAdapter;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 条件：<br/>
 * <p>
 * 1.返回/最多选择3个证书 <br/>
 */

public class ResumeInfoLanguageCerFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {

    public static ResumeInfoLanguageCerFragment newInstance(Bundle bundle) {
        ResumeInfoLanguageCerFragment fragment = new ResumeInfoLanguageCerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are joined with commas and no trailing separator: checked ids 3 and 7 give
                // "3,7", and nothing checked gives an empty string.
                ArrayList<DataInfo> dataInfos = ((ResumeInfoLanguageCerAdapter) mBaseAdapter).getCheckData();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < dataInfos.size(); i++) {
                    if (i == 0) {
                        sb.append(dataInfos.get(i).getId());
                    } else {
                        sb.append(",");
                        sb.append(dataInfos.get(i).getId());
                    }
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("certs", sb.toString());
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; the items are set in initArguments through setNewData.
        return new ResumeInfoLanguageCerAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataInfo dataInfo = (DataInfo) adapter.getItem(position);
                ArrayList<DataInfo> dataInfos = ((ResumeInfoLanguageCerAdapter) mBaseAdapter).getCheckData();
                // The cap only blocks checking a fourth item. An item already in the checked list
                // can still be unchecked while three are checked.
                if (dataInfos.size() == 3 && !dataInfos.contains(dataInfo)) {
                    AppToastHelper.error("最多选择3个");
                    return;
                }
                // The check flag lives on the DataInfo itself, so the list is redrawn to show the
                // change.
                dataInfo.setCheck(!dataInfo.getCheck());
                mBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        String languageName = arguments.getString("language_name");
        String checkCerts = arguments.getString("certs");
        // The view model supplies the certificate items for the passed language name.
        ArrayList<DataInfo> dataInfoArrayList = mViewModel.getCertificates(languageName);
        // 设置选中的证书
        for (DataInfo certificates : dataInfoArrayList) {
            // Any certificate whose id is one of the passed comma-joined ids starts checked.
            if (("," + checkCerts + ",").contains("," + certificates.getId() + ",")) {
                // Wrapping both sides in commas makes the match exact per id. With certs "1,12",
                // the string ",1,12," contains ",12," but not ",2,", so id 2 stays unchecked.
                certificates.setCheck(true);
            }
        }
        mBaseAdapter.setNewData(dataInfoArrayList);
    }
}
