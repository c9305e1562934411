/*
 * Shows one month's holidays as a scrolling list, one row per holiday with its date, day,
 * description and states. newInstance packs the array and month into the argument bundle, onCreate
 * reads them back, and onCreateView builds the rows from them. updateView later swaps in a new
 * array and rebuilds the rows inside the existing view. The month number is set as the scroll
 * view's tag.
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

public class ListHolidayFragment extends Fragment {
	private Holiday[] mHolidays;
	private int mMonth;
	
	public static ListHolidayFragment newInstance(Holiday[] holidays, int month) {
		ListHolidayFragment fragment = new ListHolidayFragment();

        Bundle args = new Bundle();
        args.putSerializable("holidays", holidays);
        args.putInt("month", month);
        fragment.setArguments(args);

		return fragment;
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The key must match the one newInstance used; a null array is allowed and gives an empty
        // list.
        mHolidays = (Holiday[]) getArguments().getSerializable("holidays");
        mMonth = getArguments().getInt("month");        
        
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        ScrollView scrollView = (ScrollView) inflater.inflate(R.layout.holiday_list, container, false);
        
        LinearLayout content = (LinearLayout) scrollView.findViewById(R.id.content);
        
		if ( mHolidays != null ) {
			for (int i=0; i<mHolidays.length; i++) {
				Holiday holiday = mHolidays[i];
				// attachToRoot is false so each row is added to content by hand; with true the row
				// would be attached to container instead.
				LinearLayout row = (LinearLayout) inflater.inflate(R.layout.holiday_item, container, false);
				((TextView) row.findViewById(R.id.date)).setText(holiday.date);
				((TextView) row.findViewById(R.id.day)).setText(holiday.day);
				((TextView) row.findViewById(R.id.holiday)).setText(holiday.desc);
				((TextView) row.findViewById(R.id.states)).setText(holiday.states);
				content.addView(row);				
			}
		}
        scrollView.setTag(mMonth);
        
        return scrollView;
	}
	
	/**
	 * Requires a live view, since getView() is null before onCreateView and after the view is
	 * destroyed. Clearing first keeps the old rows from piling up under the new ones.
	 */
	public void updateView(Holiday[] holidays) {
        LinearLayout content = (LinearLayout) getView().findViewById(R.id.content);
        content.removeAllViews();
        // Stored so that a later onCreateView on this same instance shows the new array rather
        // than the one from the arguments.
        mHolidays = holidays;
        
        if( holidays != null ) {
			for (int i=0; i<holidays.length; i++) {
				Holiday holiday = holidays[i];
				// With no parent passed, the layout params declared on the item's root are not
				// applied to the row.
				LinearLayout row = (LinearLayout) getLayoutInflater(null).inflate(R.layout.holiday_item, null, false);
				((TextView) row.findViewById(R.id.date)).setText(holiday.date);
				((TextView) row.findViewById(R.id.day)).setText(holiday.day);
				((TextView) row.findViewById(R.id.holiday)).setText(holiday.desc);
				((TextView) row.findViewById(R.id.states)).setText(holiday.states);
				content.addView(row);				
			}
		}
	}
}
