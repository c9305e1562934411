/*
 * Launches MainActivity under Robolectric with a May list of two public holidays and a
 * school-holiday group 2 for two states, then reads back the rows each page renders. A page is
 * found by the view tag equal to its month or group number, and each row is compared as its
 * TextView texts joined with '|'. The tests cover first display, updateView replacing rows and
 * surviving detach/attach, recreation without duplicate pages, and launching with no extras.
 */
package cal.pub.publicholiday;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static Holiday holiday(String date, String day, String desc, String states) {
		Holiday holiday = new Holiday();
		holiday.date = date;
		holiday.day = day;
		holiday.desc = desc;
		holiday.states = states;
		return holiday;
	}

	/**
	 * Reuses Holiday for a school-holiday entry, filling only the description, the date range and
	 * the day count.
	 */
	private static Holiday schoolHoliday(String desc, String fromDate, String toDate, String days) {
		Holiday holiday = new Holiday();
		holiday.desc = desc;
		holiday.fromDate = fromDate;
		holiday.toDate = toDate;
		holiday.days = days;
		return holiday;
	}

	/**
	 * setup() runs create, start and resume, so both fragments have views before any assertion;
	 * with withExtras false the intent carries no extras at all.
	 */
	private static ActivityController<MainActivity> start(boolean withExtras) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		if ( withExtras ) {
			SchoolHoliday schoolHoliday = new SchoolHoliday();
			schoolHoliday.states = "BY, BW";
			schoolHoliday.holidays.add(schoolHoliday("Easter", "14.04.", "25.04.", "12"));
			schoolHoliday.holidays.add(schoolHoliday("Summer", "31.07.", "11.09.", "43"));
			intent.putExtra("holidays", new Holiday[] {
					holiday("01.05.", "Friday", "Labour Day", "all"), holiday("29.05.", "Thursday", "Ascension", "all") });
			intent.putExtra("month", 5);
			intent.putExtra("school_holiday", schoolHoliday);
			intent.putExtra("group", 2);
		}
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	/**
	 * findViewWithTag compares with equals, so the boxed int matches an Integer tag of the same
	 * value; the rows sit under that page's R.id.content.
	 */
	private static ViewGroup content(MainActivity activity, int tag) {
		return (ViewGroup) activity.getWindow().getDecorView().findViewWithTag(tag).findViewById(R.id.content);
	}

	/**
	 * A separator is added only once text is non-empty, so ids date, day give "01.05.|Friday",
	 * while an empty first text adds no '|' before the second.
	 */
	private static String texts(View row, int... ids) {
		StringBuilder text = new StringBuilder();
		for (int id : ids) {
			text.append(text.length() > 0 ? "|" : "").append(((TextView) row.findViewById(id)).getText());
		}
		return text.toString();
	}

	private static void assertMonthRows(ViewGroup content, String... rows) {
		// Matching the child count proves no rows are left over from earlier content.
		assertEquals(rows.length, content.getChildCount());
		for (int i=0; i<rows.length; i++) {
			assertEquals(rows[i], texts(content.getChildAt(i), R.id.date, R.id.day, R.id.holiday, R.id.states));
		}
	}

	private static void assertGroupRows(ViewGroup content, String states, String... rows) {
		// Child 0 is the states header, so holiday rows start at index 1.
		assertEquals(1 + rows.length, content.getChildCount());
		assertEquals(states, ((TextView) content.getChildAt(0)).getText().toString());
		for (int i=0; i<rows.length; i++) {
			assertEquals(rows[i], texts(content.getChildAt(i + 1), R.id.desc, R.id.from_date, R.id.to_date, R.id.days));
		}
	}

	@Test
	public void monthPageListsItsHolidays() {
		assertMonthRows(content(start(true).get(), 5),
				"01.05.|Friday|Labour Day|all", "29.05.|Thursday|Ascension|all");
	}

	@Test
	public void groupPageListsStatesThenItsHolidays() {
		assertGroupRows(content(start(true).get(), 2), "BY, BW",
				"Easter|14.04.|25.04.|12", "Summer|31.07.|11.09.|43");
	}

	@Test
	public void monthUpdateViewReplacesTheRows() {
		MainActivity activity = start(true).get();
		ListHolidayFragment fragment = (ListHolidayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.holidays);
		fragment.updateView(new Holiday[] { holiday("03.10.", "Friday", "Unity Day", "all") });
		assertMonthRows(content(activity, 5), "03.10.|Friday|Unity Day|all");
		// Detaching and attaching rebuilds the fragment's view, and the next assertion shows the
		// rebuilt view keeps the updated array rather than the original arguments.
		activity.getSupportFragmentManager().beginTransaction().detach(fragment).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		activity.getSupportFragmentManager().beginTransaction().attach(fragment).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		assertMonthRows(content(activity, 5), "03.10.|Friday|Unity Day|all");
		// An empty array must clear every row.
		fragment.updateView(new Holiday[0]);
		assertMonthRows(content(activity, 5));
	}

	@Test
	public void groupUpdateViewShowsTheHeaderThenTheNewRows() {
		MainActivity activity = start(true).get();
		SchoolHoliday update = new SchoolHoliday();
		update.states = "HH";
		update.holidays.add(schoolHoliday("Autumn", "27.10.", "31.10.", "5"));
		((ListSchoolHolidayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.school_holidays)).updateView(update);
		assertGroupRows(content(activity, 2), "HH", "Autumn|27.10.|31.10.|5");
	}

	@Test
	public void recreateShowsTheSameRowsWithEachPageOnce() {
		// recreate() passes saved state, so onCreate skips adding fragments; each container
		// holding one child shows neither page was added twice.
		MainActivity activity = start(true).recreate().get();
		assertMonthRows(content(activity, 5),
				"01.05.|Friday|Labour Day|all", "29.05.|Thursday|Ascension|all");
		assertGroupRows(content(activity, 2), "BY, BW",
				"Easter|14.04.|25.04.|12", "Summer|31.07.|11.09.|43");
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.holidays)).getChildCount());
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.school_holidays)).getChildCount());
	}

	@Test
	public void noExtrasGiveEmptyPages() {
		MainActivity activity = start(false).get();
		assertMonthRows(content(activity, 0));
		// Without extras the group tag would also be 0, the same as the month page's, so the group
		// page is reached through its container; a null SchoolHoliday shows an empty header and no
		// rows.
		assertGroupRows((ViewGroup) ((ViewGroup) activity.findViewById(R.id.school_holidays)).getChildAt(0).findViewById(R.id.content), "");
	}
}
