package com.talretix.preparationtools.utils.diskcache2;

import android.text.TextUtils;

import com.talretix.preparationtools.utils.ListUtil;

import java.util.List;

public class ListPutter {
	/**
	 * Adds url at most once. Does nothing for an empty url or for a null or empty list.
	 */
	public static void put(String url,List<String> urls)
	{
		if(!TextUtils.isEmpty(url)&&!ListUtil.isEmpty(urls)){
			// add the url only if the list does not hold it yet
			if(!urls.contains(url))
				urls.add(url);
		}
	}

}
