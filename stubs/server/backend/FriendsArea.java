/*
 * Backend stand-in area, friends and groups: friends, friend requests, groups, user info, the friend circle.
 */
package backend;

public class FriendsArea extends Area {

	public FriendsArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
	}
}
