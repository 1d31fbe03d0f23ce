/*
 * Backend stand-in area, scanning: resource links, VIP and recharge-card codes, parent and student codes, TV login, the sound-code lookup.
 */
package backend;

public class ScanArea extends Area {

	public ScanArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
	}
}
