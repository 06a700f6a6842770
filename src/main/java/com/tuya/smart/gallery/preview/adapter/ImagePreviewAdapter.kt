/*
 * Supplies a ViewPager with one zoomable Fresco image page per PhotoInfo, in list order.
 * instantiateItem inflates each page through createPageView, which picks a URI from the photo's
 * originalUrl, applies the shared initial zoom factor and passes single taps to the optional click
 * listener. Because getItemPosition reports every page as gone, calling notifyDataSetChanged after
 * updatePhotos rebuilds all pages from the new list.
 */
package com.tuya.smart.gallery.preview.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.drawable.ScalingUtils
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.gallery.preview.R
import com.tuya.smart.gallery.preview.widget.draweeview.AbstractAnimatedZoomableController
import com.tuya.smart.community.choose_pic.util.zoomable.ZoomableDraweeView
import com.tuya.smart.gallerypick.bean.PhotoInfo
import java.io.File
import unnamed.ZoomableTapListener

class ImagePreviewAdapter(
  context: Context,
  photos: List<PhotoInfo>,
  initialScale: Float
) : PagerAdapter() {
  private var initialScale: Float
  private var context: Context? = context
  var photos: List<PhotoInfo> = photos
    private set

  interface OnGalleryViewClickListener {
    fun onSingleTap()
  }

  private var clickListener: OnGalleryViewClickListener? = null

  /**
   * Only swaps the list. The pager sees the change after notifyDataSetChanged is called, and
   * getCount then follows the new size.
   */
  fun updatePhotos(photos: ArrayList<PhotoInfo>) {
    this.photos = photos
  }

  fun setOnGalleryViewClickListener(listener: OnGalleryViewClickListener) {
    clickListener = listener
  }

  private fun createPageView(context: Context, position: Int): View {
    val photoView = View.inflate(context, R.layout.layout_normal_view, null)
    // The inflated root is returned as the page, while the zoom, tap and image settings go to this
    // inner view.
    val mPhotoView: ZoomableDraweeView = photoView.findViewById<View>(R.id.zd_photo_view) as ZoomableDraweeView
    (mPhotoView.getZoomableController() as AbstractAnimatedZoomableController).setScaleFactor(initialScale)
    val imageInfo = photos[position]
    // Stays null when originalUrl is null or empty, so the controller is built with no image.
    var uri: Uri? = null
    if (!TextUtils.isEmpty(imageInfo.originalUrl)) {
      // Remote URLs are parsed directly, anything else is treated as a local file path
      if (imageInfo.originalUrl!!.startsWith("http://") || imageInfo.originalUrl!!.startsWith("https://")) {
        uri = Uri.parse(imageInfo.originalUrl)
      } else {
        uri = Uri.fromFile(File(imageInfo.originalUrl!!))
      }
    }
    val hierarchy = mPhotoView.hierarchy
    hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
    // Lets the pager swipe to the next page even while this image is zoomed in.
    mPhotoView.setAllowTouchInterceptionWhileZoomed(true)
    mPhotoView.setIsLongpressEnabled(false)
    mPhotoView.setTapListener(object : ZoomableTapListener(mPhotoView) {
      override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
        // The listener is told first, and the base tap handling then decides the returned value.
        if (clickListener != null) {
          clickListener!!.onSingleTap()
        }
        return super.onSingleTapConfirmed(event)
      }
    })
    val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
      .setUri(uri)
      .setAutoPlayAnimations(true)
      .build()
    mPhotoView.controller = controller
    mPhotoView.setOnClickListener { view -> ViewTrackerAgent.onClick(view) }
    return photoView
  }

  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    // Skips clearing the controller when the position is no longer inside the current list, for
    // example after updatePhotos has shrunk it.
    if (photos.isNotEmpty() && position < photos.size) {
      (`object` as? ZoomableDraweeView)?.controller = null
    }
    container.removeView(`object` as View)
  }

  override fun getItemPosition(`object`: Any): Int {
    // Forces the pager to drop and re-create every page on each data change instead of keeping
    // cached ones.
    return PagerAdapter.POSITION_NONE
  }

  override fun getCount(): Int {
    return photos.size
  }

  override fun getPageTitle(position: Int): CharSequence {
    return ""
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    // Each call inflates a fresh page, so no page view is reused between positions.
    val view: View = createPageView(context!!, position)
    container.addView(view)
    return view
  }

  override fun isViewFromObject(view: View, `object`: Any): Boolean {
    // An identity match works because instantiateItem returns the page view itself as the key
    // object.
    return view === `object`
  }

  init {
    this.initialScale = initialScale
  }

  companion object
}
