/*
 * Runs on the UI thread with a logistics query response and, on failure, posts a
 * LogisticErrorRunnable. On success it gives each timeline entry a day label, hands the entries to
 * the timeline adapter and fills the elapsed-time text from the last entry's time. Between loop
 * passes, the view's last year, month and day fields carry the day of the previous labelled entry.
 * After the loop they are reset to the current date.
 */
package unnamed;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final
class LogisticResultRunnable implements Runnable {
    
    final ApiResponse response;
    
    final LogisticQueryRunnable parentTask;
    
    LogisticResultRunnable(LogisticQueryRunnable parentTask, ApiResponse response) {
    	
        this.parentTask = parentTask;
        
        this.response = response;
        
    }
    
    @Override
    public final void run() {
    	
        if (response.status.success) {
        	
            // Only the first entry of each run of same-day entries keeps a label; later entries on
            // that day get an empty one.
            for (int i = 0; i < response.data.entries.size(); i++) {
            	
                try {
                	
                    LogisticEntry logisticEntry = (LogisticEntry)response.data.entries.get(i);
                    
                    // If the time text does not parse, the ParseException skips this entry: its
                    // label stays as it was and the last-day fields are left for the next entry.
                    Date date = WeShopLogisticView.getDateFormat(parentTask.parentListener.logisticView).parse(logisticEntry.timeText);
                    
                    LogisticEntry entry = logisticEntry;
                    
                    if (i == 0) {
                    	
                        WeShopLogisticView.setLastYear(parentTask.parentListener.logisticView, date.getYear());
                        WeShopLogisticView.setLastMonth(parentTask.parentListener.logisticView, date.getMonth());
                        WeShopLogisticView.setLastDay(parentTask.parentListener.logisticView, date.getDate());
                        
                        // The first entry always starts a new day; its label is the part of the
                        // time text after the first "-" and before the first space.
                        logisticEntry.dayLabel = logisticEntry.timeText.substring(logisticEntry.timeText.indexOf("-") + 1, logisticEntry.timeText.indexOf(" "));
                        
                    } else {
                    	
                        if (WeShopLogisticView.getLastYear(parentTask.parentListener.logisticView) == date.getYear() && WeShopLogisticView.getLastMonth(parentTask.parentListener.logisticView) == date.getMonth() && WeShopLogisticView.getLastDay(parentTask.parentListener.logisticView) == date.getDate()) {
                        	
                        	entry.dayLabel = "";
                        	
                        } else {
                        	
                            WeShopLogisticView.setLastYear(parentTask.parentListener.logisticView, date.getYear());
                            WeShopLogisticView.setLastMonth(parentTask.parentListener.logisticView, date.getMonth());
                            WeShopLogisticView.setLastDay(parentTask.parentListener.logisticView, date.getDate());
                            
                            entry.dayLabel = entry.timeText.substring(entry.timeText.indexOf("-") + 1, entry.timeText.indexOf(" "));
                            
                        }
                        
                    }
                    
                    // Only labelled entries are renamed: an entry dated today gets the today
                    // string, and one whose following day is today gets the yesterday string, so
                    // both never apply to one entry.
                    if (!entry.dayLabel.equals("")) {
                    	
                        Date today = new Date();
                        
                        if (date.getYear() == today.getYear() && date.getMonth() == today.getMonth() && date.getDate() == today.getDate()) {
                        	
                            entry.dayLabel = WeShopLogisticView.getActivity(this.parentTask.parentListener.logisticView).getString(R.string.timeline_today);
                            
                        }
                        
                        CalendarDate cal = new CalendarDate(date);
                        
                        // Yesterday is detected by moving the entry's date forward one day and
                        // comparing it with today.
                        cal.addDays(1);
                        
                        if ((cal.year() == today.getYear()) && (cal.month() == today.getMonth()) && (cal.day() == today.getDate())) {
                        	
                            entry.dayLabel = WeShopLogisticView.getActivity(this.parentTask.parentListener.logisticView).getString(R.string.timeline_yesterday);
                            
                        }
                        
                    }
                    
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                
            }
            
            WeShopLogisticView.getTimelineAdapter(parentTask.parentListener.logisticView).setEntries(response.data.entries);
            WeShopLogisticView.getTimelineAdapter(parentTask.parentListener.logisticView).notifyDataSetChanged();
            
            try {
            	
                // An empty list leaves the elapsed-time text unchanged.
                if (response.data.entries.size() > 0) {
                	
                	long timeSpan = 0;
                    Date now = new Date();
                    
                    // After this the last-day fields hold today's date, not the last entry's.
                    WeShopLogisticView.setLastYear(parentTask.parentListener.logisticView, now.getYear());
                    WeShopLogisticView.setLastMonth(parentTask.parentListener.logisticView, now.getMonth());
                    WeShopLogisticView.setLastDay(parentTask.parentListener.logisticView, now.getDate());
                    
                    // The elapsed time is measured from the last entry in the list to now.
                    Date date = WeShopLogisticView.getDateFormat(parentTask.parentListener.logisticView).parse(((LogisticEntry)response.data.entries.get(response.data.entries.size() - 1)).timeText);
                    
                    timeSpan = now.getTime() - date.getTime();
                    // Whole days and leftover hours: 30 hours since the last entry give 1 day and
                    // 30 - 24 = 6 hours; "#" takes the days and "*" the hours.
                    long timeSpanDay = timeSpan / 1000 / 24 / 60 / 60;
                    
                    timeSpan = now.getTime() - date.getTime();
                    long timeSpanHour = timeSpan / 1000 / 60 / 60 - timeSpanDay * 24;
                    
                    WeShopLogisticView.getTimeSpanText(parentTask.parentListener.logisticView).setText(WeShopLogisticView.getActivity(this.parentTask.parentListener.logisticView).getString(R.string.logistic_timespan_info).replace("#", String.valueOf(timeSpanDay)).replace("*", String.valueOf(timeSpanHour)));
                    
                }
                
            } catch (ParseException e) {
                e.printStackTrace();
            }
            
        } else {
        	
            WeShopLogisticView.getUiHandler(parentTask.parentListener.logisticView).post(new LogisticErrorRunnable(this));
            
        }
        
    }
    
}
