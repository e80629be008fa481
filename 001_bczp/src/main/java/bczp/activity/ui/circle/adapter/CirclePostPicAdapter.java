/*
 * Shows a post's picture grid of up to nine cells: the chosen photos, followed by an "add" cell
 * while there is room. Tapping the add cell opens a dialog to pick from the gallery or take a
 * photo, each behind a permission request. Tapping a photo opens a preview. The delete badge
 * removes that photo. Two lists are kept in step. mGridItems is the adapter's own data and may end
 * with the add cell. mSelectedPic holds only real photos in the same order. Every change edits
 * both lists, re-appends the add cell through appendAddPic, then refreshes the grid.
 */
package bczp.activity.ui.circle.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.im.bean.IMGlideEngine;
import cn.cytaria.framework.utils.AppExecutor;

import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.framework.widget.photo.EasyResultExtend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class CirclePostPicAdapter extends BaseQuickAdapter<Photo, bczp.activity.ui.circle.adapter.CirclePostPicAdapter.ViewHolder> {

    /**
     * Activity that hosts the dialog, the permission requests and the pickers; inside this class
     * it hides the base adapter's own mContext field.
     */
    private FragmentActivity mContext;
    /**
     * The one sentinel instance that marks the add cell; convert recognises it by its PIC_ADD
     * path, and it is removed and found again by this same reference.
     */
    private Photo mDefaultPhoto;

    /**
     * Bound as the adapter's mData in the constructor, so editing this list is editing what the
     * grid shows once it is notified.
     */
    private List<Photo> mGridItems = new ArrayList<>();
    /**
     * Real photos only, never the add cell; the gallery and preview pickers get it as the current
     * selection, and getSelectPath reads from it.
     */
    private ArrayList<Photo> mSelectedPic = new ArrayList<>();
    /**
     * Side length of each square cell: a third of the screen width after 50dp is taken off; for
     * example a 1080px screen at density 3 gives (1080 - 150) / 3 = 310px.
     */
    private int mPicDisplayWidth = 0;
    public static final String PIC_ADD = "pic_add";

    public CirclePostPicAdapter(FragmentActivity context) {
        super(R.layout.photo_add_grid_item);
        this.mContext = context;
        mData = mGridItems;
        // Needs the activity, so it is computed once here and not on each bind.
        mPicDisplayWidth = (int) ((UIHelper.getScreenWidth(mContext) - UIHelper.dpToPx(mContext, 50)) / 3f);
        mDefaultPhoto = new Photo("", null, PIC_ADD, 0, 0, 0, 0, 0, 0, "");
    }

    //获取选择得图片
    public ArrayList<String> getSelectPath() {
        // Builds a new list of each selected photo's path in selection order; the add cell never
        // appears because it is never put in mSelectedPic.
        if (mSelectedPic != null) {
            ArrayList<String> paths = new ArrayList<>();
            for (Photo photo : mSelectedPic) {
                paths.add(photo.path);
            }
            return paths;
        } else {
            return null;
        }
    }


    /**
     * Adds the add cell at the end only while fewer than nine cells exist: with 8 photos the grid
     * becomes 9 cells, with 9 photos no add cell is shown. Because mData is mGridItems, the index
     * mData.size() is the end of this same list, so the add cell always stays last. Callers must
     * notify the adapter themselves.
     */
    public void appendAddPic() {
        if (mGridItems.size() < 9) {
            mGridItems.add(mData.size(), mDefaultPhoto);
        }
    }

    /**
     * Empties the grid, add cell included, but leaves mSelectedPic untouched and does not notify.
     */
    public void clear() {
        mGridItems.clear();
    }


    @SuppressLint("CheckResult")
    @Override
    protected void convert(ViewHolder helper, Photo item) {
        // The add cell hides the delete badge (setGone with false) and shows a camera icon in
        // place of a photo.
        if (PIC_ADD.equals(item.path)) {
            helper.setGone(R.id.iv_delete, false);
            GlideApp.with(App.getContext()).load(R.drawable.enquiry_icon_camera)
                    .override(mPicDisplayWidth, mPicDisplayWidth)
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.iv_photo_add));
            helper.setOnClickListener(R.id.iv_photo_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog mDialog = new Dialog(mContext, R.style.dialog);
                    View contentView = LayoutInflater.from(mContext).inflate(R.layout.photo_select_dialog, null);
                    mDialog.setCanceledOnTouchOutside(true);
                    // The dialog is shown before its content is set, and the two buttons are then
                    // looked up through its window.
                    mDialog.show();
                    mDialog.setContentView(contentView);
                    TextView tvGallery = (TextView) mDialog.getWindow().findViewById(R.id.tv_gallery);
                    TextView tvCamera = (TextView) mDialog.getWindow().findViewById(R.id.tv_camera);
                    tvGallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The album opens only when every storage permission is granted; on
                            // denial nothing happens.
                            XXPermissions.with(mContext)
                                    .permission(Permission.Group.STORAGE)
                                    .interceptor(new PermissionInterceptor())
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                // The album allows at most nine and starts with the
                                                // current selection already ticked, so its result is
                                                // the full new selection. onPicSelect therefore
                                                // replaces both lists rather than appending.
                                                EasyPhotos.createAlbum(mContext, false, false, IMGlideEngine.getInstance())
                                                        .setCount(9)
                                                        .setSelectedPhotos(mSelectedPic)
                                                        .setPuzzleMenu(false)
                                                        .setCleanMenu(false)
                                                        .start(new SelectCallback() {
                                                            @Override
                                                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                                onPicSelect(photos);
                                                            }

                                                            @Override
                                                            public void onCancel() {

                                                            }
                                                        });
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {

                                        }
                                    });
                            // Closes the dialog as soon as the request is issued, without waiting
                            // for the permission result.
                            mDialog.dismiss();
                        }
                    });
                    tvCamera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            XXPermissions.with(mContext)
                                    .permission(Permission.CAMERA)
                                    .interceptor(new PermissionInterceptor())
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                EasyPhotos.createCamera(mContext, false)
                                                        .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                                        .start(new SelectCallback() {
                                                            @Override
                                                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                                // A camera shot is appended to the current photos
                                                                // rather than replacing them. The add cell is taken
                                                                // out first so the new photos come before it, and
                                                                // appendAddPic then puts it back at the end if the
                                                                // grid still has room.
                                                                if (mGridItems.contains(mDefaultPhoto)) {
                                                                    mGridItems.remove(mDefaultPhoto);
                                                                }
                                                                for (Photo photo : photos) {
                                                                    mGridItems.add(photo);
                                                                    mSelectedPic.add(photo);
                                                                    appendAddPic();
                                                                    notifyDataSetChanged();
                                                                }

                                                            }

                                                            @Override
                                                            public void onCancel() {

                                                            }
                                                        });
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {

                                        }
                                    });
                        }
                    });
                }
            });
        } else {
            // A real photo is drawn from its path, cropped to the same square size, with its
            // delete badge shown.
            GlideApp.with(App.getContext()).load(item.path)
                    .override(mPicDisplayWidth, mPicDisplayWidth)
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.iv_photo_add));
            helper.setVisible(R.id.iv_delete, true);
            helper.setOnClickListener(R.id.iv_photo_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a preview of the whole selection (up to nine), starting at this cell's
                    // position. This works because photos occupy the first grid positions in the
                    // same order as mSelectedPic. Whatever the preview returns replaces the
                    // selection.
                    EasyResultExtend.get(mContext).startPreview(new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            onPicSelect(photos);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, mSelectedPic, 9, helper.getAdapterPosition());
                }
            });
            helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the same index from both lists, which match since the add cell can
                    // only be last. If the grid was full with nine photos, there is no add cell,
                    // so one is appended again after the removal; for example 9 photos become 8
                    // photos plus the add cell.
                    mGridItems.remove(helper.getAdapterPosition());
                    mSelectedPic.remove(helper.getAdapterPosition());
                    if (mGridItems.indexOf(mDefaultPhoto) == -1) {
                        appendAddPic();
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Replaces both lists with the picker result and re-appends the add cell on the UI thread,
     * where the grid reads them, then refreshes the grid there.
     */
    private void onPicSelect(ArrayList<Photo> photos) {
        AppExecutor.getInstance().runUI(new Runnable() {
            @Override
            public void run() {
                mGridItems.clear();
                mSelectedPic.clear();
                for (Photo photo : photos) {
                    mGridItems.add(photo);
                    mSelectedPic.add(photo);
                }
                // Runs after the lists are refilled, so a result of nine photos leaves no add
                // cell.
                appendAddPic();
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        // notify update view (UI Thread)
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Holder type that the base adapter creates for each cell; it adds nothing to BaseViewHolder.
     */
    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
