/*
 * Supplies banner image views, one per BannerBean, optionally repeating them so a pager can scroll
 * past the last banner. getCount and getPosition together map an adapter position onto a banner
 * index. getView loads the banner image asynchronously through Universal Image Loader and attaches
 * a click handler. The handler picks a target screen from the banner's refer URL and login flag,
 * checking SessionService for a token. setInfiniteLoop switches between plain and looping
 * positions.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dralanex.R;
import com.dralanex.bean.BannerBean;
import com.dralanex.service.SessionService;
import com.dralanex.ui.ActiveActivity;
import com.dralanex.ui.IndexBannerActivity;
import com.dralanex.ui.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class ImagePagerAdapter extends BaseAdapter {

	private ArrayList<BannerBean> bannerBeans;/* 图片的链接地址 */
	private boolean isInfiniteLoop;
	private Context context;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	
	/**
	 * Banner count captured at construction and used by getPosition as the modulo; it stays 0 when
	 * the list is null.
	 */
	private int size ;
	
	private SessionService sessionService;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param bannerBeans
	 * @param sessionService
	 */
	public ImagePagerAdapter(Context context, ArrayList<BannerBean> bannerBeans,SessionService sessionService) {
		this.context = context;
		this.bannerBeans = bannerBeans;
		if(bannerBeans != null){
			size = bannerBeans.size();
		}
		this.sessionService = sessionService;
		isInfiniteLoop = false;
		this.imageLoader = ImageLoader.getInstance();
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// All three fallback cases show the same default banner picture, and loaded images are
		// cached both in memory and on disk.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.mipmap.banner_default_pic) /* 设置图片下载期间显示的图片 */
				.showImageForEmptyUri(R.mipmap.banner_default_pic) /* 设置图片Uri为空或是错误的时候显示的图片 */
				.showImageOnFail(R.mipmap.banner_default_pic) /* 设置图片加载或解码过程中发生错误显示的图片 */
				.cacheInMemory(true) /* 设置下载的图片是否缓存在内存中 */
				.cacheOnDisc(true) /* 设置下载的图片是否缓存在SD卡中 */
				.build(); /* 创建配置过得DisplayImageOption对象 */
	}

	@Override
	public int getCount() {
		// Looping applies only with two or more banners, and then the count is Integer.MAX_VALUE;
		// with one banner or none, the real size is returned.
		return bannerBeans.size() > 1 ? (isInfiniteLoop ? Integer.MAX_VALUE : bannerBeans
				.size()) : bannerBeans.size();
	}

	private int getPosition(int position) {
		// Maps a virtual position back to a banner: with 3 banners, position 7 is banner 1.
		return isInfiniteLoop ? position % size : position;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the banner.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup container) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Rows are plain ImageViews built in code, and FIT_XY stretches each image to the
			// view's bounds.
			convertView = holder.imageView = new ImageView(context);
			holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
			holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The image address is the image_url string resource followed by the banner's
		// resource_url.
		String url = context.getString(R.string.image_url) + bannerBeans.get(getPosition(position)).getResource_url();
		imageLoader.displayImage(url, holder.imageView,options);
		// The listener is replaced on every bind; otherwise a recycled view would keep the
		// listener, and captured position, of the banner it showed before.
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(bannerBeans.get(getPosition(position)).getRefer_url() == null || "".equals(bannerBeans.get(getPosition(position)).getRefer_url())){
					return;
				}else{
					// The banner travels as a Serializable extra, so BannerBean must implement
					// Serializable.
					if(bannerBeans.get(getPosition(position)).is_login()){// 需要登录
						String token = sessionService.getToken();
						// Without a non-empty token, the banner goes to LoginActivity, tagged with
						// FROM_WHERE and carrying the banner.
						if(token != null && !"".equals(token)){
								Intent intent=new Intent();
								intent.setClass(context, ActiveActivity.class);
								intent.putExtra("BANNER",bannerBeans.get(getPosition(position)));
								context.startActivity(intent);
						}else {
							Intent intent=new Intent();
							intent.setClass(context, LoginActivity.class);
							intent.putExtra("FROM_WHERE", "ImagePagerAdapter");
							intent.putExtra("BANNER",bannerBeans.get(getPosition(position)));
							context.startActivity(intent);
						}
					}else{
						// Banners that need no login open IndexBannerActivity with only the refer
						// URL.
						Intent intent=new Intent();
						intent.setClass(context, IndexBannerActivity.class);
						intent.putExtra("REFER_URL",bannerBeans.get(getPosition(position)).getRefer_url());
						context.startActivity(intent);
					}
				}
			}
		});
		return convertView;
	}

	private static class ViewHolder {
		ImageView imageView;
	}

	/**
	 * @return the isInfiniteLoop
	 */
	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	/**
	 * @param isInfiniteLoop
	 *            the isInfiniteLoop to set
	 */
	public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		// Returning this lets the call be chained onto the constructor.
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}
}
