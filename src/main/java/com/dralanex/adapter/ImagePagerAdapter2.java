/*
 * Serves one full-size ImageView per LoanDetailImageBean to an adapter view, and loads each
 * picture asynchronously through the shared Universal Image Loader singleton. getView reuses
 * recycled ImageViews through a ViewHolder stored as the view's tag. Every position passes through
 * getPosition, so turning on loop mode with setInfiniteLoop makes getCount report
 * Integer.MAX_VALUE and folds each position back onto the real list.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dralanex.R;
import com.dralanex.bean.LoanDetailImageBean;
import com.dralanex.util.DisplayImageOptionsUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * One full-size image per loan detail image, for the ViewFlow on the loan's more-details screen.
 * The image URL is the image_url string resource followed by the image's path (value).
 */
public class ImagePagerAdapter2 extends BaseAdapter {

	private ArrayList<LoanDetailImageBean> images;
	private boolean isInfiniteLoop;
	private Context context;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public ImagePagerAdapter2(Context context, ArrayList<LoanDetailImageBean> images) {
		this.context = context;
		this.images = images;
		isInfiniteLoop = false;
		this.imageLoader = ImageLoader.getInstance();
		// Configured in the constructor because the loader rejects displayImage calls until it has
		// been initialised with a configuration.
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = DisplayImageOptionsUtils.getDisplayImageOptions();
	}

	@Override
	public int getCount() {
		// A single image never loops.
		if (images.size() <= 1) {
			return images.size();
		}
		// Example: with looping on and 3 images the view sees Integer.MAX_VALUE pages, and
		// getPosition maps position 7 to 7 % 3 = 1.
		return isInfiniteLoop ? Integer.MAX_VALUE : images.size();
	}

	private int getPosition(int position) {
		// An empty list gives a count of 0, so the adapter view asks for no position and the
		// modulo never meets a zero divisor in that path.
		return isInfiniteLoop ? position % images.size() : position;
	}

	@Override
	public Object getItem(int position) {
		return images.get(getPosition(position));
	}

	@Override
	public long getItemId(int position) {
		// In loop mode, positions that show the same image still get distinct ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// The holder and the returned view are the same ImageView, so the tag set below leads
			// back to it on reuse.
			convertView = holder.imageView = new ImageView(context);
			holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The prefix and the path are joined with no separator added between them.
		String url = context.getString(R.string.image_url) + images.get(getPosition(position)).getValue();
		imageLoader.displayImage(url, holder.imageView, options);
		return convertView;
	}

	private static class ViewHolder {
		ImageView imageView;
	}

	/**
	 * Returns this so the call can be chained after the constructor.
	 */
	public ImagePagerAdapter2 setInfiniteLoop(boolean isInfiniteLoop) {
		// The new count takes effect only once the adapter view queries getCount again, for
		// example after notifyDataSetChanged.
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}
}
