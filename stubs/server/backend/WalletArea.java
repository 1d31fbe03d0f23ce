/*
 * Backend stand-in area, wallet: balance, recharge and payment orders, withdrawal and bank cards, transfers, ERP money, records, pay password.
 */
package backend;

public class WalletArea extends Area {

	public WalletArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
	}
}
