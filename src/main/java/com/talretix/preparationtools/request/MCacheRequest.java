/*
 * Cacheable request that first passes itself to the shared MRequestManager hook and then runs the
 * base class preparation.
 */
package com.talretix.preparationtools.request;

import in.srain.cube.request.CacheAbleRequest;
import in.srain.cube.request.CacheAbleRequestHandler;

public class MCacheRequest<T> extends CacheAbleRequest<T> {
	public MCacheRequest() {
		super();
	}

	public MCacheRequest(CacheAbleRequestHandler<T> handler) {
		super(handler);
	}

	@Override
	public void prepareRequest() {
		// The shared hook runs before the base preparation, so anything it sets is in place when
		// super runs.
		MRequestManager.getInstance().prepareRequest(this);
		super.prepareRequest();
	}
}
