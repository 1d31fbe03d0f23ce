/*
 * Backend stand-in area, market: home tab, search, resource detail and its actions, channels and channel VIP.
 */
package backend;

public class MarketArea extends Area {

	public MarketArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
	}
}
