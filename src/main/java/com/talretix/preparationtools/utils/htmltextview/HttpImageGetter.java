/*
 * Supplies images for HTML shown in a TextView, fetching each source with Glide and keeping
 * results in a memory-bounded LruCache. getDrawable returns a cached drawable or null, and starts
 * at most one load per source while the loading map marks it in flight. When an image arrives it
 * is sized to the container width and cached. The stored HTML is then parsed again through
 * HtmlParser with an ImageTagHandler built on this getter, and the text is replaced. A nested
 * AsyncTask with the UrlDrawable placeholder offers a separate path that downloads the stream
 * directly and swaps the result into the placeholder.
 */
package com.talretix.preparationtools.utils.htmltextview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;

public class HttpImageGetter implements Html.ImageGetter {
	/**
	 * Receives the rebuilt text and supplies the width, context and resources used for loading.
	 */
	private TextView container;
	private URI baseUri;
	private boolean matchParentWidth;
	 /**
	  * HTML source parsed again after each image load; only the three-argument constructor sets
	  * it.
	  */
	 private  String text ;
	 /**
	  * Installed through LinkMovementMethodExt after each load so ImageSpans in the rebuilt text
	  * respond to clicks.
	  */
	 private  ImageClickListener imageSpanClickListener;
	 /**
	  * Sources with a Glide request in flight; entries are removed only in onResourceReady.
	  */
	 private HashMap<String, Boolean> loading;
	 LruCache<String, Drawable> mMemoryCache;
	public HttpImageGetter(TextView textView) {
		this.container = textView;
		this.matchParentWidth = false;
		initLruCache();
	}
 
	/**
	 * The only constructor that sets text and the click listener, both of which the Glide
	 * callbacks use to rebuild the view's content.
	 */
	public HttpImageGetter(String text, TextView textView,  
			ImageClickListener imageSpanClickListener) {
		this.container = textView;
		this.text = text;
		this.imageSpanClickListener = imageSpanClickListener;
		initLruCache();
	}

	/**
	 * URI.create throws IllegalArgumentException on a malformed baseUrl; the URI resolves relative
	 * sources in the AsyncTask path.
	 */
	public HttpImageGetter(TextView textView, String baseUrl) {
		this.container = textView;
		if (baseUrl != null) {
			this.baseUri = URI.create(baseUrl);
		}
		initLruCache();
	}

	public HttpImageGetter(TextView textView, String baseUrl,
			boolean matchParentWidth) {
		this.container = textView;
		this.matchParentWidth = matchParentWidth;
		if (baseUrl != null) {
			this.baseUri = URI.create(baseUrl);
		}
		initLruCache();
	}
	
	/**
	 * Caps the cache at one eighth of the VM's max heap in kilobytes: a 256 MB heap gives 262144
	 * KB and a 32768 KB cap.
	 */
	void initLruCache()
	{
		loading = new HashMap<String,Boolean>();
		 final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
	     final int cacheSize = maxMemory / 8;
         
	        mMemoryCache = new LruCache<String, Drawable>(cacheSize) {
	            @Override
	            protected int sizeOf(String key, Drawable drawable) {
	                // The cache size will be measured in kilobytes rather than
	                // number of items.
	            	int bitmapByteCount = 0;
	            	// Entries are weighed in KB, so images under 1 KB count as 0; a 1000x500
	            	// ARGB_8888 bitmap has 4000 row bytes and weighs 4000*500/1024 = 1953.
	            	if(drawable instanceof GifDrawable)
	            		bitmapByteCount = ((GifDrawable)drawable).getData().length / 1024 ;
	            	else
	            	{
	            		Bitmap bitmap = ((GlideBitmapDrawable)drawable).getBitmap();
		                bitmapByteCount = bitmap.getRowBytes() * bitmap.getHeight() / 1024 ;
	            	}
	                return bitmapByteCount;
	            }
		};
	}
	
	public Drawable getDrawable(int resid)
	{
		return container.getResources().getDrawable(resid);
	}
	
	public Context getContext()
	{
		return container.getContext();
	}

	
	/**
	 * Callers get null until the Glide load completes, after which the text is rebuilt and later
	 * lookups hit the cache.
	 */
	@Override
	public Drawable getDrawable(final String source) {
		final Drawable drawable = mMemoryCache.get(source);
		if(drawable!=null)
			return drawable;
		
		// Starts a load only when none is in flight for this source, so repeated parses do not
		// queue duplicate requests.
		if(!loading.containsKey(source)||loading.get(source)==false){
			loading.put(source, true);
			Glide
					.with(container.getContext())
					.load(source)
					.into(
							new SimpleTarget<GlideDrawable>() {
								@Override
								public void onResourceReady(
										GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

									// Cleared before the rebuild so a later request for this
									// source is not treated as still loading.
									loading.remove(source);

									// The image grows by 1.5 before it is fitted, so a 200-wide
									// image draws 300 wide, and never wider than the view.
									int intrinsicWidth = (int)(resource
											.getIntrinsicWidth()*1.5f);
									int intrinsicHeight = (int)(resource
											.getIntrinsicHeight()*1.5f);
									
									// Fits the image to the container width and keeps the ratio.
									// 1000x500 in a 400-wide view gives 400x200. A container that
									// is not laid out yet has width 0, and the image then keeps its
									// own size.
									if(container.getWidth()>0&&intrinsicWidth>container.getWidth()){
										intrinsicHeight = container.getWidth() * intrinsicHeight / 	intrinsicWidth;
										intrinsicWidth = container.getWidth();
									}
									resource.setBounds(0, 0, intrinsicWidth,intrinsicHeight);
							  
									// Cached before the text is rebuilt so lookups through this
									// getter during the rebuild can find it.
									mMemoryCache.put( source, resource);
								

									ImageTagHandler imageTagHandler =  new ImageTagHandler(HttpImageGetter.this);
									
									// Each finished image causes one full rebuild of the text from
									// the stored HTML.
									container.setText(HtmlParser.buildSpannedText(text, imageTagHandler));
								
									// Set again after setText so image clicks reach
									// imageSpanClickListener.
									container
									.setMovementMethod(LinkMovementMethodExt
											.getInstance(imageSpanClickListener,
													ImageSpan.class));
									
									
									container.invalidate();

								}
							});
		}
		// Always null here, because a cached drawable was already returned above.
		return drawable;
	}
	
	/**
	 * Same flow as getDrawable(String), but the image keeps its own size, without the 1.5
	 * factor, before it is fitted.
	 */
	public Drawable getDrawable(final String source,String width,String height) {
		final Drawable drawable = mMemoryCache.get(source);
		if(drawable!=null)
			return drawable;
		
		if(!loading.containsKey(source)||loading.get(source)==false){
			loading.put(source, true);
			Glide
					.with(container.getContext())
					.load(source)
					.into(
							new SimpleTarget<GlideDrawable>() {
								@Override
								public void onResourceReady(
										GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

									loading.remove(source);

									int intrinsicWidth = resource
											.getIntrinsicWidth();
									int intrinsicHeight = resource
											.getIntrinsicHeight();
									
									if(container.getWidth()>0&&intrinsicWidth>container.getWidth()){
										intrinsicHeight = container.getWidth() * intrinsicHeight / 	intrinsicWidth;
										intrinsicWidth = container.getWidth();
									}
									resource.setBounds(0, 0, intrinsicWidth,intrinsicHeight);
							  
									mMemoryCache.put( source, resource);
								

									ImageTagHandler imageTagHandler =  new ImageTagHandler(HttpImageGetter.this);
									
									container.setText(HtmlParser.buildSpannedText(text, imageTagHandler));
								
									container
									.setMovementMethod(LinkMovementMethodExt
											.getInstance(imageSpanClickListener,
													ImageSpan.class));
									
									
									container.invalidate();

								}
							});
		}
		return drawable;
	}
	
	/**
	 * Placeholder that draws nothing until the AsyncTask stores a drawable in it; the width and
	 * height strings are only stored and returned.
	 */
	public class UrlDrawable extends BitmapDrawable {
		protected Drawable drawable;
		private String width, height;

		public UrlDrawable() {
		}
		public UrlDrawable(String width, String height) {
			this.width = width;
			this.height = height;
		}
		public String getWidth() {
			return width;
		}

		public String getHeight() {
			return height;
		}

		@SuppressWarnings("deprecation")
		@Override
		public void draw(Canvas canvas) {
			if (drawable != null) {
				drawable.draw(canvas);
			}
		}
	}

	/**
	 * Downloads one source off the main thread; the weak references let the drawable, getter and
	 * view be collected during the download, and each is checked before use.
	 */
	private static class ImageGetterAsyncTask extends
			AsyncTask<String, Void, Drawable> {
		private final WeakReference<UrlDrawable> drawableReference;
		private final WeakReference<HttpImageGetter> imageGetterReference;
		private final WeakReference<View> containerReference;
		private final WeakReference<Resources> resources;
		private boolean matchParentWidth;

		private String source;
		private float scale;

		public ImageGetterAsyncTask(UrlDrawable d, HttpImageGetter imageGetter, View container,
				boolean matchParentWidth) {
			this.drawableReference = new WeakReference<UrlDrawable>(d);
			this.imageGetterReference = new WeakReference<HttpImageGetter>(
					imageGetter);
			this.containerReference = new WeakReference<View>(container);
			this.resources = new WeakReference<Resources>(
					container.getResources());
			this.matchParentWidth = matchParentWidth;
		}

		@Override
		protected Drawable doInBackground(String... params) {
			// Kept so onPostExecute can name the source in its log message.
			source = params[0];
			return resources.get() != null ? fetchDrawable(resources.get(),
					source) : null;
		}

		@Override
		protected void onPostExecute(Drawable result) {
			if (result == null) {
				Log.w("HtmlTextView", "Drawable result is null! (source: "
						+ source + ")");
				return;
			}

			UrlDrawable urlDrawable = drawableReference.get();
			if (urlDrawable == null) {
				return;
			}
			// change the reference of the current drawable to the result
			// from the HTTP call
			urlDrawable.setBounds(0, 0,
					(int) (result.getIntrinsicWidth() * scale),
					(int) (result.getIntrinsicHeight() * scale));
			// The placeholder takes the scaled size, so a 200x100 image at scale 1.5 becomes
			// 300x150, and then draws the result inside those bounds.
			urlDrawable.drawable = result;

			HttpImageGetter imageGetter = imageGetterReference.get();
			if (imageGetter == null) {
				return;
			}

			// Setting the same text again makes the TextView lay out anew with the placeholder's
			// new size.
			imageGetter.container.invalidate();

			// force a re-layout
			imageGetter.container.setText(imageGetter.container.getText());
		}

		/**
		 * Sources ending in "gif" become a GIF drawable and all others a BitmapDrawable. Any
		 * exception, including the one from a null stream when the getter is gone, yields null.
		 */
		public Drawable fetchDrawable(Resources res, String urlString) {
			Drawable drawable = null;
			try {
				InputStream is = fetch(urlString);
				if (!is.markSupported()) {
					is = new BufferedInputStream(is);
				}
				if (urlString.endsWith("gif")) {
					drawable = new pl.droidsonroids.gif.GifDrawable(is);
				} else {
					drawable = new BitmapDrawable(res, is);
				}
				// Set on the background thread and read in onPostExecute, which AsyncTask runs
				// after doInBackground.
				scale = getScale(drawable);
				drawable.setBounds(0, 0,
						(int) (drawable.getIntrinsicWidth() * scale),
						(int) (drawable.getIntrinsicHeight() * scale));
			} catch (Exception e) {
				drawable = null;
			}
			return drawable;
		}

		private float getScale(Drawable drawable) {
			return 1.5f;
		}

		/**
		 * Relative sources are resolved against baseUri by java.net.URI rules when a base was
		 * given; returns null if the getter has been collected.
		 */
		private InputStream fetch(String urlString) throws IOException {
			HttpImageGetter imageGetter = imageGetterReference.get();
			if (imageGetter == null) {
				return null;
			}

			URL url;
			if (imageGetter.baseUri != null) {
				url = imageGetter.baseUri.resolve(urlString).toURL();
			} else {
				URI uri = URI.create(urlString);
				url = uri.toURL();
			}
			return (InputStream) url.getContent();
		}
	}
}
