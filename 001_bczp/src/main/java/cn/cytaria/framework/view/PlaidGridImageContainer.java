/*
 * Lays out images either as a grid of up to nine square cells or as up to three images in a
 * one-large-plus-two-small arrangement, chosen by the spanType attribute. setImagesData caps the
 * list, computes the row and column counts, and adds or removes child ImageViews that come from
 * the adapter and are cached for reuse. onMeasure then derives the cell width and height from
 * those counts, the gap and the padding. onLayout places each child and asks the adapter to
 * display its item. An adapter must be set before images are passed in, because child views come
 * only from it.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cytaria.framework.R;

import java.util.ArrayList;
import java.util.List;

/** 用于显示微信朋友圈那样的图片排列，支持三宫格 和 9宫格显示 */
public class PlaidGridImageContainer<T> extends ViewGroup {

  public static final int NINE = 0; // 类型：9宫格
  public static final int THREE = 1; // 类型：3宫格
  /**
   * Holds every ImageView created so far, by position. Children removed from the layout stay here
   * and are reattached by a later setImagesData.
   */
  private List<ImageView> mImageViewList = new ArrayList<>();
  private int mGap; // 间隔
  private List<T> mImgDataList;
  private PlaidGridImageViewAdapter<T> mAdapter;
  /** 单个图片大小, -1表示自适应 */
  private int mSingleImgSize;
  private int mSpanType; // 类型
  private boolean mIsImgClick; // 图片是否响应点击
  /**
   * Set to 9 or 3 by setImagesData. While it is zero, getNeedShowCount does not cap the count.
   */
  private int mMaxSize; // 最大显示图片数
  private int mRowCount; // 行数
  private int mColumnCount; // 列数
  /**
   * The cell size is written by onMeasure and read by the layout methods, so layout relies on a
   * measure pass that has already run.
   */
  private int mGridWidth; // 每个格子宽度
  private int mGridHeight; // 每个格子高度

  public PlaidGridImageContainer(Context context) {
    this(context, null);
  }

  public PlaidGridImageContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray ta =
        context.obtainStyledAttributes(attrs, R.styleable.PlaidGridImageContainer);
    mGap =
        (int) ta.getDimension(R.styleable.PlaidGridImageContainer_imgGap, 0);
    mSingleImgSize =
        ta.getDimensionPixelSize(R.styleable.PlaidGridImageContainer_singleImgSize, -1);
    // When spanType is absent, the container uses the three-image mode.
    mSpanType = ta.getInt(R.styleable.PlaidGridImageContainer_spanType, THREE);
    mIsImgClick =
        ta.getBoolean(R.styleable.PlaidGridImageContainer_imgClick, true);
    ta.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The super call sets a provisional size, which setMeasuredDimension replaces at the end. With
    // no images set, the spec sizes pass through unchanged.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    int desiredWidth = width - getPaddingLeft() - getPaddingRight();
    // -1 (自适应) takes two thirds of the width as the height, which keeps the cells about square.
    int singleImgSize = mSingleImgSize != -1 ? mSingleImgSize : desiredWidth * 2 / 3 + getPaddingTop() + getPaddingBottom();
    // This is the content height inside the vertical padding.
    int desiredHeight = singleImgSize - getPaddingTop() - getPaddingBottom();
    switch (mSpanType) {
      case NINE:
        if (mImgDataList != null && mImgDataList.size() > 0) {
          // A single image with a fixed size fills the whole content width, and the view is
          // exactly mSingleImgSize tall.
          if (mImgDataList.size() == 1 && mSingleImgSize != -1) {
            mGridWidth = desiredWidth;
            mGridHeight = desiredHeight;
            height = mSingleImgSize;
          } else {
            // Example: content width 300, gap 10, five images give 2 rows and 3 columns. Each cell
            // is (300-20)/3 = 93 wide, and the height is 93*2+10 = 196 plus padding.
            mGridWidth = (desiredWidth - (mColumnCount - 1) * mGap) / mColumnCount;
            height =
                mGridWidth * mRowCount + (mRowCount - 1) * mGap + getPaddingTop() + getPaddingBottom();
            // 这里之所以是mGridWidth而不是mGridHeight，主要是为了保持每个格子的长宽一致
            mGridHeight = mGridWidth;
          }
        }
        break;
      case THREE:
        if (mImgDataList != null && mImgDataList.size() > 0) {
          if (mImgDataList.size() == 1 && mSingleImgSize != -1) {
            mGridWidth = desiredWidth;
            mGridHeight = desiredHeight;
            height = mSingleImgSize;
          } else if (mImgDataList.size() == 2) {
            // Example: width 300, gap 10 and two images give two cells of (300-10)/2 = 145 wide,
            // each as tall as the full content height.
            mGridWidth = (desiredWidth - mGap * (mColumnCount - 1)) / mColumnCount;
            mGridHeight = desiredHeight;
            height = singleImgSize;
          } else {
            // Three images, or one image when mSingleImgSize is -1, land here. For three images (3
            // columns), width 300, gap 10 and the default size give unit cells of 96 by 190. For
            // one image (1 column), the cell is 290 by 190.
            mGridWidth = (desiredWidth - mGap) / mColumnCount;
            mGridHeight = desiredHeight - mGap;
            height = singleImgSize;
          }
        }
        break;
      default:
        break;
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // The bounds arguments are ignored; positions come only from the padding, the gap and the
    // measured cell sizes.
    layoutChildrenView();
  }

  private void layoutChildrenView() {
    // Before the first setImagesData there is nothing to place.
    if (mImgDataList == null) {
      return;
    }
    int childrenCount = getNeedShowCount(mImgDataList.size());
    switch (mSpanType) {
      case NINE:
        layoutForNineChildrenView(childrenCount);
        break;
      case THREE:
        layoutForThreeChildrenView(childrenCount);
        break;
      default:
        break;
    }
  }

  private void layoutForNineChildrenView(int childrenCount) {
    if (childrenCount <= 0) return;
    for (int i = 0; i < childrenCount; i++) {
      ImageView childrenView = (ImageView) getChildAt(i);
      int rowCursor = i / mColumnCount; // 行游标
      int columnCursor = i % mColumnCount; // 列游标
      int left = getPaddingLeft() + columnCursor * (mGridWidth + mGap);
      // The row step uses the width because onMeasure made the cells square. A fixed-size single
      // image uses only row 0.
      int top = getPaddingTop() + rowCursor * (mGridWidth + mGap);
      int right = left + mGridWidth;
      int bottom = top + mGridHeight;
      childrenView.layout(left, top, right, bottom);
      if (mAdapter != null) {
        // The adapter's display call repeats on every layout pass, not only when the data changes.
        mAdapter.onDisplayImage(getContext(), childrenView, mImgDataList.get(i));
      }
    }
  }

  private void layoutForThreeChildrenView(int childrenCount) {
    switch (childrenCount) {
      case 1:
        {
          ImageView childrenView = (ImageView) getChildAt(0);
          int left = getPaddingLeft();
          int top = getPaddingTop();
          int right = left + mGridWidth;
          int bottom = top + mGridHeight;
          childrenView.layout(left, top, right, bottom);
          if (mAdapter != null) {
            mAdapter.onDisplayImage(getContext(), childrenView, mImgDataList.get(0));
          }
        }
        break;
      case 2:
        for (int i = 0; i < childrenCount; i++) {
          ImageView childrenView = (ImageView) getChildAt(i);
          int left = 0;
          int top = 0;
          int right = 0;
          int bottom = 0;
          if (i == 0) {
            left = getPaddingLeft();
            top = getPaddingTop();
            right = left + mGridWidth;
            bottom = top + mGridHeight;
          } else {
            left =
                getPaddingLeft() + mGridWidth + mGap;
            top = getPaddingTop();
            right = left + mGridWidth;
            bottom = top + mGridHeight;
          }
          childrenView.layout(left, top, right, bottom);
          if (mAdapter != null) {
            mAdapter.onDisplayImage(getContext(), childrenView, mImgDataList.get(i));
          }
        }
        break;
      case 3:
        for (int i = 0; i < childrenCount; i++) {
          ImageView childrenView = (ImageView) getChildAt(i);
          int left = 0;
          int top = 0;
          int right = 0;
          int bottom = 0;
          if (i == 0) {
            left = getPaddingLeft();
            top = getPaddingTop();
            // With 96 by 190 units and a gap of 10, the first image is 192 wide and 200 tall,
            // covering two unit columns and both rows. The second image spans x 202 to 298 and y 0
            // to 95, and the third spans y 105 to 200.
            right = left + mGridWidth * 2;
            bottom = top + mGridHeight + mGap;
          } else if (i == 1) {
            left = getPaddingLeft() + mGridWidth * 2 + mGap;
            top = getPaddingTop();
            right = left + mGridWidth;
            bottom = top + mGridHeight / 2;
          } else {
            left = getPaddingLeft() + mGridWidth * 2 + mGap;
            top = getPaddingTop() + mGridHeight / 2 + mGap;
            right = left + mGridWidth;
            bottom = top + mGridHeight / 2;
          }
          childrenView.layout(left, top, right, bottom);
          if (mAdapter != null) {
            mAdapter.onDisplayImage(getContext(), childrenView, mImgDataList.get(i));
          }
        }
        break;
      default:
        break;
    }
  }

  /** 传入imageDatas，如果imageDatas为空的话，隐藏该控件 */
  public void setImagesData(List<T> imageDatas) {
    // An empty or null list only hides the view; the old children and the old list stay in place.
    if (imageDatas == null || imageDatas.isEmpty()) {
      setVisibility(GONE);
      return;
    } else {
      setVisibility(VISIBLE);
    }
    switch (mSpanType) {
      case NINE:
        // The cap is reset on every call, so a value given to setMaxSize is replaced in both the
        // NINE and THREE modes.
        mMaxSize = 9;
        break;
      case THREE:
        mMaxSize = 3;
        break;
      default:
        // do nothing
        break;
    }
    int newListSize = getNeedShowCount(imageDatas.size());
    int[] param = calculateGridParam(newListSize, mSpanType);
    mRowCount = param[0];
    mColumnCount = param[1];
    if (mImgDataList == null){ // 之前未创建子控件
      for (int i = 0; i < newListSize; i++) {
        ImageView iv = getImageView(i);
        // Without an adapter, getImageView returns null and the method stops before the list is
        // stored, so measure and layout still see the old data.
        if (iv == null) {
          return;
        }
        // addViewInLayout adds each child without a layout request of its own; the single
        // requestLayout at the end covers them all.
        addViewInLayout(iv, i, generateDefaultLayoutParams());
      }
    } else {
      int oldViewCount = getNeedShowCount(mImgDataList.size());
      if (oldViewCount > newListSize) {
        // Trailing children are removed from the layout but stay cached for later reuse.
        removeViews(newListSize, oldViewCount - newListSize);
      } else if (oldViewCount < newListSize) {
        for (int i = oldViewCount; i < newListSize; i++) {
          ImageView iv = getImageView(i);
          if (iv == null) {
            return;
          }
          addViewInLayout(iv, i, generateDefaultLayoutParams());
        }
      }
    }
    // 数据超过最大显示数时，最后一个图片上还需要显示剩余条目数
    if (imageDatas.size() > mMaxSize) {
      // Example: twelve images in NINE mode fill nine cells, and the ninth shows a count of 3.
      View view = getChildAt(mMaxSize - 1);
      if (view instanceof PlaidGridImageView) {
        ((PlaidGridImageView) view).setMoreNum(imageDatas.size() - mMaxSize);
      }
    } else {
      // 正好达到最大显示数时，重置最后一张图片的剩余条目数
      if (imageDatas.size() == mMaxSize) {
        View view = getChildAt(mMaxSize - 1);
        if (view instanceof PlaidGridImageView) {
          ((PlaidGridImageView) view).setMoreNum(0);
        }
      }
    }
    // The list is stored only after the children match it, so onMeasure and layout see consistent
    // counts.
    mImgDataList = imageDatas;
    requestLayout();
  }

  /** 获取需要显示的图片个数，不超过该布局可容纳的图片个数 */
  private int getNeedShowCount(int size) {
    // Example: a cap of 9 turns 12 into 9 and leaves 5 as 5. A cap of 0 returns the size
    // unchanged.
    return mMaxSize > 0 && size > mMaxSize ? mMaxSize : size;
  }

  private ImageView getImageView(final int position) {
    // A view is reused only at its own index, so it keeps the click listener that was built for
    // that same position.
    if (position < mImageViewList.size()) {
      Log.e("求职", "重用ImageView");
      return mImageViewList.get(position);
    } else if (mAdapter != null) {
      ImageView imageView = mAdapter.generateImageView(getContext(), this);
      mImageViewList.add(imageView);

      if (mIsImgClick) {
        imageView.setOnClickListener(
            new OnClickListener() {
              @Override
              public void onClick(View view) {
                // mImgDataList is read when the click happens, so the handler gets the list that
                // is current at that moment.
                mAdapter.onItemImageClick(getContext(), PlaidGridImageContainer.this, position, mImgDataList);
              }
            });
      }
      return imageView;
    } else {
      Log.e("NineGirdImageView", "Your must set a NineGridImageViewAdapter for NineGirdImageView");
      return null;
    }
  }

  protected int[] calculateGridParam(int count, int spanType) {
    int[] girdParam = new int[2];
    switch (spanType) {
      case THREE:
        generatUnitRowAndColumnForThreeSpanType(count, girdParam);
        break;
      default:
        // This is the row count rounded up: 7 images give 2+1 = 3 rows, and 9 give 3.
        girdParam[0] = count / 3 + (count % 3 == 0 ? 0 : 1); // 计算行数
        girdParam[1] = 3;
        break;
    }
    return girdParam;
  }

  /**
   * The THREE mode works in unit cells. One image is 1 by 1, two are 1 row by 2 columns, and three
   * are 2 rows by 3 columns, with the first image spanning two columns. Other counts leave both
   * values zero; lists longer than 3 are capped before this point.
   */
  private void generatUnitRowAndColumnForThreeSpanType(int count, int[] girdParam) {
    switch (count) {
      case 1:
        {
          girdParam[0] = 1;
          girdParam[1] = 1;
        }
        break;
      case 2:
        {
          girdParam[0] = 1;
          girdParam[1] = 2;
        }
        break;
      case 3:
        {
          girdParam[0] = 2;
          girdParam[1] = count;
        }
        break;
      default:
        // do nothing
        break;
    }
  }

  public void setAdapter(PlaidGridImageViewAdapter adapter) {
    this.mAdapter = adapter;
  }

  /**
   * This and setSingleImgSize only store their values; the change appears at the next measure.
   */
  public void setGap(int gap) {
    this.mGap = gap;
  }

  public void setSingleImgSize(int singleImgSize) {
    this.mSingleImgSize = singleImgSize;
  }

  public int getMaxSize() {
    return mMaxSize;
  }

  /**
   * setImagesData overwrites this value whenever the mode is NINE or THREE.
   */
  public void setMaxSize(int maxSize) {
    this.mMaxSize = maxSize;
  }
}
