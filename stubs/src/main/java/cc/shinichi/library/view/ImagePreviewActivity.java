// Stand-in for BigImageViewPager (cc.shinichi.library), which no registry serves: the full-screen
// preview ImagePreview starts: the images in a ViewPager (loaded with Glide) from the chosen
// index, with a page count, an optional close button, and a tap (or a vertical fling, when drag
// close is on) to close.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import cc.shinichi.library.ImagePreview;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends Activity {

    private List<String> mImages;
    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        mImages = new ArrayList<>(preview.getImageList());
        if (mImages.isEmpty()) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        final boolean dragClose = preview.isEnableDragClose();
        final GestureDetector gestures = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                finish();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // This only closes on a fast vertical fling, whereas the library's drag close
                // moves the image with the finger while it is dragged.
                if (dragClose && Math.abs(velocityY) > 2 * Math.abs(velocityX)) {
                    finish();
                    return true;
                }
                return false;
            }
        });

        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain ImageView filled by Glide, with no zoom or pan, whereas the
                // library's preview shows every image in a zoomable, pannable view.
                ImageView image = new ImageView(ImagePreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        gestures.onTouchEvent(event);
                        return true;
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(ImagePreviewActivity.this).load(mImages.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        root.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        ((FrameLayout.LayoutParams) mIndicator.getLayoutParams()).topMargin = (int) (32 * density);

        if (preview.isShowCloseButton()) {
            TextView close = new TextView(this);
            close.setText("✕");
            close.setTextSize(22);
            close.setTextColor(Color.WHITE);
            close.setPadding((int) (16 * density), (int) (16 * density), (int) (16 * density), (int) (16 * density));
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }
        setContentView(root);

        int index = Math.max(0, Math.min(preview.getIndex(), mImages.size() - 1));
        pager.setCurrentItem(index, false);
        showIndex(index);
    }

    private void showIndex(int position) {
        mIndicator.setText(mImages.size() > 1 ? (position + 1) + " / " + mImages.size() : "");
    }
}
