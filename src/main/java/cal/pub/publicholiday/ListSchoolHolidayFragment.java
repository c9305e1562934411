/*
 * Shows one group of school holidays: a states header followed by one row per holiday with its
 * description, from and to dates and day count. newInstance packs the SchoolHoliday and group
 * number into the argument bundle, and onCreate unpacks them. onCreateView builds the first list
 * from them, and updateView clears and rebuilds it for a new SchoolHoliday. The group number is
 * set as the scroll view's tag.
 */
package cal.pub.publicholiday;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ListSchoolHolidayFragment extends Fragment {
	private SchoolHoliday mSchoolHoliday;
	private int mGroup;
	
	public static ListSchoolHolidayFragment newInstance(SchoolHoliday holiday, int group) {
		ListSchoolHolidayFragment fragment = new ListSchoolHolidayFragment();

        Bundle args = new Bundle();
        args.putSerializable("holiday", holiday);
        args.putInt("group", group);
        fragment.setArguments(args);

		return fragment;
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The key must match the one newInstance used; a null SchoolHoliday is allowed.
        mSchoolHoliday = (SchoolHoliday) getArguments().getSerializable("holiday");
        mGroup = getArguments().getInt("group");        
        
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        ScrollView scrollView = (ScrollView) inflater.inflate(R.layout.holiday_list, container, false);
        
        LinearLayout content = (LinearLayout) scrollView.findViewById(R.id.content);
        
        // The header is added before any rows so it stays on top, even when the list is empty.
        TextView statesText = (TextView) inflater.inflate(R.layout.states, container, false);
        content.addView(statesText);
        
		// With a null holiday only the empty states header is shown.
		if ( mSchoolHoliday != null ) {
			statesText.setText(mSchoolHoliday.states);
			// The loop needs holidays to be non-null; SchoolHoliday starts it as an empty list,
			// which leaves only the header.
			for (Holiday holiday : mSchoolHoliday.holidays) {
				LinearLayout row = (LinearLayout) inflater.inflate(R.layout.holiday_school_item, container, false);
				((TextView) row.findViewById(R.id.desc)).setText(holiday.desc);
				((TextView) row.findViewById(R.id.from_date)).setText(holiday.fromDate);
				((TextView) row.findViewById(R.id.to_date)).setText(holiday.toDate);
				((TextView) row.findViewById(R.id.days)).setText(holiday.days);				
				content.addView(row);				
			}
		}
        scrollView.setTag(mGroup);
        
        return scrollView;
	}	
	
	/**
	 * Requires a live view, since getView() returns null otherwise.
	 */
	public void updateView(SchoolHoliday holiday) {
		LinearLayout content = (LinearLayout) getView().findViewById(R.id.content);
		content.removeAllViews();
		// Stored so that a later onCreateView on this same instance rebuilds from this holiday
		// rather than the argument.
		mSchoolHoliday = holiday;
		
		// removeAllViews also dropped the header, so a new one is made and added first.
		TextView statesText = (TextView) getLayoutInflater(null).inflate(R.layout.states, null, false);
        content.addView(statesText);
        
		if( holiday != null ) {
			statesText.setText(holiday.states);
			for (Holiday sHoliday : holiday.holidays) {
				LinearLayout row = (LinearLayout) getLayoutInflater(null).inflate(R.layout.holiday_school_item, null, false);
				((TextView) row.findViewById(R.id.desc)).setText(sHoliday.desc);
				((TextView) row.findViewById(R.id.from_date)).setText(sHoliday.fromDate);
				((TextView) row.findViewById(R.id.to_date)).setText(sHoliday.toDate);
				((TextView) row.findViewById(R.id.days)).setText(sHoliday.days);
				content.addView(row);				
			}
		}
	}
}
