/*
 * Backend stand-in area, bounties and orders: bounties, bids, published resources, orders, sending resources, test reports.
 */
package backend;

public class BountiesArea extends Area {

	public BountiesArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
	}
}
