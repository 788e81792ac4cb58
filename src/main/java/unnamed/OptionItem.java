/*
 * Holds one option row's label and type. OptionListAdapter uses the type both to pick the row's
 * click listener and as the row's item id.
 */
package unnamed;

import cn.zhui.client2370490.OptionListActivity;

/**
 * 选项项目
 */
public final class OptionItem {
    String label="";
    int type = 0;
    
    public OptionItem(OptionListActivity activity,String label,int type)
    {
        this.label = label;
        this.type=type;
    }
}
