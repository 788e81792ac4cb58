/*
 * Background loop that steps a gallery on its own every few seconds and turns back when it reaches
 * either end, using the GalleryController's direction flag and index.
 */
package unnamed;

import cn.zhui.client2370490.component.ModulePageLayout;

import java.util.ArrayList;

public final class AutoScrollRunnable implements Runnable {
	private ModulePageLayout layout;
	private ArrayList items;
	private GalleryController controller;
	
	public AutoScrollRunnable(ModulePageLayout layout_, GalleryController controller, ArrayList items) {
		this.layout = layout_;
		this.items = items;
		this.controller = controller;
	}
	
	/**
	 * Loops until interrupted (the page has left the screen), stepping the gallery every 3 seconds
	 * and reversing direction at either end.
	 */
	public final void run() {
		while (true) {
			try {
				Thread.sleep(3000L);
			}
			catch (InterruptedException e) {
				return;
			}

			// On each tick, clears this gallery's entry in the layout's shared flag list, at the
			// controller's index.
			ModulePageLayout.getGalleryFlags(this.layout).set(this.controller.index, false);

			// The position is read before the step, so the direction flips on the tick that starts
			// at an end. With 5 items and autoForward false, the tick reading position 4 still
			// calls scrollNext and then flips the flag, so the next tick calls scrollPrevious.
			int position = this.controller.gallery.getSelectedItemPosition();

			if (this.controller.autoForward) {
				this.controller.gallery.scrollPrevious();

				if (position <= 0) {
					this.controller.autoForward = !this.controller.autoForward;
				}
			}
			else {
				this.controller.gallery.scrollNext();

				if (position >= this.items.size() - 1) {
					this.controller.autoForward = !this.controller.autoForward;
				}
			}
		}
	}
}
