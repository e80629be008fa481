/*
 * Binds the six views used by BlockCompanyAddActivity. The one-argument constructor uses the
 * activity's decor view as the root. The two-argument constructor looks each view up by ID and
 * fails, naming the field in the message, if a view is missing or has the wrong type. unbind
 * clears the target reference and then every bound field.
 */
package bczp.activity.ui.personal.blockcompany;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BlockCompanyAddActivity_ViewBinding implements Unbinder {
    private BlockCompanyAddActivity target;

    public BlockCompanyAddActivity_ViewBinding(BlockCompanyAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BlockCompanyAddActivity_ViewBinding(BlockCompanyAddActivity target, View source) {
        this.target = target;

        target.mEditSearchKeyWord = Utils.findRequiredViewAsType(source, R.id.edit_search_keyword, "field 'mEditSearchKeyWord'", EditText.class);
        target.mBtnAddBlockCompany = Utils.findRequiredViewAsType(source, R.id.btn_add_block_company, "field 'mBtnAddBlockCompany'", TextView.class);
        target.mRvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'mRvCompany'", RecyclerView.class);
        target.mLLBlockCompanyWrapper = Utils.findRequiredViewAsType(source, R.id.ll_wrapper_block_company, "field 'mLLBlockCompanyWrapper'", LinearLayout.class);
        target.mBlockCompanyResultTip = Utils.findRequiredViewAsType(source, R.id.tv_block_company_result_tip, "field 'mBlockCompanyResultTip'", TextView.class);
        target.mFlClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BlockCompanyAddActivity target = this.target;
        // Because the target is cleared before the fields, a second unbind call finds null and
        // throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditSearchKeyWord = null;
        target.mBtnAddBlockCompany = null;
        target.mRvCompany = null;
        target.mLLBlockCompanyWrapper = null;
        target.mBlockCompanyResultTip = null;
        target.mFlClose = null;
    }
}
