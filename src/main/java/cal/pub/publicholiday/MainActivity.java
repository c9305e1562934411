/*
 * Shows a month's public holidays and a group's school holidays as two list fragments in one
 * layout, built from the launching intent's extras. On first creation both fragments are added in
 * one transaction. Missing extras reach the fragments as null data with month and group 0.
 */
package cal.pub.publicholiday;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class MainActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// On recreation the FragmentManager restores both pages from their arguments.
		if ( savedInstanceState == null ) {
			Intent intent = getIntent();
			getSupportFragmentManager().beginTransaction()
				.add(R.id.holidays, ListHolidayFragment.newInstance(
					(Holiday[]) intent.getSerializableExtra("holidays"), intent.getIntExtra("month", 0)))
				.add(R.id.school_holidays, ListSchoolHolidayFragment.newInstance(
					(SchoolHoliday) intent.getSerializableExtra("school_holiday"), intent.getIntExtra("group", 0)))
				.commit();
		}
	}
}
