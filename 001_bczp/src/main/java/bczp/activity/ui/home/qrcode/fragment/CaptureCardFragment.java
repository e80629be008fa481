/*
 * Draws the account's QR text as a QR code with a picture over its centre, and shows it in the
 * bound image view. initData picks the picture: it fetches the account picture, or uses the
 * launcher icon if the URL is empty or the fetch fails. It then hands the picture to
 * finishLoadImage. finishLoadImage passes the QR text to createCode, which scales the picture to
 * 140 pixels square, encodes the text at a size taken from the screen, and copies the picture's
 * pixels into the middle of the code.
 */
package bczp.activity.ui.home.qrcode.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class CaptureCardFragment extends BaseTitleFragment {

    /**
     * Half the side of the picture window. 2 × 70 equals the 140 pixels createCode scales the
     * picture to, so the two must change together or getPixel reads outside the picture.
     */
    private static final int IMAGE_HALFWIDTH = 70;
    @BindView(R.id.iv_qr_image)
    ImageView imageView;

    public static CaptureCardFragment newInstance() {
        Bundle bundle = new Bundle();
        CaptureCardFragment fragment = new CaptureCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // If the URL is empty, the launcher icon is drawn at once and nothing is fetched.
        String url = AppAccountHelper.getAccountInfo().getPic();
        if (!AppTextHelper.isEmpty(url)) {
            // preload() fetches the bitmap without a view target, so the code is only drawn from
            // onResourceReady. If the load fails, the launcher icon is used instead.
            GlideApp.with(getContext()).asBitmap().load(url)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            finishLoadImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_launcher));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            finishLoadImage(resource);
                            return false;
                        }
                    }).preload();
        } else {
            finishLoadImage(BitmapFactory.decodeResource(super.getResources(), R.mipmap.ic_app_launcher));
        }
    }

    /**
     * Draws only when the account's QR text is non-empty; otherwise it shows a toast. An encoding
     * failure is only printed, and in both cases the view keeps its previous image.
     */
    public void finishLoadImage(Bitmap logoBitmap) {
        // 用于制作二维码的文本
        String codeInfo = AppAccountHelper.getAccount().getQrUrl();
        Log.d("MyQrActivity", "codeInfo: " + codeInfo);
        try {
            if (!AppTextHelper.isEmpty(codeInfo)) {
                Bitmap qrCodeBitmap = createCode(codeInfo, logoBitmap, BarcodeFormat.QR_CODE);
                imageView.setImageBitmap(qrCodeBitmap);
            } else {
                AppToastHelper.show("Text can not be empty");
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成二维码方法
     */
    public Bitmap createCode(String content, Bitmap logoBitmap, BarcodeFormat format) throws WriterException {

        // 配置参数
        int matrixSize = 140;
        Matrix matrix = new Matrix();
        // Width and height are scaled separately, so any shape becomes a square; for example,
        // 280×200 gets scales 0.5 and 0.7, which gives 140×140.
        matrix.setScale(((float) matrixSize) / logoBitmap.getWidth(), ((float) matrixSize) / logoBitmap.getHeight());
        logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, false);
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        // 设置字符集
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hst.put(EncodeHintType.MARGIN, 2);
        // 按屏幕宽的4/5、高的3/5生成二维码图像
        DisplayMetrics metrics = new DisplayMetrics();
        // The fragment must be attached, because the screen size comes from its activity's
        // display.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // The division happens before the multiplication: a 1080×1920 screen asks for 1080/5*4 =
        // 864 by 1920/5*3 = 1152, which is not a square.
        BitMatrix bm = multiFormatWriter.encode(content, format, screenWidth / 5 * 4, screenHeight / 5 * 3, hst);

        int w = bm.getWidth();
        int h = bm.getHeight();
        int halfW = w / 2;
        int halfH = h / 2;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The window is an open interval. With w = 864, halfW = 432, so x runs 363..501
                // and the picture column x - 362 runs 1..139.
                if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
                        && y > halfH - IMAGE_HALFWIDTH && y < halfH + IMAGE_HALFWIDTH) {//该位置用于存放图片信息
                    //记录图片每个像素信息
                    pixels[y * w + x] = logoBitmap.getPixel(x - halfW + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
                } else {
                    // Light modules keep the array default 0, which is fully transparent in
                    // ARGB_8888, so the code has no white background of its own.
                    if (bm.get(x, y)) {
                        pixels[y * w + x] = 0xff000000;
                    }
                }
            }
        }

        // Same size as the matrix, so the pixel array maps one-to-one with stride w.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // 通过像素数组生成bitmap
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.qrcode_card;
    }

}
