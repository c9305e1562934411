/*
 * Serializable states label with its holidays; the list starts empty, not null.
 */
package cal.pub.publicholiday;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolHoliday implements Serializable {
	public String states;
	public List<Holiday> holidays = new ArrayList<Holiday>(); 
}
