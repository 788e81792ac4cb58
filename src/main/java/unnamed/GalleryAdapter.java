/*
 * Supplies the image views of a CListGalleryView. Each view loads its image through the activity's
 * imageLoader, using a URL that ApiClient.getImageUrl builds from the item path and the gallery's
 * image size. Each view also gets a GalleryItemClickListener, which reloads the gallery for that
 * item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
  /**
   * Holds the list that CListGalleryView.getImageItems returned at construction. getCount, getItem
   * and getView all read this same list.
   */
  ArrayList items;
  final CListGalleryView gallery;
  private BaseActivity activity;

  public GalleryAdapter(CListGalleryView _gallery,BaseActivity activity) {
	  super();
	  this.gallery = _gallery;
	  items=CListGalleryView.getImageItems(_gallery);
	  this.activity = activity;
  }
  
  @Override
  public final int getCount() {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ImageItem item=null;
	  ImageView imageView =null;
    // A new ImageView sized to the gallery's image width and height is built only when no view is
    // recycled.
    if(convertView==null) {
      item = ((ImageItem)this.items.get(position));
      if(item==null) {
        return null;
      }

      imageView = new ImageView(this.activity);
      imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(this.gallery),CListGalleryView.getImageHeight(this.gallery)));
      imageView.setAdjustViewBounds(false);
      imageView.setScaleType(ImageView.ScaleType.CENTER);
    } else {
      imageView = (ImageView)convertView;
      item = ((ImageItem)this.items.get(position));
    }

    // The image and the click listener are set on every call, so a recycled view gets the URL and
    // item of its new position.
    this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.imagePath, CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery)), imageView, this.activity.defaultImage, 0, 0, null, 0);
    imageView.setClickable(true);
    imageView.setOnClickListener(new GalleryItemClickListener(this, item));
    return imageView;
  }
}
