/*
 * Starts LoadBaseDataService and steps the AppHost until the dictionary result arrives. It then
 * checks the parsed content and the HTTP method of the request the backend recorded.
 */
package com.talretix.preparationtools;

import android.content.Intent;

import com.talretix.preparationtools.service.LoadBaseDataService;
import com.talretix.preparationtools.utils.Dictionary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A request the app makes through MyApplication's client reaches the backend stand-in and comes back parsed. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest extends JobTest {

	@Test
	public void dictionaryLoadsThroughTheProxy() {
		// Clears any result a previous test left in the static field that the loop below polls.
		Dictionary.result = null;
		Robolectric.buildService(LoadBaseDataService.class, new Intent()).create().startCommand(0, 1);
		// Polls for at most 50 steps of 100, stopping as soon as a result is set.
		for (int i = 0; i < 50 && Dictionary.result == null; i++) {
			host.step(100);
		}
		assertNotNull("the dictionary came back", Dictionary.result);
		assertEquals("小学", Dictionary.result.getList().get(0).getXueDuanLeiXingList().get(0).getXueDuanLeiXingMingCheng());
		assertEquals("POST", find("http://api.company.example:8080/marketGateway/huoQuBeiKeZiDianBiaoZiYuan").method);
	}
}
