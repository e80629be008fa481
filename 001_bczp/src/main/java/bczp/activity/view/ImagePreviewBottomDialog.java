package bczp.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing text actions for a previewed image. "Save image" is always listed, and
 * showQRCode() can add "Recognise QR code in image". A tap passes the raw position to the
 * registered listener and does nothing else. Closing the sheet and acting on the tap are left to
 * the listener.
 */
public class ImagePreviewBottomDialog extends BottomBaseDialog<ImagePreviewBottomDialog> implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private RecyclerView mShareRecycleView;
    private List<ImagePreviewItem> mImagePreviewItems;
    private ImagePreviewAdapter mImagePreviewAdapter;

    public ImagePreviewBottomDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
        mImagePreviewItems = new ArrayList<>();
        // The save action is always at position 0, and the QR action, when added, is at position
        // 1. The listener must map positions the same way.
        mImagePreviewItems.add(new ImagePreviewItem("保存图片"));
    }

    private Activity mActivity;


    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_image_preview, null);
        mShareRecycleView = (RecyclerView) view.findViewById(R.id.rv_preview_action);
        // The adapter receives the same list the items were added to. Items added after this point
        // are not announced to the adapter.
        mShareRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mImagePreviewAdapter = new ImagePreviewAdapter(getContext(), mImagePreviewItems);
        mShareRecycleView.setAdapter(mImagePreviewAdapter);
        mImagePreviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, taps are ignored and the sheet stays open.
                if (null != mOnImagePreviewBottomDialogClickListener)
                    mOnImagePreviewBottomDialogClickListener.onItemClick(adapter, view, position);
            }
        });
        return view;
    }

    public void showQRCode() {
        // Call this before the dialog is shown so the adapter built in onCreateView includes the
        // entry. Each call appends another copy.
        mImagePreviewItems.add(new ImagePreviewItem("识别图中二维码"));
    }

    public void setOnImagePreviewBottomDialogClickListener(onImagePreviewBottomDialogClickListener onImagePreviewBottomDialogClickListener) {
        this.mOnImagePreviewBottomDialogClickListener = onImagePreviewBottomDialogClickListener;
    }

    private static class ImagePreviewItem {
        String mText;

        ImagePreviewItem(String text) {
            this.mText = text;
        }

        public String getText() {
            return mText;
        }
    }

    private onImagePreviewBottomDialogClickListener mOnImagePreviewBottomDialogClickListener;

    /**
     * Callback for taps on the action rows. It receives the adapter, the row view and the tapped
     * position.
     */
    public interface onImagePreviewBottomDialogClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    @Override
    public void setUiBeforShow() {
    }

    private class ImagePreviewAdapter extends BaseQuickAdapter<ImagePreviewItem, BaseViewHolder> {

        public ImagePreviewAdapter(Context context, List<ImagePreviewItem> data) {
            super(R.layout.dialog_image_preview_item, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, ImagePreviewItem item) {
            // Each row shows only the item's text.
            viewHolder.setText(R.id.tv_action_name, item.getText());
        }
    }
}
