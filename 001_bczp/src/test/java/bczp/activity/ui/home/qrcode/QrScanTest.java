/*
 * Checks that a QR picture chosen from the album is decoded and opens the encoded page in the
 * app's web view. The test writes a PNG of a QR code for a backend URL into the cache directory
 * and opens the capture screen. It answers the screen's GET_CONTENT request with that file's URI.
 * It then expects the decoded text on screen, the capture screen finishing, and a web view Intent
 * carrying that URL.
 */
package bczp.activity.ui.home.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.widget.web.app.AppShareWebViewActivity;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;

@RunWith(AppTestRunner.class)
public class QrScanTest {

    @After
    public void tearDown() {
        HomeSteps.finishAll();
    }

    @Test
    public void scanningAQrPictureFromTheAlbumOpensItsPage() throws Exception {
        MainActivity main = HomeSteps.startMain();
        String page = Backend.server().url() + "/web/resume/upload.aspx?code=8421";
        File picture = new File(main.getCacheDir(), "qr.png");
        // try-with-resources closes the stream, so the file is complete before the scanner reads
        // it.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            qr(page).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        CaptureActivity.show(main);
        CaptureActivity scan = HomeSteps.start(CaptureActivity.class, shadowOf(main).getNextStartedActivity());
        scan.findViewById(R.id.tv_action_album).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Stands in for the album by delivering the picture's file URI as the chosen content.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertEquals(page, ((TextView) scan.findViewById(R.id.tv_capture_result)).getText().toString());
        assertTrue(scan.isFinishing());
        Intent web = shadowOf(scan).getNextStartedActivity();
        assertEquals(AppShareWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, ((AppWebViewParams) web.getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS)).getJumpUrl());
    }

    /** A QR code of the text, 4 pixels a module. */
    static Bitmap qr(String text) throws Exception {
        // Asks for a 240 × 240 matrix; the width and height used below are read back from it
        // rather than assumed.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Set modules become black and the rest white, stored row by row at index y·w + x,
                // so for w = 240, pixel (3, 2) is at 483.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // Builds the bitmap from the pixel array, one ARGB_8888 colour per cell.
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
