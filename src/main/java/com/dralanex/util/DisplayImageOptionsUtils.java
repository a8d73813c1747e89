/*
 * Builds a new Universal Image Loader options object on every call. The same default banner
 * picture shows while loading, for an empty URI and on failure, with memory and disk caching on.
 */
package com.dralanex.util;

import com.dralanex.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * universalImage 显示选项
 */
public class DisplayImageOptionsUtils {
    public static DisplayImageOptions getDisplayImageOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.banner_default_pic) //图片加载过程中显示的图片, 默认情况下，设置中的图片是NULL
                .showImageForEmptyUri(R.mipmap.banner_default_pic) //图片的URI为空的时候显示的图片，默认的情况下，设置中的是空
                .showImageOnFail(R.mipmap.banner_default_pic) //下载图片失败显示的图片, 默认的情况下，设置中的图片是NULL
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)//缩放
                .build();

        return options;
    }
}
