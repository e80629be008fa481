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
        TIMConversationListFragment restoredList = findChildFragment(TIMConversationListFragment.class);
        TIMConversationListFragment2 restoredList2 = findChildFragment(TIMConversationListFragment2.class);
        TIMConversationListFragment timConversationListFragment = restoredList != null ? restoredList : TIMConversationListFragment.newInstance();
        TIMConversationListFragment2 timConversationList2Fragment = restoredList2 != null ? restoredList2 : TIMConversationListFragment2.newInstance();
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
        if (timConversationList2Fragment.isAdded()) {
            mFragment = timConversationList2Fragment;
        }
        addFragment(R.id.ll_page_content, timConversationListFragment);
    }

    private <T extends Fragment> T findChildFragment(Class<T> cls) {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f != null && f.getClass() == cls) {
                return cls.cast(f);
            }
        }
        return null;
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
