/*
 * Lays out a smart assistant answer. It parses the message's JSON content into segments and adds
 * one view per segment, in order, to a container that is cleared first. Image segments become
 * ImageViews, sized from the Glide disk cache when possible, and open a swipeable preview of all
 * the message's images. Text segments become TextViews in which each <a ...>...</a> tag is
 * replaced by its inner text with a clickable span. The span posts a customer-service event, jumps
 * to an in-app page, or opens a web view, depending on the tag's attributes.
 */
package bczp.activity.ui.tim.data;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cc.shinichi.library.ImagePreview;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.GlideCacheHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.media.BitmapDecoder;
import cn.cytaria.framework.widget.media.ImageHelper;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description: 智能客服回复
 */
public class TIMServiceAnswerMsgViewHolder extends MessageItemHolder {

    public TIMServiceAnswerMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // The base holder lays out its own parts first; the answer segments are then built into
        // this item's container.
        super.layoutViews(msg, position);
        if (msg instanceof TIMServiceAnswerMsg) {
            final String content = ((TIMServiceAnswerMsg) msg).content;
            // Empty content skips all segment building.
            if (AppTextHelper.isEmpty(content)) {
                return;
            }

            LinearLayout container = itemView.findViewById(R.id.ll_service_answer_container);
            // Segments are rebuilt from scratch on every bind, so old children are removed to
            // avoid showing two sets of views.
            container.removeAllViews();

            // The payload must contain the segment list; if getExtList returns null, the for loop
            // throws.
            final TIMServiceAnswerMessageData messageData = GsonConvert.fromJson(content, TIMServiceAnswerMessageData.class);
            for (final TIMServiceAnswerMessageData.AnswerExt exData : messageData.getExtList()) {
                if (exData.mIsImg) {//图片类型
                    // An image segment with an empty URL adds no view at all.
                    if (AppTextHelper.isEmpty(exData.getImg())) {
                        continue;
                    }
                    ImageView imageView = new ImageView(itemView.getContext());
                    // When Glide already has the image on disk, its bounds are decoded and turned
                    // into a thumbnail size between the max and min edges, so the view gets its
                    // final size before loading. Without a cached file the ImageView keeps its
                    // default size and Glide loads the URL directly.
                    File cacheFile = GlideCacheHelper.getCacheFile2(itemView.getContext(), exData.getImg());
                    if (cacheFile != null && cacheFile.exists()) {
                        int[] imgBound = BitmapDecoder.decodeBound(cacheFile);
                        ImageHelper.ImageSize s = ImageHelper.getThumbnailDisplaySize(imgBound[0], imgBound[1],
                                ImageHelper.getImageMaxEdge(itemView.getContext()),
                                ImageHelper.getImageMinEdge(itemView.getContext()));
                        UIHelper.setLayoutParams(s.width, s.height, imageView);
                        //加载缓存图片
                        Glide.with(itemView.getContext())
                                .load(exData.getImg())
                                .into(imageView);
                    } else {
                        Glide.with(itemView.getContext())
                                .load(exData.getImg())
                                .into(imageView);
                    }

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On tap, the list of all non-empty image URLs in this message is
                            // built, and the index of the tapped URL is found. The loop keeps the
                            // last match, so for images [a, b, a] a tap on either a opens index 2.
                            // If nothing matches, the index stays 0.
                            ArrayList<String> imgList = new ArrayList<>();
                            for (TIMServiceAnswerMessageData.AnswerExt ext : messageData.getExtList()) {
                                if (ext.isImg() && !TextUtils.isEmpty(ext.getImg())) {
                                    imgList.add(ext.getImg());
                                }
                            }
                            int position = 0;
                            for (int i = 0; i < imgList.size(); i++) {
                                if (imgList.get(i).equals(exData.getImg())) {
                                    position = i;
                                }
                            }
                            ImagePreview.getInstance()
                                    .setContext(itemView.getContext())
                                    .setIndex(position)
                                    .setImageList(imgList)
                                    //开启手势滑动退出
                                    .setEnableDragClose(true)
                                    .setShowCloseButton(true)
                                    .start();
                        }
                    });

                    container.addView(imageView);
                } else {//文字类型
                    TextView tv = new TextView(itemView.getContext());
                    // Lines are spaced 1.3 times their height. The padding of 6 is in raw pixels,
                    // not dp.
                    tv.setLineSpacing(0, 1.3f);
                    tv.setPadding(0, 6, 0, 6);


                    // The lazy (.|\n)*? makes each match stop at the nearest </a>, so several tags
                    // in one text are found separately, even when they span newlines.
                    String aLableWithoutA = "(<a(.|\\n)*?</a>)";
                    Pattern pattern = Pattern.compile(aLableWithoutA);
                    Matcher matcher = pattern.matcher(exData.mText);
                    // sp starts as the raw text, and each matched tag is replaced inside it in
                    // turn, so offsets are always taken from sp's current content.
                    final SpannableStringBuilder sp = new SpannableStringBuilder(exData.mText);
                    while (matcher.find()) {
                        //1. 找到 <a></a>
                        String subString = matcher.group();

                        //2. 找到 <a></a> 中的 文字内容
                        String aTextRegex = "(?<=>)(.|\\n)*?(?=</a>)";
                        Pattern aTextPattern = Pattern.compile(aTextRegex);
                        Matcher aTextMather = aTextPattern.matcher(subString);
                        String aText = "";
                        while (aTextMather.find()) {
                            aText = aTextMather.group();
                        }
                        //3. 找到 <a></a> 中的 action
                        String aActionRegex = "(?<=action=\")(.|\\n)*?(?=\")";
                        Pattern aActionPattern = Pattern.compile(aActionRegex);
                        Matcher aActionMatcher = aActionPattern.matcher(subString);
                        String action = "";
                        while (aActionMatcher.find()) {
                            action = aActionMatcher.group();
                        }
                        //4. 找到 <a></a> 中的 isApp
                        String aIsAppRegex = "(?<=isapp=\")(.|\\n)*?(?=\")";
                        Pattern aIsAppPattern = Pattern.compile(aIsAppRegex);
                        Matcher aIsAppMatcher = aIsAppPattern.matcher(subString);
                        String isApp = "";
                        while (aIsAppMatcher.find()) {
                            isApp = aIsAppMatcher.group();
                        }
                        //5. 找到 <a></a> 中的 url  <a 后的空格不能忽略！
                        String aUrlRegex = "(?<= url=\")(.|\\n)*?(?=\")";
                        Pattern aUrlPattern = Pattern.compile(aUrlRegex);
                        Matcher aUrlMatcher = aUrlPattern.matcher(subString);
                        String url = "";
                        while (aUrlMatcher.find()) {
                            url = aUrlMatcher.group();
                        }

                        // A tag with empty link text is left in sp as raw markup, with no span.
                        if (!AppTextHelper.isEmpty(aText)) {
                            // earlier links were already replaced in sp, so look the tag up there
                            int start = sp.toString().indexOf(subString);
                            sp.replace(start, start + subString.length(), aText);
                            int aTextEnd = start + aText.length();

                            final String finalIsAppStr = isApp;
                            final String finalActionStr = action;
                            final String finalUrlStr = url;
                            // isapp "1" with action "toCustomer" posts an empty string on the
                            // "tim_service_customer" bus key. isapp "1" with any other action
                            // passes that action to AppJumpHelper with the activity found from the
                            // context. Any other isapp opens the tag's url, possibly "", in
                            // AppShareWebViewActivity.
                            sp.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    if ("1".equals(finalIsAppStr)) {//跳App
                                        if ("toCustomer".equals(finalActionStr)) {//跳客服
                                            LiveEventBus.get("tim_service_customer")
                                                    .post("");
                                        } else {//跳其他App
                                            AppJumpHelper.jumpToActivity(UIHelper.findActivity(itemView.getContext()), finalActionStr);
                                        }
                                    } else {//跳H5
                                        AppWebViewParams params = new AppWebViewParams();
                                        params.setJumpUrl(finalUrlStr);
                                        AppShareWebViewActivity.show(itemView.getContext(), params);
                                    }
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setColor(ds.linkColor);
                                    ds.setUnderlineText(false);
                                }
                            }, start, aTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // A foreground color span in the app's primary color is also set over
                            // the same range.
                            sp.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.app_primary_color)),start, aTextEnd,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        //最后这一步非常重要
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                    tv.setText(sp);
                    // Each segment view is appended in payload order, so text and images appear as
                    // the answer lists them.
                    container.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }

    @Override
    public int getVariableLayout() {
        // The layout must contain ll_service_answer_container, the LinearLayout that all segment
        // views are added to.
        return R.layout.im_chat_item_service_answer_msg;
    }
}
