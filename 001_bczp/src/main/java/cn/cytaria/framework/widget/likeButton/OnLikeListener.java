package cn.cytaria.framework.widget.likeButton;

/**
 * Told when a {@link LikeView} changes to liked or to not liked.
 */
public interface OnLikeListener {
    void liked(LikeView likeView);

    void unLiked(LikeView likeView);
}
