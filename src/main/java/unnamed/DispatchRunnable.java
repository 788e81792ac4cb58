package unnamed;

/**
 * 分发操作项的线程类
 */
final class DispatchRunnable implements Runnable{
	/**
	 * 对应的调用线程
	 */
	private ActionResultThread holder;
	/**
	 * 当前正在处理的分发项
	 */
	private ActionEntry item;
	/**
	 * 构造器
	 * @param holder 对应的调用线程
	 * @param item 对应的分发项
	 */
	DispatchRunnable(ActionResultThread holder, ActionEntry item){
		super();
		this.holder = holder;
		this.item = item;
	}
	/**
	 * 分发当前分发项中的操作
	 */
	@Override
	public final void run(){
		ActionDispatcher.dispatch(this.holder.activity, this.item.action, this.holder.callback);
	}
}
