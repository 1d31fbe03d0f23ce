/*
 * Renders HTML into a TextView and fills its images from a local cache directory. Each img source
 * maps to a file under storedPath named by the source's hashCode. An existing file is drawn at its
 * intrinsic size. Otherwise a placeholder is shown and an ImageDownloader2 is started with a
 * TagHandler. When that handler gets a message, it parses the same content again with the same
 * ImageGetter, so a file that now exists replaces the placeholder.
 */
package com.talretix.preparationtools.utils.imagedownload;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.utils.DisplayUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 图片处理工具类
 */
public class HtmlTextUtil
{
	static Point screenInof = DisplayUtil.getScreenMetrics(MyApplication.getInstance());
	/**
	 * Ends with a separator, so getDrawable can append a file name directly.
	 */
	static final String storedPath = Constants.filePath + File.separator + "images" + File.separator;

	/**
	 * 显示Html文本,并且加载其中的图片,适用于检测后的文本解析问题
	 * @param textView
	 * @param content
	 * @param context
	 * @param mImageCache 缓存map
	 */
	public static void fromHtml(final TextView textView, final String content, final Context context, HashMap<String, Drawable> mImageCache)
	{
		fromHtml(textView, content, true, context, mImageCache);
	}

	private static void fromHtml(final TextView textView, final String content, boolean downloadImages, final Context context, HashMap<String, Drawable> mImageCache)
	{
		if (content != null)
		{
			Html.ImageGetter imgGetter = new Html.ImageGetter()
			{
				@Override
				public Drawable getDrawable(String source)
				{
					Log.e("Image Path", source);
					Drawable drawable = null;
					// For example, source "a" has hashCode 97, so the file is storedPath + "97";
					// hashCodes can be negative, which gives names starting with a minus sign.
					String fileString = storedPath + String.valueOf(source.hashCode());
					if (new File(fileString).exists())
					{
						Log.i("DEBUG", fileString + "  eixts");
						// createFromPath returns null for a file it cannot decode, and that case
						// falls back to the placeholder.
						drawable = Drawable.createFromPath(fileString);
						if (drawable == null)
						{
							drawable = getDefaultDrawable(context);
						}
						else
						{
							int x = drawable.getIntrinsicWidth();
							int y = drawable.getIntrinsicHeight();
							// Html image spans are sized from the drawable's bounds, so the bounds
							// are set to the intrinsic size, as they are for the placeholder.
							drawable.setBounds(0, 0, x, y);
						}
					}
					else
					{
						Log.i("DEBUG", fileString + " Do not eixts");
						// Here this is the anonymous ImageGetter, passed on so that the later
						// re-render uses the same cache lookup.
						new ImageDownloader2(new TagHandler(new MessageObject(textView, content, this)), storedPath, source).execute();
						drawable = getDefaultDrawable(context);
					}
					return drawable;
				}
			};
			// Html.fromHtml calls getDrawable once per img tag while it parses, before setText
			// runs.
			Spanned spanned = Html.fromHtml(content, imgGetter, null);
			textView.setText(spanned);
		}
	}

	@NonNull
	private static Drawable getDefaultDrawable(Context context)
	{
		Drawable placeHolder;
		// Context.getDrawable exists from API 21, but this test sends only API 22 and up there;
		// API 21 and below use Resources.getDrawable.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
		{
			placeHolder = context.getDrawable(R.drawable.default_image);
			int x = placeHolder.getIntrinsicWidth();
			int y = placeHolder.getIntrinsicHeight();
			placeHolder.setBounds(0, 0, x, y);
		}
		else
		{
			placeHolder = context.getResources().getDrawable(R.drawable.default_image);
			int x = placeHolder.getIntrinsicWidth();
			int y = placeHolder.getIntrinsicHeight();
			placeHolder.setBounds(0, 0, x, y);
		}
		return placeHolder;
	}

	static class MessageObject
	{
		TextView textView;
		String content;
		Html.ImageGetter imgGetter;

		public MessageObject(TextView textView, String content, Html.ImageGetter imgGetter)
		{
			this.textView = textView;
			this.content = content;
			this.imgGetter = imgGetter;
		}
	}

	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that creates it, which
	 * is the thread running getDrawable, so handleMessage runs on that thread.
	 */
	static class TagHandler extends Handler
	{
		MessageObject object;

		public TagHandler(MessageObject object)
		{
			this.object = object;
		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// The message's fields are not read; any message triggers a full re-parse and setText.
			object.textView.setText(Html.fromHtml(object.content, object.imgGetter, null));
		}
	}

}
