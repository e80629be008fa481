/*
 * Bottom dialog that shows eight built-in avatar drawables in a four-column grid. Tapping one
 * always closes the dialog. If a listener has been set, the tap also copies the matching PNG from
 * assets into the app files directory and passes that file path plus a default-picture code to the
 * listener. onCreateView builds the grid and wires the tap handler, but the listener is read only
 * at tap time, so it can be set any time before the user taps.
 */
package bczp.activity.ui.login.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.login.adapter.AccountAvatarAdapter;

import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 账号头像选择弹框
 */
public class AccountAvatarDialog extends BottomBaseDialog<AccountAvatarDialog> {

    /**
     * Stays null until set; while null, a tap only dismisses and nothing is copied.
     */
    public onAccountAvatarClickLisenster mOnAccountAvatarClickLisenster;

    public AccountAvatarDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View demoView = LayoutInflater.from(mContext).inflate(R.layout.account_avatar_dialog, null);
        RecyclerView recyclerView = demoView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The list index doubles as the number in the asset and code names below, so this order
        // must match the asset files (position 0 is ic_account_avatar0).
        ArrayList<Integer> dataList = new ArrayList<>();
        dataList.add(R.drawable.ic_account_avatar0);
        dataList.add(R.drawable.ic_account_avatar1);
        dataList.add(R.drawable.ic_account_avatar2);
        dataList.add(R.drawable.ic_account_avatar3);
        dataList.add(R.drawable.ic_account_avatar4);
        dataList.add(R.drawable.ic_account_avatar5);
        dataList.add(R.drawable.ic_account_avatar6);
        dataList.add(R.drawable.ic_account_avatar7);
        AccountAvatarAdapter accountAvatarAdapter = new AccountAvatarAdapter(dataList);
        accountAvatarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismiss runs before the null check, so the dialog closes on every tap with or
                // without a listener.
                dismiss();
                if (mOnAccountAvatarClickLisenster != null) {
                    // The asset and target file share one name built from the position, e.g.
                    // position 3 copies "ic_account_avatar3.png" to "ic_account_avatar3.png" in
                    // the files directory.
                    AppFileOperateHelper.copyAppFileFromAssets(String.format("ic_account_avatar%s.png", position), String.format("ic_account_avatar%s.png", position));
                    // The code string is one-based while the file name is zero-based: position 3
                    // gives path ic_account_avatar3.png and code "defpic4".
                    mOnAccountAvatarClickLisenster.lisenter(AppFileOperateHelper.getAppFilesDirFilePath(String.format("ic_account_avatar%s.png", position)), String.format("defpic%s", position + 1));
                }
            }
        });
        recyclerView.setAdapter(accountAvatarAdapter);
        return demoView;
    }

    public void setOnAccountAvatarClickLisenster(onAccountAvatarClickLisenster onAccountAvatarClickLisenster) {
        mOnAccountAvatarClickLisenster = onAccountAvatarClickLisenster;
    }

    public interface onAccountAvatarClickLisenster {
        void lisenter(String path, String imgUrl);
    }

    /**
     * Nothing to adjust before showing; the whole view comes from onCreateView.
     */
    @Override
    public void setUiBeforShow() {
    }
}
