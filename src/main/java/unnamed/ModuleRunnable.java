/*
 * Opens a module group. With several items, it dispatches the first with InnerItemInfo wrapping a
 * new group that shares the same item list; with one item it dispatches plainly, and an empty
 * group does nothing.
 */
package unnamed;

import cn.zhui.client2370490.main;

public final class ModuleRunnable  implements Runnable
{
	 private main activity;
	 private ModuleGroup module;
	 
	 public ModuleRunnable(main activity,ModuleGroup module)
	 {
	 	this.activity=activity;
	 	this.module=module;
	 }
	 
	public final void run()
	{
		 if (module.items.size()>1)
		  		{
		  			ModuleGroup group=new ModuleGroup();
		  			group.items=module.items;
		  		    InnerItemInfo innerInfo=new InnerItemInfo(true,group,null) ;
		  		    
		  		    //有多个子模块的处理方式
		  		    ActionDispatcher.dispatch(activity,(ActionItem)module.items.get(0), innerInfo);
		  		 
		  		}
		  		else if (module.items.size()==1 )
		  		{
		  			ActionDispatcher.dispatch(activity,(ActionItem)module.items.get(0), null);
		  		
		  		}
	}
}
