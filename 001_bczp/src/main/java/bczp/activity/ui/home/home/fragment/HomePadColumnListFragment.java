/*
 * Shows a fixed list of service names picked by the column title, with no pull-to-refresh or
 * paging. initArguments fills the adapter once from the title in the arguments. Tapping a row
 * opens an ID-card load dialog, and a successful read opens a second dialog that shows the
 * returned JSON.
 */
package bczp.activity.ui.home.home.fragment;

import android.os.Bundle;
import android.view.View;

import bczp.activity.ui.home.home.adapter.HomePadColumnListAdapter;
import bczp.activity.ui.pad.AppPadIDCardLoadDialog;
import bczp.activity.ui.pad.AppPadIDCardLoadResultDialog;
import bczp.activity.ui.pad.HomePadViewModel;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class HomePadColumnListFragment extends BaseRvListNoRefreshAndMoreFragment<HomePadViewModel> {

    public static HomePadColumnListFragment newInstance(Bundle bundle) {
        HomePadColumnListFragment homeColumnListFragment = new HomePadColumnListFragment();
        homeColumnListFragment.setArguments(bundle);
        return homeColumnListFragment;
    }

    protected BaseQuickAdapter getListAdapter() {
        return new HomePadColumnListAdapter(null);
    }

    protected int getTitleId() {
        return 0;
    }

    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        String column_title = bundle.getString(HomePadColumnListActivity.ARGUMENT_LIST_COLUMN_TITLE);
        ArrayList<String> strings = new ArrayList<>();
        // The rows depend only on the exact title string. A title matching no branch that adds
        // items, including the last two, leaves the list empty.
        if (column_title.equals("就业政策")) {
            strings.add("免费职业介绍");
            strings.add("免费求职登记");
            strings.add("免费职业介绍)");
            strings.add("免费求职登记)");
            strings.add("免费发布招聘信息");
            strings.add("就业创业证申请");
            strings.add("一次性求职补贴");
            strings.add("职业见习单位认定");
            strings.add("就业见习补贴");
            strings.add("一次性创业补贴");
            strings.add("创业担保贷款");
            strings.add("创业孵化基地运行补贴");
            strings.add("失业保险金申领");
            strings.add("交通补贴");
            strings.add("吸纳城乡贫困劳动力就业补)");
            strings.add("公益性岗位补贴");
            strings.add("人事档案");
            strings.add("培训报名");
            strings.add("职业培训补贴");
            strings.add("培训生活费补贴");
            strings.add("职业技能鉴定补贴");
            strings.add("社会保险补贴");
        } else if (column_title.equals("社保卡应用")) {
            strings.add("创业担保贷款申请");
            strings.add("失业登记申请");
            strings.add("社保卡制卡进度查询");
            strings.add("社保卡银行功能激活状态查询");
            strings.add("社保卡新制卡申请");
            strings.add("就业创业证申请");
            strings.add("求职登记");
            strings.add("一次性创业补贴申请");
            strings.add("职业技能鉴定补贴申请");
            strings.add("就业困难人员认定");
            strings.add("就业困难人员社会保险补贴申请");
        } else if (column_title.equals("十大政策")) {
            strings.add("社会保险补贴政策");
            strings.add("企业（就业扶贫车间）吸纳城乡贫困劳动力就业补贴");
            strings.add("就业见习补贴");
            strings.add("一次性创业补贴");
            strings.add("职业技能鉴定补贴");
            strings.add("职业培训补贴及生活费补贴");
            strings.add("职业培训");
            strings.add("一次性求职补贴");
            strings.add("城乡贫困劳动力一次性求职补贴");
            strings.add("人事档案");
        } else if (column_title.equals("扶贫专岗")) {
        } else if (column_title.equals("贫困人员")) {
        }
        // The list is set once here from local data, because this base class does no refresh or
        // load-more.
        mBaseAdapter.setNewData(strings);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppPadIDCardLoadDialog dialog = new AppPadIDCardLoadDialog(getActivity());
                dialog.setOnCardLoadListener(new AppPadIDCardLoadDialog.onCardLoadListener() {
                    @Override
                    public void onSucess(String json) {
                        AppPadIDCardLoadResultDialog resultDialog = new AppPadIDCardLoadResultDialog(getActivity());
                        resultDialog.setResult(json);
                        resultDialog.show();
                    }
                });
                dialog.show();
            }
        });
    }
}
