/*
 * Backend stand-in area, teacher profile: the Me tab's counts, personal data, avatar, photos, features, experiences.
 */
package backend;

public class ProfileArea extends Area {

	public ProfileArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
	}
}
