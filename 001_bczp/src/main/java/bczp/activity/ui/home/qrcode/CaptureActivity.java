/*
 * onActivityResult is the single path through the screen. It turns the returned intent into a
 * bitmap, either straight from the camera's extras or through loadBitmap's sampled two-pass read
 * for the album. It then shows the bitmap and passes it to decode, and handleResult acts on the
 * text that comes back. An unreadable picture or a missing code ends in an error toast. decode is
 * static and needs no activity.
 */
package bczp.activity.ui.home.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.utils.AppToastHelper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫: reads a QR code from a picture, taken with the camera or chosen from the album, with
 * ZXing. A web address opens in the in-app web page (for example the PC resume upload page);
 * any other text is shown as it is.
 */
public class CaptureActivity extends BaseActivity {

    /**
     * Request codes tell onActivityResult which picker returned: the camera's result is read from
     * extras, the album's from its Uri.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_ALBUM = 2;
    /**
     * Pictures are scaled down to at most this many pixels a side before decoding.
     */
    private static final int MAX_DECODE_SIZE = 1024;

    public static void show(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        context.startActivity(intent);
    }

    private ImageView mIvPreview;
    private TextView mTvResult;

    @Override
    protected int getLayoutId() {
        return R.layout.capture_activity;
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
        ((TextView) findViewById(R.id.tv_activity_title)).setText("扫一扫");
        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mIvPreview = findViewById(R.id.iv_capture_preview);
        mTvResult = findViewById(R.id.tv_capture_result);
        findViewById(R.id.tv_action_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Checking for a handler first avoids the exception startActivityForResult would
                // throw on a device with no camera app, and shows a toast instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } else {
                    AppToastHelper.error("无法打开相机");
                }
            }
        });
        findViewById(R.id.tv_action_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any app that offers images can answer, and the picture comes back as a content
                // Uri in data.getData().
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty intent ends quietly, with no toast.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        // With no output Uri the camera app returns only a small thumbnail bitmap under the extra
        // "data". Any other object there leaves bitmap null.
        if (requestCode == REQUEST_CODE_CAMERA && data.getExtras() != null) {
            Object picture = data.getExtras().get("data");
            if (picture instanceof Bitmap) {
                bitmap = (Bitmap) picture;
            }
        } else if (requestCode == REQUEST_CODE_ALBUM && data.getData() != null) {
            bitmap = loadBitmap(data.getData());
        }
        if (bitmap == null) {
            AppToastHelper.error("无法读取图片");
            return;
        }
        // The picture is shown before decoding, so it stays visible even when no code is found.
        mIvPreview.setImageBitmap(bitmap);
        handleResult(decode(bitmap));
    }

    private Bitmap loadBitmap(Uri uri) {
        // This first stream serves only the bounds pass; a stream cannot be rewound, so the pixels
        // are read from a second one.
        try (InputStream bounds = getContentResolver().openInputStream(uri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(bounds, null, options);
            // Halves until both sides fit. A 3000x2000 picture tries 1 (3000 too wide), then 2
            // (1500 too wide), then 4, giving about 750x500. If the bounds pass fails, width and
            // height are -1, the loop is skipped and sample stays 1.
            int sample = 1;
            while (options.outWidth / sample > MAX_DECODE_SIZE || options.outHeight / sample > MAX_DECODE_SIZE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                // Returns null when the data is not a readable image, and the caller reports that
                // with a toast.
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            // A missing file or a Uri the app may not read both yield null, reported by the
            // caller.
            return null;
        }
    }

    /**
     * What the scan found: a web address opens in the web page and closes the scanner; other text
     * stays on screen.
     */
    private void handleResult(String text) {
        if (text == null) {
            mTvResult.setText("未识别到二维码");
            AppToastHelper.error("未识别到二维码");
            return;
        }
        mTvResult.setText(text);
        if (text.startsWith("http://") || text.startsWith("https://")) {
            AppWebViewParams params = new AppWebViewParams();
            params.setJumpUrl(text);
            params.setNeedShare(false);
            AppShareWebViewActivity.show(this, params);
            finish();
        }
    }

    /**
     * The text of the QR code in the picture, or null when there is none.
     */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel: a 1024x768 picture needs 786,432 ints, about 3 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only QR codes are looked for; TRY_HARDER trades speed for accuracy, and the text is
        // decoded as UTF-8.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // Luminance is taken from the pixels and HybridBinarizer turns it into black and
            // white. The reader throws NotFoundException when no code is found.
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
