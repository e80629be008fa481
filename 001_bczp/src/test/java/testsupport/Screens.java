package testsupport;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Draws an activity's screen at a phone's size, as under @GraphicsMode(NATIVE).
 */
public final class Screens {

    private Screens() {
    }

    public static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int width = 1080;
        int height = 2160;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The number of distinct colours, up to a small bound: a blank screen has one.
     */
    public static int colours(Bitmap bitmap) {
        Set<Integer> seen = new HashSet<>();
        for (int y = 0; y < bitmap.getHeight() && seen.size() < 16; y += 7) {
            for (int x = 0; x < bitmap.getWidth() && seen.size() < 16; x += 7) {
                seen.add(bitmap.getPixel(x, y));
            }
        }
        return seen.size();
    }

    /**
     * Saves the screen as PNG where the system property of this name gives a path.
     */
    public static void saveIfAsked(Bitmap bitmap, String property) {
        String path = System.getProperty(property);
        if (path == null || path.isEmpty()) {
            return;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
