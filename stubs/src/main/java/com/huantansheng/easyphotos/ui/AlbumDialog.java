// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves: the picker, a
// full-screen dialog with a grid of the device's photos (or videos) read from the MediaStore,
// newest first. Taps tick up to the allowed count; "完成" hands the ticked ones to the callback,
// going back cancels. With the camera shown, the first cell takes a photo instead.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public final class AlbumDialog extends Dialog {

    private final Activity mActivity;
    private final ImageEngine mImageEngine;
    private final int mCount;
    private final boolean mOnlyVideo;
    private final boolean mShowCamera;
    private final String mAuthority;
    private final SelectCallback mCallback;
    private final List<Photo> mPhotos;
    private final ArrayList<Photo> mSelected = new ArrayList<>();
    private boolean mDone;
    private TextView mTitle;

    public AlbumDialog(Activity activity, ImageEngine imageEngine, int count, List<Photo> selected,
                       boolean onlyVideo, boolean showCamera, String authority, SelectCallback callback) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mActivity = activity;
        mImageEngine = imageEngine;
        mCount = Math.max(1, count);
        mOnlyVideo = onlyVideo;
        mShowCamera = showCamera && !onlyVideo;
        mAuthority = authority;
        mCallback = callback;
        mPhotos = queryMedia();
        for (Photo picked : selected) {
            for (Photo photo : mPhotos) {
                if (photo.path != null && photo.path.equals(picked.path)) {
                    mSelected.add(photo);
                }
            }
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!mDone && mCallback != null) {
                    mCallback.onCancel();
                }
            }
        });
    }

    private List<Photo> queryMedia() {
        List<Photo> photos = new ArrayList<>();
        Uri collection = mOnlyVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE,
                mOnlyVideo ? MediaStore.Video.VideoColumns.DURATION : MediaStore.Images.ImageColumns.ORIENTATION};
        try (Cursor cursor = mActivity.getContentResolver().query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                long last = cursor.getLong(8);
                photos.add(new Photo(cursor.getString(1), ContentUris.withAppendedId(collection, id), cursor.getString(2),
                        cursor.getLong(3) * 1000, cursor.getInt(4), cursor.getInt(5),
                        mOnlyVideo ? 0 : (int) last, cursor.getLong(6), mOnlyVideo ? last : 0, cursor.getString(7)));
            }
        } catch (RuntimeException ignored) {
            // No media store here (or no permission): the grid stays empty.
        }
        return photos;
    }

    private View buildView() {
        float density = mActivity.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        LinearLayout bar = new LinearLayout(mActivity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(mActivity);
        mTitle.setTextColor(Color.WHITE);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView done = new TextView(mActivity);
        done.setText("完成");
        done.setTextColor(Color.WHITE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelected.isEmpty()) {
                    return;
                }
                mDone = true;
                dismiss();
                // isOriginal is always false in this stub, whereas EasyPhotos passes whether the
                // user ticked its option to send the original images.
                mCallback.onResult(new ArrayList<>(mSelected), false);
            }
        });
        bar.addView(done);
        root.addView(bar);

        RecyclerView grid = new RecyclerView(mActivity);
        grid.setLayoutManager(new GridLayoutManager(mActivity, 3));
        grid.setAdapter(new GridAdapter());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        updateTitle();
        return root;
    }

    private void updateTitle() {
        mTitle.setText((mOnlyVideo ? "视频" : "图片") + "  " + mSelected.size() + "/" + mCount);
    }

    private void takePhoto() {
        mDone = true;
        dismiss();
        CameraFragment.takePhoto(mActivity, mAuthority, mCallback);
    }

    private final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int offset() {
            return mShowCamera ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return mPhotos.size() + offset();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / 3
                    : mActivity.getResources().getDisplayMetrics().widthPixels / 3;
            FrameLayout cell = new FrameLayout(mActivity);
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            cell.setPadding(2, 2, 2, 2);
            ImageView image = new ImageView(mActivity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xff333333);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(mActivity);
            mark.setTextColor(Color.WHITE);
            mark.setPadding(8, 4, 8, 4);
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            if (position < offset()) {
                image.setImageDrawable(null);
                mark.setText("拍照");
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto();
                    }
                });
                return;
            }
            final Photo photo = mPhotos.get(position - offset());
            if (mImageEngine != null) {
                mImageEngine.loadPhoto(mActivity, photo.uri, image);
            }
            int index = mSelected.indexOf(photo);
            mark.setText(index >= 0 ? String.valueOf(index + 1) : "○");
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelected.contains(photo)) {
                        mSelected.remove(photo);
                    } else if (mSelected.size() < mCount) {
                        mSelected.add(photo);
                    }
                    updateTitle();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
