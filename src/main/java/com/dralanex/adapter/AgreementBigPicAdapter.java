/*
 * Pager adapter that shows one zoomable PhotoView per page, loading each image with Universal
 * Image Loader from a base URL held in a string resource joined to the page's relative path. The
 * pager creates and removes pages on demand through instantiateItem and destroyItem, and the view
 * itself serves as the page key. When a download fails because the file is not found, the listener
 * stores a bundled default picture in both the memory and disk caches under that URI, so later
 * displays of the same URI are served from cache.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.dralanex.R;
import com.dralanex.util.DisplayImageOptionsUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.ImageSizeUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.IOException;
import java.util.ArrayList;

public class AgreementBigPicAdapter extends PagerAdapter {

    private ArrayList<String> imageUrls; //进行数据显示的集合
    private Context mContext; //作为当前构造的上下文
    private DisplayImageOptions option;  //ImageLoader的Options
    /**
     * Entries of imageUrls are relative; each page's URI is this prefix followed by the entry at
     * that position.
     */
    private String BOOT_URL;
    /**
     * Holds only the most recently instantiated page; because the pager also builds neighbouring
     * pages ahead of time, getView may return a page that is not on screen.
     */
    private ImageView imageView;

    public AgreementBigPicAdapter(ArrayList<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.mContext = context;
        option = DisplayImageOptionsUtils.getDisplayImageOptions();
        BOOT_URL = context.getString(R.string.image_url);
    }

    // 返回要滑动的VIEW的个数
    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.enable();
        this.imageView=imageView;
        String url = null;
        if (imageUrls==null||imageUrls.size()==0) {
            url= null;
        }else{
            url =BOOT_URL+imageUrls.get(position);
        }
        ImageLoader.getInstance().displayImage(url, imageView,option, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                String thisImageUrl = (String) imageView.getTag();
                // Prefers the underlying exception's class, whose toString gives text like class
                // java.io.FileNotFoundException, and falls back to the failure type when no cause
                // is recorded, so the check below matches by substring.
                String failReasonStr = failReason.getCause() == null ? String.valueOf(failReason.getType()) : failReason.getCause().getClass().toString();
                Log.v("AgreementBigPicAdapter", "下载失败，原因：" + failReasonStr);
                if(failReasonStr.contains("FileNotFoundException")){

                    // A stub whose zero width and height make defineTargetSizeForView take the
                    // size from the ImageSize built from this PhotoView's current dimensions; the
                    // key generated from that size and the URI is the memory-cache key the loader
                    // looks up for this view.
                    ImageAware mImageAware = new ImageAware() {
                        @Override
                        public int getWidth() {
                            return 0;
                        }

                        @Override
                        public int getHeight() {
                            return 0;
                        }

                        @Override
                        public ViewScaleType getScaleType() {
                            return null;
                        }

                        @Override
                        public View getWrappedView() {
                            return null;
                        }

                        @Override
                        public boolean isCollected() {
                            return false;
                        }

                        @Override
                        public int getId() {
                            return 0;
                        }

                        @Override
                        public boolean setImageDrawable(Drawable drawable) {
                            return false;
                        }

                        @Override
                        public boolean setImageBitmap(Bitmap bitmap) {
                            return false;
                        }


                    };
                    ImageSize targetSize = ImageSizeUtils.defineTargetSizeForView(mImageAware, new ImageSize(imageView.getWidth(), imageView.getHeight()));
                    String memoryCacheKey = MemoryCacheUtils.generateKey(imageUri, targetSize);
                    ImageLoader.getInstance().getMemoryCache().put(memoryCacheKey,BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.banner_default_pic));//先给imageloader的缓存设置上
                    try {
                        // The disk entry is keyed by the URI alone, so a later request for the
                        // same URI can still read the default picture from disk after the memory
                        // entry is evicted; a failed write is only printed.
                        ImageLoader.getInstance().getDiskCache().save(imageUri,BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.banner_default_pic));//给磁盘缓存设置上
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });
        container.addView(imageView);
        return imageView;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the PhotoView returned by instantiateItem, since isViewFromObject treats
        // page and view as the same object.
        container.removeView((ImageView) object);
    }

    public ImageView getView(){
        return imageView;
    }

}
