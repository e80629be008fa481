/*
 * Shows the user's block keywords as tags in a flow layout, followed by an entry tag that opens
 * BlockCompanyAddActivity. Each onResume asks the view model to reload the list, so a keyword
 * added on the add screen appears on return. The list observer stores the list and rebuilds the
 * layout. The delete observer removes the deleted keyword from that stored list and rebuilds
 * without a reload. Tapping a tag asks for confirmation before deleting it, and the entry tag
 * refuses to open once five keywords exist.
 */
package bczp.activity.ui.personal.blockcompany;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AverageFlowLayout;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import java.util.List;

public class BlockCompanyFragment extends BaseDetailFragment<BlockViewModel> {
    TextView mTvShowNumber;

    TextView mTvShowTip;

    ScrollView mScrollView;

    private AverageFlowLayout mFlowBlockCompany;
    /**
     * The last list received from the view model; deletions edit it in place, and both the counter
     * and the five-keyword check read its size.
     */
    private List<String> mCompanyBeans;

    public static BlockCompanyFragment newInstance() {
        Bundle args = new Bundle();
        BlockCompanyFragment fragment = new BlockCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_block_company;
    }

    @Override
    protected void initView() {
        mScrollView = (ScrollView) $(R.id.scrollview);
        mTvShowNumber = (TextView) $(R.id.tv_show_number);
        mTvShowTip = (TextView) $(R.id.tv_show_tip);
        // The tip text states the five-keyword limit that generateAddBlockCompanyTagView enforces.
        mTvShowTip.setText(Html.fromHtml("1、如不想让某家公司看到你的简历，可进行屏蔽公司设置，<font color='#FEA73D'>最多</font>可设置<font color='#FEA73D'>5</font>个关键字；<br>2、已投递简历的公司包含屏蔽关键字，该公司仍可以看到你的简历。<br>3、当你搜索职位时，仍可获得被屏蔽公司的职位信息。"));
        mFlowBlockCompany = (AverageFlowLayout) $(R.id.flow_block_company);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCompanyBeansLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> value) {
                mCompanyBeans = value;

                mFlowBlockCompany.removeAllViews();
                // An empty list still gets the entry tag, and generateBlockCompanyTagView adds it
                // after the tags, so the layout ends with exactly one entry tag.
                if (mCompanyBeans.size() > 0) {
                    generateBlockCompanyTagView(mCompanyBeans);
                } else {
                    generateAddBlockCompanyTagView();
                }
            }
        });

        // 删除屏蔽企业
        mViewModel.getDeleteCompanyLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String companyBeanStr) {
                // This observer fires only after a tag was tapped, and tags exist only after the
                // list observer stored mCompanyBeans, so the list is set by now; remove drops the
                // first equal keyword.
                mCompanyBeans.remove(companyBeanStr);

                mFlowBlockCompany.removeAllViews();
                // Rebuilds even when the list becomes empty, in which case only the entry tag is
                // added and the counter reads 0/5.
                generateBlockCompanyTagView(mCompanyBeans);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the tags after the user returns from the add screen.
        mViewModel.getBlockCompanyData();
    }

    /**
     * 已添加屏蔽的企业
     */
    protected void generateBlockCompanyTagView(List<String> companyBeans) {
        for (final String companyBean : companyBeans) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_block_company, mFlowBlockCompany, false);
            TextView mTvCompanyName = view.findViewById(R.id.tv_company_name);
            mTvCompanyName.setText(companyBean);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left button only closes the dialog. The right button closes it and asks
                    // the view model to delete this tag's keyword, and success comes back through
                    // the delete observer.
                    final AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(getActivity())
                            .title("提示")
                            .showAnim(new Swing())
                            .btnText("取消", "确定");
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            mViewModel.removeBlockCompanyByName(companyBean);
                        }
                    });
                    dialog.content("是否删除");
                    dialog.show();
                }
            });
            mFlowBlockCompany.addView(view);
        }

        generateAddBlockCompanyTagView();
    }

    /**
     * 屏蔽公司入口。
     */
    protected void generateAddBlockCompanyTagView() {
        // The counter is updated here, on both the empty and the non-empty path; for example,
        // three keywords give 3/5.
        mTvShowNumber.setText(Html.fromHtml("屏蔽的关键字 <font color='#FEA73D'>" + mCompanyBeans.size() + "</font>/5"));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_go_block_company, mFlowBlockCompany, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                // Five stored keywords block the entry and only show a toast, while four or fewer
                // open the add screen.
                if (mCompanyBeans.size() == 5) {
                    AppToastHelper.show("你已经选满5个,请删除后再进入");
                    return;
                }

                bundle.putInt("number", mCompanyBeans.size());
                BlockCompanyAddActivity.show(getActivity());
            }
        });
        mFlowBlockCompany.addView(view);
    }
}
