/*
 * Holds an AsyncTask outcome: getResult returns the constructor's value cast to a byte array, or
 * null when that value is null, ignoring setResult; errors travel through setError.
 */
package com.talretix.preparationtools.utils.imagedownload;

public class AsyncTaskResult<T> 
{
	private Exception error;
	private byte[] result;
	private Object data;
 
	public AsyncTaskResult(Object data) 
	{
		this.data = data;
	}
 
	public byte[] getResult() 
	{
 
		if (this.data != null) 
		{
			this.result = (byte[])data;
			return result;
		}
		return null;
	}
 
	public void setResult(byte[] result) 
	{
		this.result = result;
	}
 
	public Exception getError() 
	{
		return error;
	}
 
	public void setError(Exception error) 
	{
		this.error = error;
	}
}
