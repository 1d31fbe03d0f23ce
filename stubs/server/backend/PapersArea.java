/*
 * Backend stand-in area, resources and papers: my resources and tags, opening a resource, answering and marking papers.
 */
package backend;

public class PapersArea extends Area {

	public PapersArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
	}
}
