/*
 * Backs the city list on the select-city screen. Each row shows a CityItem's name, gets a
 * background that marks the header rows of the current level, and gets fresh touch and click
 * listeners bound to its position. Rows are recycled through a CityViewHolder stored as the view's
 * tag. The level, activity, loading dialog and path are read through WeShopSelectCityView and
 * shared with the listeners this adapter creates.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
    /**
     * Raw list of CityItem entries; the row listeners and CityLoadTask index it by row position.
     */
    public ArrayList cities;
    private LayoutInflater inflater;
    /**
     * Package-visible so the row listeners and CityLoadTask can reach the screen's state.
     */
    final WeShopSelectCityView selectCityView;

    public CityListAdapter(WeShopSelectCityView selectCityView, Context context, ArrayList list) {
    	this.selectCityView = selectCityView;
        this.cities = new ArrayList();
        // The passed list itself becomes the backing list, replacing the empty one made just
        // above.
        this.cities = list;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return this.cities.size();
    }

    public final Object getItem(int position) {
        return this.cities.get(position);
    }

    public final long getItemId(int id) {
        // The row position doubles as the item id.
        return id;
    }

    @SuppressWarnings("deprecation")
	public final View getView(int position, View convertView, ViewGroup parent) {
        final CityItem city = (CityItem)this.cities.get(position);
        
        // A null entry returns whatever recycled view was offered, unchanged.
        if(city == null) {
        	return convertView;
        }
        
        CityViewHolder viewHolder;

        // A recycled view is reused only when its tag is a CityViewHolder; otherwise a new row is
        // inflated.
        if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityViewHolder)) {
            viewHolder = new CityViewHolder(this);

            convertView = this.inflater.inflate(R.layout.city_item, null);

            viewHolder.textView = (TextView)convertView.findViewById(R.id.cityName);

            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (CityViewHolder)convertView.getTag();
        }
        
        //title
        if(!city.name.equals("")) {
            viewHolder.textView.setText(city.name);
        }
        else {
            // Text is set on both branches, so a recycled row never keeps the previous city's
            // name.
            viewHolder.textView.setText("");
        }
        
        // Listeners are replaced on every bind so that a recycled row acts for its new position.
        convertView.setOnTouchListener(new CityItemTouchListener(this, position));

        // Header rows: row 0 at level 1; rows 0 and 1 at level 2, the second drawn at half alpha.
        // CityItemTouchListener repeats these rules to restore the colour after a press.
        switch(WeShopSelectCityView.getLevel(this.selectCityView)) {
	         case 1: {
	        	 if(position == 0) {
	        		 convertView.setBackgroundResource(R.color.ash_bg);
	        	 }
	        	 else {
	        		 convertView.setBackgroundResource(R.color.white_bg);
	        	 }
	        	 
	             break;
	         }
	         case 2: {
	        	 if(position == 0) {
	        		 convertView.setBackgroundResource(R.color.ash_bg);
	        	 }
	        	 else if(position == 1) {
	        		 String matchColor = WeShopSelectCityView.getActivity(this.selectCityView).getString(R.color.ash_bg);
	        		 
	        		 convertView.setBackgroundColor(Color.parseColor(matchColor.replace("#ff", "#7f")));
	        	 }
	        	 else {
	        		 convertView.setBackgroundResource(R.color.white_bg);
	        	 }
	        	 
	             break;
	         }
	         default: {
	        	 convertView.setBackgroundResource(R.color.white_bg);
	        	 
	        	 break;
	         }
         }
                
        convertView.setOnClickListener(new CityItemClickListener(this, position));

        return convertView;
    }
}
