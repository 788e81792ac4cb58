package cn.zhui.client2370490;

/** The option list that the home screen's "more" cell opens. Its screen comes with issue 10 (accounts). */
public class OptionListActivity extends BaseActivity {
}
