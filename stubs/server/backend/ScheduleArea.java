/*
 * Backend stand-in area, schedule: timetable, lessons and attendance, rescheduling, timetable scheduling, teacher recruitment.
 */
package backend;

public class ScheduleArea extends Area {

	public ScheduleArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
	}
}
