/*
 * Serializable record of display strings for one holiday, carried in fragment argument bundles.
 */
package cal.pub.publicholiday;

import java.io.Serializable;

public class Holiday implements Serializable {
	public String day;
	public String date;	
	public String desc;

	public String fromDate;
	public String toDate;
	public String days;
	public String states;
}
