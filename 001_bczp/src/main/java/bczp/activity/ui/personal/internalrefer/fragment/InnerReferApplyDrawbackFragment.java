/*
 * Shows the drawback details for one record number and sends the user's account, name and phone
 * back to the view model. The number arrives in the arguments under refer_no and is used to load
 * the drawback info, and the loaded data fills four text views. Pressing confirm posts the three
 * text fields together with the same number. A success emission then broadcasts a bus event, opens
 * a success screen and closes the hosting activity.
 */
package bczp.activity.ui.personal.internalrefer.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.internalrefer.activity.InnerReferDrawbackSuccessActivity;
import bczp.activity.ui.personal.internalrefer.data.InnerReferDrawbackData;
import bczp.activity.ui.personal.internalrefer.viewmodel.InnerReferViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.view.AppScrollView;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class InnerReferApplyDrawbackFragment extends BaseDetailFragment<InnerReferViewModel> implements View.OnFocusChangeListener {
    @BindView(R.id.app_scroll_view)
    AppScrollView mAppScrollView;
    @BindView(R.id.tv_introversion_product_name)
    TextView mTvIntroversionProductName;
    @BindView(R.id.tv_introversion_product_count)
    TextView mTvIntroversionProductCount;
    @BindView(R.id.tv_drawback_amount)
    TextView mTvDrawbackAmount;
    @BindView(R.id.tv_drawback_amount_tip)
    TextView mTvDrawbackAmountTip;
    @BindView(R.id.et_drawback_ali_account)
    EditText mEtDrawbackAliAccount;
    @BindView(R.id.et_drawback_real_name)
    EditText mEtDrawbackRealName;
    @BindView(R.id.et_drawback_phone)
    EditText mEtDrawbackPhone;
    /**
     * Read from the arguments and passed to both the load and the post, so both act on the same
     * record.
     */
    String mNo;
    InnerReferDrawbackData mDrawbackData;

    /**
     * Callers must put the record number under refer_no in args, because initArguments reads only
     * that key. A missing key leaves mNo null.
     */
    public static InnerReferApplyDrawbackFragment newInstance(Bundle args) {
        InnerReferApplyDrawbackFragment fragment = new InnerReferApplyDrawbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mEtDrawbackAliAccount.setOnFocusChangeListener(this);
        mEtDrawbackRealName.setOnFocusChangeListener(this);
        mEtDrawbackPhone.setOnFocusChangeListener(this);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mNo = arguments.getString("refer_no");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The fragment is the lifecycle owner, so updates reach the views only while it is
        // started. Example: CardCount 3 and Money "50" show as X3 and ￥50, and the tip repeats ￥50
        // after its fixed prefix.
        mViewModel.getDrawbackLiveData().observe(this, new Observer<InnerReferDrawbackData>() {
            @Override
            public void onChanged(InnerReferDrawbackData drawbackData) {
                mDrawbackData = drawbackData;
                mTvIntroversionProductName.setText(drawbackData.getTitle());
                mTvIntroversionProductCount.setText("X" + drawbackData.getCardCount());
                mTvDrawbackAmount.setText("￥" + drawbackData.getMoney());
                mTvDrawbackAmountTip.setText("不可修改，最多￥" + drawbackData.getMoney());
            }
        });

        // The Boolean value is ignored, so any emission counts as success. The steps run in order:
        // announce on the event bus, show the success screen with this fragment's context, then
        // finish the host activity.
        mViewModel.getDrawbackSuccessLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LiveEventBus.get("REFER_DRAWBACK_SUCCESS").post("");
                InnerReferDrawbackSuccessActivity.show(getContext());
                getActivity().finish();
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Asks for the drawback info for mNo. The result arrives through the drawback LiveData
        // observed in initLifeCycles.
        mViewModel.loadInnerDrawbackInfo(mNo);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.inner_refer_apply_drawback_layout;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @OnClick(R.id.tv_apply_confirm)
    public void onViewClicked() {
        // Sends the fields exactly as typed, with no trimming or checks here, along with the
        // record number. The outcome comes back through the success LiveData.
        mViewModel.postInnerDrawbackInfo(mEtDrawbackAliAccount.getText().toString(),
                mEtDrawbackRealName.getText().toString(),
                mEtDrawbackPhone.getText().toString(),
                mNo);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
