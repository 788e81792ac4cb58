/*
 * Builds the registration form by inflating form_view_reg into this layout. It collects the user
 * name, password, phone and email fields and passes them, with this view, to a
 * RegSubmitClickListener on the submit control. It also sets the registration title in the
 * activity header. The activity field is package-visible because RegRequestRunnable reaches it
 * through the listener's formView.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.RegActivity;

/**
 * 用户注册窗口中的表单视图
 */
public final class RegFormView extends RelativeLayout{
	/**
	 * 对应的主窗体
	 */
	final RegActivity activity;
	/**
	 * 构造器
	 * @param activity 对应的主窗体
	 * @param context 环境对象
	 */
	public RegFormView(RegActivity activity, Context context){
		super(context);
		this.activity = activity;
		//加载注册表单的布局
		inflate(context, R.layout.form_view_reg, this);
		//定义表格中的输入域
		EditText userNameField = (EditText) this.findViewById(R.id.regusername);
		EditText passwordField = (EditText) this.findViewById(R.id.regpassword);
		EditText phoneField = (EditText) this.findViewById(R.id.regphone);
		EditText emailField = (EditText) this.findViewById(R.id.regemail);
		//注册按钮
		TextView submitButton = (TextView) this.findViewById(R.id.reg_submit);
		//设置注册按钮的点击事件
		submitButton.setOnClickListener(new RegSubmitClickListener(this, activity, userNameField, passwordField, phoneField, emailField));
		//设置用户注册窗口的页面头部信息
		this.activity.setHeader(this.getResources().getString(R.string.dialog_reg_title), null);
	}
}
