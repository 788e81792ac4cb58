/*
 * Maps a click in either module list to the page group at that position. A group with several
 * items dispatches its first item with InnerItemInfo carrying the group; a single item is
 * dispatched plainly, and an empty group does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2370490.main;

public final class  ItemClickListener implements AdapterView.OnItemClickListener
{
	private  main activity;
	
	public ItemClickListener(main activity)
	{
		this.activity=activity;
	}
	
	public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
         // Clicks coming from the module grid, and positions beyond the group list, are ignored.
         if (parent != main.getModuleGrid(activity) && 
			 		main.getPageData(activity).groups.size()>position)  
		 {
		 	if (((ModuleGroup)main.getPageData(activity).groups.get(position)).items.size()>1)
		 	{
		 		InnerItemInfo innerInfo=new InnerItemInfo(true,(ModuleGroup)main.getPageData(activity).groups.get(position),null) ;
		 		
		 		ActionDispatcher.dispatch(activity,(ActionItem)((ModuleGroup)main.getPageData(activity).groups.get(position)).items.get(0), innerInfo);
		 		 
		 	}
		 	else if (((ModuleGroup)main.getPageData(activity).groups.get(position)).items.size()==1)
		 	{
		 		ActionDispatcher.dispatch(activity,(ActionItem)((ModuleGroup)main.getPageData(activity).groups.get(position)).items.get(0), null);
		 		 
		 	}
		 	
		 }
		 
    }
}
