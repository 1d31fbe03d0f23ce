/*
 * Loads network images into ImageViews through one shared Volley ImageLoader backed by an
 * ImageCacheUtil memory cache, both built in the static initializer. Each loadImage overload
 * ignores empty URLs and wraps the view in a listener that shows the fetched bitmap, or a default
 * or error bitmap. It then passes the request to the loader. Placeholder resources are decoded
 * once by getBitmapFromRes and kept in the same cache under a name-based key. The clearCaches
 * methods look each URL up in that cache and recycle the bitmap found; every cast here needs
 * mImageCache to be an ImageCacheUtil.
 */
package com.talretix.preparationtools.utils.diskcache2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.ScaleImageView;

import java.util.List;

public class ImageCacheManager {

	private static String TAG = ImageCacheManager.class.getSimpleName();

	/**
	 * Shared by every loadImage overload; created once in the static block with the queue
	 * VolleyRequestQueueManager holds when this class loads.
	 */
	public static ImageLoader mImageLoader;
	/**
	 * Cache handed to mImageLoader, so the bitmaps Volley stores and the resource placeholders
	 * share one memory pool.
	 */
	private static ImageLoader.ImageCache mImageCache;

	/**
	 * A null or empty list returns at once; URLs with no cached bitmap, or one already recycled,
	 * are skipped.
	 */
	public static void clearCaches(List<String> urls) {
		if (urls == null || urls.size() == 0)
			return;
		for (String url : urls) {
			Bitmap bitmap = ((ImageCacheUtil) mImageCache).getBitmapFromMemCache(url);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}
	
	/**
	 * Empties the memory cache; the field keeps the cache that mImageLoader uses.
	 */
	public static void clearMemoryCache()
	{
		((ImageCacheUtil)mImageCache).clearMemoryCache();
	}

	/**
	 * Single-URL form of clearCaches; an empty URL per TextUtil returns without touching the
	 * cache.
	 */
	public static void clearCaches(String url) {
		if (TextUtil.isEmpty(url))
			return;
		Bitmap bitmap = ((ImageCacheUtil) mImageCache).getBitmapFromMemCache(url);
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/**
	 * Volley calls onResponse first with no bitmap while the request is pending, so defaultImage
	 * serves as the placeholder until the real bitmap arrives; a null fallback leaves the view
	 * unchanged.
	 */
	private static ImageListener getImageListener(final ImageView view, final Bitmap defaultImage, final Bitmap errorImage) {		
		return new ImageListener() { 
			
			@Override  
			public void onErrorResponse(VolleyError error) {  
				if (errorImage != null)  
					view.setImageBitmap(errorImage);
			}  
			
			@Override  
			public void onResponse(ImageContainer response, boolean arg1) { 
				if (response.getBitmap() != null) {  
					view.setImageBitmap(response.getBitmap());
				} else if (defaultImage != null) {  
					view.setImageBitmap(defaultImage);
				}  
			}  
		};  
	}
	
	/**
	 * Used by the sized overloads; a ScaleImageView target is also told the size the bitmap should
	 * take at maxWidth.
	 */
	private static ImageListener getImageListener(final ImageView view, final Bitmap defaultImage, final Bitmap errorImage, final int maxWidth) {		
		return new ImageListener() { 
			
			@Override  
			public void onErrorResponse(VolleyError error) {  
				if (errorImage != null)  
					view.setImageBitmap(errorImage);
			}  
			
			@Override  
			public void onResponse(ImageContainer response, boolean arg1) { 
				if (response.getBitmap() != null) {
					Bitmap bitmap = response.getBitmap();
					if(view instanceof ScaleImageView)
					{
						int bitmapWidth = bitmap.getWidth();
						int bitmapHeight = bitmap.getHeight();
						int destWidth = maxWidth;
						// Keeps the bitmap's aspect ratio with integer division: a 300x101 bitmap
						// at maxWidth 200 gives 101*200/300 = 67, so 200x67.
						int destHeight = bitmapHeight * destWidth / bitmapWidth;
						((ScaleImageView)view).setImageWidth(destWidth);  
						((ScaleImageView)view).setImageHeight(destHeight);
					}
					view.setImageBitmap(bitmap);
				} else if (defaultImage != null) {  
					view.setImageBitmap(defaultImage);
				}  
			}

		};  
	}
	
	
	
	/**
	 * Forwards each callback to the caller's imageListener before updating the view; a null
	 * imageListener would throw on the first callback.
	 */
	private static ImageListener getImageListener(final ImageView view, final Bitmap defaultImage, final Bitmap errorImage, final ImageListener imageListener) {		
		return new ImageListener() { 
			
			@Override  
			public void onErrorResponse(VolleyError error) {  
				imageListener.onErrorResponse(error);
				if (errorImage != null)  
					view.setImageBitmap(errorImage);
			}  
			
			@Override  
			public void onResponse(ImageContainer response, boolean arg1) { 
				imageListener.onResponse(response, arg1);
				if (response.getBitmap() != null) {  
					view.setImageBitmap(response.getBitmap());
				} else if (defaultImage != null) {  
					view.setImageBitmap(defaultImage);
				}  
			}

		};  
	}

	static {
		// The loader keeps the cache instance made here for its whole life.
		mImageCache = new ImageCacheUtil();
		mImageLoader = new ImageLoader(VolleyRequestQueueManager.mRequestQueue,
				mImageCache);
	}

	/**
	 * Any exception while setting up the request is printed and swallowed, so the view keeps its
	 * current image.
	 */
	public static void loadImage(String url, ImageView view, Bitmap defaultBitmap, Bitmap errorBitmap) {
		if (TextUtil.isEmpty(url))
			return;
		if(mImageCache==null)
			mImageCache = new ImageCacheUtil();
		try{
			// Max width and height of 0 ask Volley for the image without downscaling.
			mImageLoader.get(url,ImageCacheManager.getImageListener(view, defaultBitmap, errorBitmap),0, 0);
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	/**
	 * Placeholders come from drawable resource IDs, decoded and cached by getBitmapFromRes.
	 */
	public static void loadImage(String url, ImageView view, int defaultResID, int errorResID) {
		if (TextUtil.isEmpty(url))
			return;
		if(mImageCache==null)
			mImageCache = new ImageCacheUtil();
		try{
			mImageLoader.get(url,ImageCacheManager.getImageListener(view, getBitmapFromRes(defaultResID), getBitmapFromRes(errorResID)),0, 0);
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	public static void loadImage(String url, ImageView view, int defaultResID, int errorResID, final ImageListener imageListener) {
		if (TextUtil.isEmpty(url))
			return;
		if(mImageCache==null)
			mImageCache = new ImageCacheUtil();
		try{
			// The two-argument get requests the image unscaled.
			mImageLoader.get(url,ImageCacheManager.getImageListener(view, getBitmapFromRes(defaultResID), getBitmapFromRes(errorResID), imageListener));
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Volley scales the bitmap to fit maxWidth by maxHeight; maxWidth also sizes a ScaleImageView
	 * target.
	 */
	public static void loadImage(String url, ImageView view, Bitmap defaultBitmap, Bitmap errorBitmap, int maxWidth, int maxHeight) {
		if (TextUtil.isEmpty(url))
			return;
		if(mImageCache==null)
			mImageCache = new ImageCacheUtil();
		try{
			mImageLoader.get(url,ImageCacheManager.getImageListener(view, defaultBitmap, errorBitmap, maxWidth),maxWidth, maxHeight);
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	
	public static void loadImage(String url, ImageView view, int defaultResID, int errorResID, int maxWidth, int maxHeight) {
		if (TextUtil.isEmpty(url))
			return;
		if(mImageCache==null)
			mImageCache = new ImageCacheUtil();
		try{
			mImageLoader.get(url,ImageCacheManager.getImageListener(view, getBitmapFromRes(defaultResID), getBitmapFromRes(errorResID), maxWidth),maxWidth, maxHeight);
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	
	/**
	 * Decodes a drawable resource once and serves later calls from the memory cache. The key is
	 * the resource name followed by the ID; for ID 0 the name comes from R.drawable.default_image,
	 * with "0" appended.
	 */
	public static  Bitmap getBitmapFromRes(int id) {
		Resources resources = MyApplication.getInstance().getResources();
		String key = resources.getResourceName(id == 0 ? R.drawable.default_image : id) + id;
		ImageCacheUtil cache = (ImageCacheUtil)mImageCache;
		Bitmap bitmap = cache.getBitmapFromMemCache(key);
	    if (bitmap == null) {
	        bitmap = BitmapFactory.decodeResource(resources, id);
	        cache.addBitmapToMemoryCache(key, bitmap);
	    }
	    return bitmap;
	}


}
