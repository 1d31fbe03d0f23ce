/*
 * Downloads the bytes at a URL on a background thread and reports them to an optional listener on
 * the UI thread, passing through AsyncTaskResult: bytes on success, the caught exception on
 * failure, or null when cancelled.
 */
package com.talretix.preparationtools.utils.imagedownload;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageDownloader extends AsyncTask
{
	private ImageDownloadListener mListener = null;

	public ImageDownloader(ImageDownloadListener listener)
	{
		mListener = listener;
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		String url = (String) params[0];
		InputStream mIn = null;
		ByteArrayOutputStream baos = null;
		try
		{
			mIn = new URL(url).openStream();

			byte[] buffer = new byte[64];
			int read = -1;

			baos = new ByteArrayOutputStream();

			// read returns -1 at end of stream; for example, a 150-byte body may arrive as 64, 64
			// and 22 bytes before that.
			while ((read = mIn.read(buffer)) > 0)
			{
				if (isCancelled())
				{
					// Cancellation is checked between chunks, and a null result makes
					// onPostExecute do nothing.
					return null;
				}
				baos.write(buffer, 0, read);
			}

			return new AsyncTaskResult<byte[]>(baos.toByteArray());
		}
		catch (Exception e)
		{
			// The exception is stored both as data and as error; onPostExecute checks getError
			// first and so does not call getResult on it.
			AsyncTaskResult<Exception> result = new AsyncTaskResult<Exception>(e);
			result.setError(e);
			return result;
		}
		finally
		{
			try
			{
				if (mIn != null)
				{
					mIn.close();
				}
				if (baos != null)
				{
					baos.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPostExecute(Object objResult)
	{
		AsyncTaskResult<byte[]> result = (AsyncTaskResult<byte[]>) objResult;

		if (!isCancelled())
		{
			if (result != null)
			{
				if (result.getError() != null)
				{
					// an error has occured
					if (mListener != null)
					{
						mListener.onImageDownloadFailed(result.getError());
					}
				}
				else if (mListener != null)
				{
					mListener.onImageDownloadComplete(result.getResult());
				}
			}
		}
	}

	public interface ImageDownloadListener
	{
		void onImageDownloadComplete(byte[] bytes);

		void onImageDownloadFailed(Exception e);
	}
}
