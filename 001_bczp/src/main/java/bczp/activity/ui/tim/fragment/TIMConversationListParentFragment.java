package bczp.activity.ui.tim.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bczp.activity.R;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseFragment;

import com.flyco.roundview.RoundTextView;

public class TIMConversationListParentFragment extends BaseFragment {

    @BindView(R.id.ll_all)
    RoundTextView mLLAll;
    @BindView(R.id.ll_filter)
    RoundTextView mLLFilter;

    protected Fragment mFragment;

    public static TIMConversationListParentFragment newInstance() {
        return new TIMConversationListParentFragment();
    }

    @Override
    protected void initView() {
        TIMConversationListFragment timConversationListFragment = TIMConversationListFragment.newInstance();
        TIMConversationListFragment2 timConversationList2Fragment = TIMConversationListFragment2.newInstance();
        mLLAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(R.id.ll_page_content, timConversationListFragment);

                mLLAll.getDelegate().setStrokeColor(getContext().getColor(R.color.app_primary_color));
                mLLAll.setTextColor(getContext().getColor(R.color.app_primary_color));
                mLLFilter.getDelegate().setStrokeColor(getContext().getColor(R.color.color_aaaaaa));
                mLLFilter.setTextColor(getContext().getColor(R.color.color_aaaaaa));
            }
        });
        mLLFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(R.id.ll_page_content, timConversationList2Fragment);

                mLLAll.getDelegate().setStrokeColor(getContext().getColor(R.color.color_aaaaaa));
                mLLAll.setTextColor(getContext().getColor(R.color.color_aaaaaa));
                mLLFilter.getDelegate().setStrokeColor(getContext().getColor(R.color.app_primary_color));
                mLLFilter.setTextColor(getContext().getColor(R.color.app_primary_color));
            }
        });
        addFragment(R.id.ll_page_content, timConversationListFragment);
    }


    protected void addFragment(int id, Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (fragment.isAdded()) {
                if (null != mFragment) {
                    ft.hide(mFragment).show(fragment);
                } else {
                    ft.show(fragment);
                }
            } else {
                if (null != mFragment) {
                    ft.hide(mFragment).add(id, fragment);
                } else {
                    ft.add(id, fragment);
                }
            }
            mFragment = fragment;
            ft.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tim_chat_conversation_list_parent_fragment;
    }
}
