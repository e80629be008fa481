/*
 * Renders a location message as a static map image with the address beneath it. The image URL is
 * built from the TIMLocation's coordinates, and Glide loads it with a center crop and rounded
 * corners. Tapping the content opens MapRouterActivity with the address and coordinates.
 */
package bczp.activity.ui.tim.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.map.activity.MapRouterActivity;

import cn.cytaria.framework.utils.UIHelper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TIMLocationMsgViewHolder extends MessageContentHolder {
    public TIMLocationMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (msg instanceof TIMLocation) {
            TIMLocation location = (TIMLocation) msg;
            ImageView imageView = itemView.findViewById(R.id.iv_location);
            TextView textView = itemView.findViewById(R.id.tv_address);
            // Longitude comes before latitude in the center parameter; each double is formatted
            // with %s, so it uses Double.toString (for example 116.404 becomes "116.404").
            String mapUrl = String.format("https://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_MAP_AK&center=%s,%s&width=400&height=240&zoom=17&copyright=1", location.getLng(), location.getLat());
            // The image is center-cropped first, then its corners are rounded with a 5 dp radius
            // and no margin, so the rounding follows the cropped bounds.
            GlideApp.with(itemView.getContext()).load(mapUrl).transform(new CenterCrop(), new RoundedCornersTransformation(UIHelper.dpToPx(itemView.getContext(), 5), 0)).into(imageView);
            textView.setText(location.getAddress());
            itemView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first argument is passed as an empty string; latitude comes before
                    // longitude here, the reverse of the URL order.
                    MapRouterActivity.show(itemView.getContext(), "", location.getAddress(), location.getLat(), location.getLng());
                }
            });
        }

    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_location_msg;
    }
}
