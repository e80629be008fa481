package cn.cytaria.framework.widget.media;

import android.content.Context;

import cn.cytaria.framework.utils.UIHelper;

/**
 * Sizes of pictures shown in chat messages: as large as the picture up to a maximum edge, and no
 * smaller than a minimum edge, keeping the proportions as far as both limits allow.
 */
public class ImageHelper {

    private ImageHelper() {
    }

    /**
     * The longest edge a message picture may have: half the screen width.
     */
    public static int getImageMaxEdge(Context context) {
        return UIHelper.getScreenWidth(context) / 2;
    }

    /**
     * The shortest edge a message picture may have: a quarter of the screen width.
     */
    public static int getImageMinEdge(Context context) {
        return UIHelper.getScreenWidth(context) / 4;
    }

    /**
     * The display size of a width x height picture. The longer edge is cut to maxEdge, then the
     * shorter edge is raised to minEdge (the longer edge still no more than maxEdge). A picture of
     * unknown size shows as a minEdge square.
     */
    public static ImageSize getThumbnailDisplaySize(int width, int height, int maxEdge, int minEdge) {
        if (width <= 0 || height <= 0) {
            return new ImageSize(minEdge, minEdge);
        }
        float w = width;
        float h = height;
        float longer = Math.max(w, h);
        if (longer > maxEdge) {
            float scale = maxEdge / longer;
            w *= scale;
            h *= scale;
        }
        float shorter = Math.min(w, h);
        if (shorter < minEdge) {
            float scale = minEdge / shorter;
            w = Math.min(w * scale, maxEdge);
            h = Math.min(h * scale, maxEdge);
        }
        return new ImageSize(Math.round(w), Math.round(h));
    }

    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
