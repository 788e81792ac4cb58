/*
 * Builds the main screen after page data loads, showing either a module list, HTML in the web
 * view, or a start module page. With no HTML and no start module, the page's groups go into one of
 * two list views, and ItemClickListener maps clicks back to those groups. It then fills the bottom
 * module grid, sizing its columns from screen width and adding a "more" cell, and finally marks
 * content as loaded and loading as finished.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.main;

public final class ContentLoadRunnable implements Runnable
{
 
private main activity ;
	
	public ContentLoadRunnable(main activity)
	{
	this.activity=activity;	
	}
	
	public final void run()
	{
		// This becomes true only on the HTML or start-module path; if it stays false, the end of
		// run marks the tab status red and reveals the web view and slide handle.
		Boolean hasModuleList = false;
		if (main.getPageData(activity).html.equals("")&&
		 main.getPageData(activity).startModule==null)
		{
			
			
			// 有子模块

			if (main.getPageData(activity).listStyle == 0)
			{
				// listStyle 0 uses the image-and-text cell in the plain list; any other value uses
				// the three-field cell in the comment list. Only one of the two lists is left
				// visible.
				ItemListAdapter adapter = new ItemListAdapter(
						activity, main.getListData(activity),
						R.layout.listcell,
					    new String[] { "ItemImage", "ItemText" },
						new int[] { R.id.gridcell_imageview,
								R.id.gridcell_textview });
				
				main.getCommentListView(activity).setVisibility(View.GONE);
				main.getListView(activity).setVisibility(View.VISIBLE);
				main.getListView(activity).setAdapter(adapter);
				main.getListView(activity).setOnItemClickListener(
						new ItemClickListener(activity));
			}
			else
			{
			ItemListAdapter adapter = new ItemListAdapter(activity,
					main.getListData(activity),
					R.layout.listcell_b, new String[] { "ItemImage",
							 "ItemText", "ItemComment" },
					new int[] { R.id.listcell_b_imageview,
							R.id.listcell_b_textview,
							R.id.listcell_b_secondtextview });

			main.getListView(activity).setVisibility(View.GONE);
			
	        main.getCommentListView(activity).setVisibility(View.VISIBLE);
			main.getCommentListView(activity).setAdapter(adapter);
			 
			main.getCommentListView(activity).setOnItemClickListener(
					new ItemClickListener(activity));
			}
		}
		else
		{
			((TextView) activity.findViewById(R.id.main_tabwidget_tab_title))
			.setText(R.string.loading);
			// HTML wins over a start module when both are set; the base URL makes relative links
			// in the HTML resolve against the server.
			if (!main.getPageData(activity).html.equals(""))
			{
				main.getWebView(activity).loadDataWithBaseURL(AppConfig.getBaseUrl(activity, ""),
						main.getPageData(activity).html, "text/html", "utf-8", "");
			}
			else
			{
				if (main.getPageData(activity).startModule.backgroundColor != 0)
					main.getContainer(activity).setBackgroundColor(main.getPageData(activity).startModule.backgroundColor);
				if (main.getPageData(activity).startModule.backgroundImage != null
						&& !main.getPageData(activity).startModule.backgroundImage.equals(""))
					new BackgroundImageLoadTask(activity,
							main
									.getContainer(activity),
							main.getPageData(activity).startModule.backgroundImage).execute(new Object[0]);

				
				ApiClient.log("addModulePage           2");
			
				// The layout switches to the module container only if addModulePage reports
				// success; the loaded flags below are set in either case.
				if (main.getPageBuilder(activity).addModulePage(main.getPageData(activity).startModule,null))
				{
					main.getContainer(activity).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.linearlayout1)
							.setVisibility(View.GONE);
					activity.findViewById(R.id.mainscreen_dragcontainer)
							.setVisibility(View.GONE);
					activity.findViewById(R.id.slide_handle_button)
							.setVisibility(View.VISIBLE);
					activity.findViewById(R.id.mainscreen_webview)
							.setVisibility(View.VISIBLE);

					main.setContentLoaded(true);
					main.setLoading(activity, false);
				}
			}
			hasModuleList = true;
		}

		// 显示模块列表
		if (main.getBottomItems(activity).size() > 0)
		{
			main.getModuleGrid(activity).setNumColumns(main.getBottomItems(activity).size());
			
	          Display display = activity.getWindowManager().getDefaultDisplay(); 
	          int screenWidth = display.getWidth();  
	         
	          // 按屏幕宽度决定列宽
	         DisplayMetrics dm = new DisplayMetrics();  
	         activity.getWindowManager().getDefaultDisplay().getMetrics(dm);  
	         int columnWidth=screenWidth;
	         // Worked values: width 320 gives 60, width 480 gives (480-40)/4 = 110, and width 720
	         // gives 120. screenWidth is only the starting value and is always replaced.
	         if (dm.widthPixels<=320)
	         {
	        
	         	columnWidth=60;
	         }
	         else if (dm.widthPixels<=480)
	         {
	        	 
	     
	         	columnWidth=(dm.widthPixels-40)/4;
	         }
	         else
	         {
	        	 
	         	columnWidth=120;
	         }
	         main.getModuleGrid(activity).setColumnWidth(columnWidth);
			
			//添加一个更多选项
			main.getPageData(activity).bottomItems.add(new ActionItem());
			// Just before this, a blank ActionItem is appended to bottomItems after the column
			// count was set; GridAdapter draws the last position as the More option.
			main.getModuleGrid(activity).setAdapter(
					new GridAdapter(activity,
							activity,
							main.getBottomItems(activity)));
			
			
			main.getModuleGrid(activity).setOnItemClickListener(
					new ItemClickListener(activity));
		}
		else
		{
			main.getModuleGrid(activity).setVisibility(View.GONE);
		}

		if (!hasModuleList)
		{

			activity.findViewById(R.id.main_tabwidget_tab_status)
					.setBackgroundResource(R.drawable.red);
	        activity.findViewById(R.id.linearlayout1)
					.setVisibility(View.GONE);
			activity.findViewById(R.id.slide_handle_button)
					.setVisibility(View.VISIBLE);

			activity.findViewById(R.id.mainscreen_webview)
					.setVisibility(View.VISIBLE);
		}

		
		
		
		// These lines run on every path, so loading ends even when addModulePage fails.
		main.setContentLoaded(true);
		main.setLoading(activity, false);
		
	}
}
