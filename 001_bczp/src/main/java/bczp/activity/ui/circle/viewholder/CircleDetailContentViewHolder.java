/*
 * Shows a circle message's pictures either as one sized image or as a grid, and opens a swipeable
 * full-screen preview on tap. setData picks the layout from the picture count, and it takes the
 * width and height of a lone picture from the separate JSON in mPicsJson. The grid draws through
 * mPlaidGridImageViewAdapter. Both the single view and the grid send taps to onImgClick, which
 * builds the preview list.
 */
package bczp.activity.ui.circle.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.bean.CirclePicData;
import bczp.activity.ui.circle.plaid.PlaidImageInfo;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppSinglePicView;
import cn.cytaria.framework.view.PlaidGridImageContainer;
import cn.cytaria.framework.view.PlaidGridImageViewAdapter;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailContentViewHolder extends BaseCircleContentViewHolder {
    @BindView(R.id.gv_container)
    PlaidGridImageContainer<PlaidImageInfo> mGvContainer;
    @BindView(R.id.iv_single_view)
    AppSinglePicView mSingleView;

    public CircleDetailContentViewHolder(Context context) {
        super(context);
    }

    @Override
    public boolean setData(CircleMsg item) {
        super.setData(item);
        final ArrayList pics = mCircleInfo.getPics();
        // With no pictures, the grid is hidden and false is returned.
        if (AppCollectionHelper.isEmpty(pics)) {
            mGvContainer.setVisibility(View.GONE);
            return false;
        }
        String mPicsJson = item.mPicsJson;
        List<CirclePicData> data = new ArrayList<>();
        // mPicsJson is optional; when it is empty, data stays an empty list and the size stays 0
        // by 0.
        if (!AppTextHelper.isEmpty(mPicsJson)) {
            Gson gson = new Gson();
            data = gson.fromJson(mPicsJson, new TypeToken<List<CirclePicData>>() {
            }.getType());
        }
        // Size metadata is read only from the first entry, so it matters only when there is a
        // single picture.
        if (pics.size() == 1) {
            int width = 0, height = 0;
            if (data != null && data.size() > 0) {
                CirclePicData imgBean = data.get(0);
                width = imgBean.getWidth();
                height = imgBean.getHeight();
            }
            mGvContainer.setVisibility(View.GONE);
            mSingleView.setVisibility(View.VISIBLE);
            // Caps the image at screen width minus 24dp. For example, a 1080px screen at density 3
            // gives 1080 - 72 = 1008px.
            mSingleView.setViewMaxWidth(UIHelper.getScreenWidth(mContext) - UIHelper.dpToPx(mContext, 24));
            // Each stored name is joined to the same fixed base path to form the full image
            // address. The grid adapter and the click handlers use the same prefix.
            mSingleView.setImageUrl("http://pic.example/uploadfiles/Circle/" + ((PlaidImageInfo) pics.get(0)).getBigImageUrl(), width, height);
            mSingleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImgClick(0, "http://pic.example/uploadfiles/Circle/" + ((PlaidImageInfo) pics.get(0)).getBigImageUrl());
                }
            });
        } else {
            mSingleView.setVisibility(View.GONE);
            mGvContainer.setVisibility(View.VISIBLE);
            mGvContainer.setAdapter(mPlaidGridImageViewAdapter);
            mGvContainer.setImagesData(pics);
        }
        return true;
    }

    /**
     * Adapter for the grid: it loads each cell with a center crop and hands taps to onImgClick
     * along with every picture's address.
     */
    private PlaidGridImageViewAdapter<PlaidImageInfo> mPlaidGridImageViewAdapter = new PlaidGridImageViewAdapter<PlaidImageInfo>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, PlaidImageInfo imageInfo) {
            GlideApp.with(context)
                    .asDrawable()
                    .load("http://pic.example/uploadfiles/Circle/" + imageInfo.getBigImageUrl())
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView);
        }

        @Override
        protected void onItemImageClick(Context context, PlaidGridImageContainer container, int index, List<PlaidImageInfo> datas) {
            // All addresses are passed, not just the tapped one, so the preview can page through
            // the whole set starting at index.
            String[] urls = new String[datas.size()];
            for (int i = 0; i < datas.size(); i++) {
                urls[i] = "http://pic.example/uploadfiles/Circle/" + datas.get(i).getBigImageUrl();
            }
            onImgClick(index, urls);

        }
    };

    /**
     * Opens the shared preview singleton on the given urls, starting at index, with drag-to-close
     * and a close button. The single view passes one url with index 0.
     */
    private void onImgClick(int index, String... urls) {
        ArrayList<String> imgList = AppCollectionHelper.toArrayList(urls);
        ImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(index)
                .setImageList(imgList)
                .setEnableDragClose(true)
                .setShowCloseButton(true)
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_detail_content_view;
    }


}
