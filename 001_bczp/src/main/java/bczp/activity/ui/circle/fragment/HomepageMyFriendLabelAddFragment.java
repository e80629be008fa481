/*
 * Shows the user's friend labels and lets them add a new label or delete the checked ones, all
 * through HomePageViewModel. getContentData asks the view model for the labels, and the observer
 * set up in initLifeCycles pushes each delivered list into mFriendLabels, the adapter and the
 * count text. Tapping a label flips its check flag, and the title bar's delete button is enabled
 * only while the adapter reports a checked state. A confirmed delete sends the adapter's checked
 * names to the view model, and a true removal result calls getRefreshContent instead of editing
 * the list locally.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.circle.adapter.HomepageMyFriendLabelModifyAdapter;
import bczp.activity.ui.circle.bean.FriendLabel;
import bczp.activity.ui.circle.viewmodel.HomePageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.select.adapter.FlowLayoutManager;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.cytaria.framework.widget.tip.dialog.AppBaseEditDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

public class HomepageMyFriendLabelAddFragment extends BaseRvListNoRefreshAndMoreFragment<HomePageViewModel> {

    /**
     * Latest list delivered by the view model, used by the add dialog's duplicate check; it stays
     * null until the first delivery, and the duplicate check is skipped while it is empty.
     */
    private ArrayList<FriendLabel> mFriendLabels;
    @BindView(R.id.tv_add_job_collect)
    RoundTextView                  mAddJobCollect;
    @BindView(R.id.tv_friend_label_count)
    TextView                       mTvFriendLabelCount;


    public static HomepageMyFriendLabelAddFragment newInstance() {
        return new HomepageMyFriendLabelAddFragment();
    }

    @Override
    protected void initTitleBar(View convertView) {
        super.initTitleBar(convertView);
        //titlebar
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("删除");
        mRightTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_color_right_btn));
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除选后的好友标签
                final AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(HomepageMyFriendLabelAddFragment.this.getActivity())
                        .title("提示")
                        .content("确定删除已选择的标签吗")
                        .showAnim(new Swing()).btnText("取消", "确定");
                mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mAppBaseConfirmDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The dialog closes before the request goes out; the visible list changes
                        // only once the removal LiveData reports true.
                        mAppBaseConfirmDialog.dismiss();
                        mViewModel.removeFriendLabel(((HomepageMyFriendLabelModifyAdapter) mBaseAdapter).getCheckNames());
                    }
                });
                mAppBaseConfirmDialog.show();
            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new FlowLayoutManager(getContext(), false));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FriendLabel mFriendLabel = (FriendLabel) adapter.getData().get(position);
                // The flag is flipped on the FriendLabel object inside the adapter's data, then
                // the whole list is redrawn and the delete button state is recomputed from it.
                mFriendLabel.setCheck(!mFriendLabel.getCheck());
                mBaseAdapter.notifyDataSetChanged();
                updateDeleteFriendLabelBtn();
            }
        });
        mAddJobCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AppBaseEditDialog appBaseEditDialog = new AppBaseEditDialog(HomepageMyFriendLabelAddFragment.this.getActivity())
                        .title("添加新标签").hint("请输入标签名称，最多15个字").content("").btnText("取消", "确定");
                appBaseEditDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        appBaseEditDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        //判断输入的标签字数
                        if (appBaseEditDialog.getContentText().length() > 15) {
                            AppToastHelper.show("标签名称长度不能大于15个字");
                            return;
                        }
                        //判断是否存在相同标签
                        if (!AppCollectionHelper.isEmpty(mFriendLabels)) {
                            for (FriendLabel mFriendLabel : mFriendLabels) {
                                if (mFriendLabel.getName().equals(appBaseEditDialog.getContentText())) {
                                    AppToastHelper.show("已存在该标签");
                                    return;
                                }
                            }
                        }
                        // Only input that passed both checks gets here; the dialog closes and the
                        // name goes to the view model.
                        appBaseEditDialog.dismiss();
                        mViewModel.addFriendLabel(appBaseEditDialog.getContentText());
                    }
                });
                appBaseEditDialog.show();
            }
        });
    }


    @Override
    protected void getContentData() {
        super.getContentData();
        // Starts the load whose result arrives in the friend-label LiveData observer below.
        mViewModel.getFriendLabels();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observers are tied to this fragment as LifecycleOwner, so they stop receiving updates
        // once it is destroyed. Each delivery replaces the cached list, the adapter data and the
        // count (three labels give "共3个标签"), then rechecks the delete button because the new items
        // carry their own check flags.
        mViewModel.getFriendLabelMutableLiveData().observe(this, new Observer<ArrayList<FriendLabel>>() {
            @Override
            public void onChanged(ArrayList<FriendLabel> mFriendLabels) {
                HomepageMyFriendLabelAddFragment.this.mFriendLabels = mFriendLabels;
                mBaseAdapter.setNewData(mFriendLabels);
                mTvFriendLabelCount.setText(String.format("共%s个标签", mFriendLabels.size()));
                updateDeleteFriendLabelBtn();
            }
        });

        mViewModel.getRemoveFriendLabelMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean mBoolean) {
                // On true the content is requested again; a false result leaves the list and its
                // check marks as they are.
                if (mBoolean) {
                    getRefreshContent();
                }
            }
        });
    }


    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; setNewData in the observer supplies the items.
        return new HomepageMyFriendLabelModifyAdapter(null);
    }

    /**
     * Called after each toggle and each list delivery, so the delete button follows the adapter's
     * getCheckState().
     */
    public void updateDeleteFriendLabelBtn() {
        mRightTitle.setEnabled(((HomepageMyFriendLabelModifyAdapter) mBaseAdapter).getCheckState());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.homepage_my_friend_label_add_fragment;
    }
}
