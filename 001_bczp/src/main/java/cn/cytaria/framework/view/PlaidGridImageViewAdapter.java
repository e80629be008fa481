/*
 * Supplies the views for PlaidGridImageContainer. It creates each cell, loads an item into it on
 * every layout pass, and receives cell clicks.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.cytaria.framework.R;

import java.util.List;

public abstract class PlaidGridImageViewAdapter<T> {

  protected ImageView generateImageView(Context context, PlaidGridImageContainer nineGridImageView) {
    // The default PlaidGridImageView lets the container show the remaining-count on the last cell.
    PlaidGridImageView imageView = new PlaidGridImageView(context);
    imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
    return imageView;
  }

  protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

  protected void onItemImageClick(
      Context context, PlaidGridImageContainer nineGridImageView, int index, List<T> list) {}
}
