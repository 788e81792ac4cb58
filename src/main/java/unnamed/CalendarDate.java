package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A day that can be moved by days; year, month and day as java.util.Date gives them. */
public final class CalendarDate {
	private final Calendar calendar = Calendar.getInstance();

	public CalendarDate(Date date) {
		calendar.setTime(date);
	}

	public void addDays(int days) {
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	/** Years since 1900, as Date.getYear. */
	public int year() {
		return calendar.get(Calendar.YEAR) - 1900;
	}

	/** 0 for January, as Date.getMonth. */
	public int month() {
		return calendar.get(Calendar.MONTH);
	}

	/** The day of the month, as Date.getDate. */
	public int day() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
