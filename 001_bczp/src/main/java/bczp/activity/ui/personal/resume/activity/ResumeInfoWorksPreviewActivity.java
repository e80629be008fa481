/*
 * Shows a swipeable preview of a list of works, opening at a chosen index. The show methods put
 * the list and the index into the extras, and initArguments reads them back. initView wires up the
 * back button and the title. initData then builds one preview fragment per item and attaches them
 * to the pager through the inner adapter. The pager field is filled by the generated view binding,
 * so binding has to happen before initData touches it.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeWorks;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoWorksPreviewFragment;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.utils.AppCollectionHelper;

import java.util.ArrayList;
import java.util.List;

public class ResumeInfoWorksPreviewActivity extends BaseActivity {
    public static final String ARGUMENT_STRING_LIST_CompositionItemsDTO = "LIST_COMPOSITIONITEMSDTO";
    public static final String ARGUMENT_INT_POSITION = "position";
    private TextView mTitle;
    private ImageView mIvLeftBack;
    /**
     * Items to preview; when this is null or empty, the pager gets no adapter.
     */
    ArrayList<ResumeWorks.DataDTO.CompositionItemsDTO> mCompositionItemsDTOS;
    /**
     * One fragment per item, in list order; the adapter holds this same list by reference.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Index of the first page shown; Bundle.getInt gives 0 when the extra is missing.
     */
    int mPosition=0;

    public static void show(Fragment fragment, ArrayList<ResumeWorks.DataDTO.CompositionItemsDTO> compositionItemsDTOS,int position) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoWorksPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_STRING_LIST_CompositionItemsDTO, compositionItemsDTOS);
        bundle.putInt(ARGUMENT_INT_POSITION, position);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
    public static void show(Context context, ArrayList<ResumeWorks.DataDTO.CompositionItemsDTO> compositionItemsDTOS, int position) {
        Intent intent = new Intent(context, ResumeInfoWorksPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_STRING_LIST_CompositionItemsDTO, compositionItemsDTOS);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_info_works_preview_activity;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Unchecked cast, which holds because show stored an ArrayList under this key.
        mCompositionItemsDTOS = (ArrayList<ResumeWorks.DataDTO.CompositionItemsDTO>) arguments.getSerializable(ARGUMENT_STRING_LIST_CompositionItemsDTO);
        mPosition = arguments.getInt(ARGUMENT_INT_POSITION);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mIvLeftBack = (ImageView) findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes only when the base class's back handling answers CLOSE; any other
                // answer keeps the screen open.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    finish();
                }
            }
        });

         mTitle = (TextView)findViewById(R.id.tv_activity_title);
         // The title text is the activity's own title, since initTitle is left empty.
         mTitle.setText(getTitle());
    }

    @Override
    protected void initData() {
        if (!AppCollectionHelper.isEmpty(mCompositionItemsDTOS)) {
            for (int i = 0; i < mCompositionItemsDTOS.size(); i++) {
                Bundle bundle = new Bundle();
                ResumeWorks.DataDTO.CompositionItemsDTO  compositionItemsDTO = mCompositionItemsDTOS.get(i);
                // Each fragment gets its own bundle that holds just its one item.
                bundle.putSerializable(ResumeInfoWorksPreviewFragment.ARGUMENT_CLASS_COMPOSITIONITEMSDTO, compositionItemsDTO);
                mFragments.add(ResumeInfoWorksPreviewFragment.newInstance(bundle));
                PagerAdapter mAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments);
                mViewPager.setAdapter(mAdapter);
                // A limit of 1 keeps one page on each side of the visible one alive.
                mViewPager.setOffscreenPageLimit(1);
                // Example: with three items and position 2, the pager opens on the third page.
                mViewPager.setCurrentItem(mPosition);
            }
        }
    }

    /**
     * Adapter over the shared fragment list. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the
     * visible page reaches the resumed state.
     */
    class PagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;
        private Fragment mCurFragment;

        public PagerAdapter(FragmentManager fm,
                            List<Fragment> fragments) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mFragments == null ? 0 : mFragments.size();
        }
    }
}
