package cn.zhui.client2370490.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import unnamed.AlbumItemClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.GalleryController;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryView;
import unnamed.ImageLoader;
import unnamed.ItemHolder;
import unnamed.ModuleAdapter;
import unnamed.PageConfig;
import unnamed.PageResult;
import unnamed.PlayItemClickListener;
import unnamed.SearchBoxHolder;
import unnamed.Section;

/**
 * The native part of a module page: one view per block of the page (compact grid, list, gallery
 * that scrolls by itself, search box, images).
 */
public class ModulePageLayout extends LinearLayout {
	/** Background of the cell styles 1-7 (0 keeps the cell's own); styles 4-7 take white text. */
	private static final int[] STYLE_BACKGROUNDS = { 0, 0xffffffff, 0xfff5f5f5, 0xfffff8e1, 0xff37474f, 0xff1565c0,
			0xff2e7d32, 0xffc62828 };

	private BaseActivity host;
	private PageResult page;
	/** Per gallery: touched since its last auto-scroll tick; showing its first item. */
	private final ArrayList<Boolean> galleryFlags = new ArrayList<Boolean>();
	private final ArrayList<Boolean> galleryAtFirstFlags = new ArrayList<Boolean>();
	/** The grid and list blocks: the box that holds each one's cells. */
	private final ArrayList<LinearLayout> boxes = new ArrayList<LinearLayout>();
	private final ArrayList<ModuleAdapter> adapters = new ArrayList<ModuleAdapter>();
	private final ArrayList<Integer> columns = new ArrayList<Integer>();
	/** Each gallery's auto-scroll, and the threads that run them while the page is on screen. */
	private final ArrayList<AutoScrollRunnable> scrolls = new ArrayList<AutoScrollRunnable>();
	private final ArrayList<Thread> scrollers = new ArrayList<Thread>();

	public ModulePageLayout(Context context) {
		this(context, null);
	}

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Builds the page's blocks. */
	public void bind(PageResult page, BaseActivity host) {
		this.page = page;
		this.host = host;
		removeAllViews();
		boxes.clear();
		adapters.clear();
		columns.clear();
		stopScrollers();
		scrolls.clear();
		for (Object o : page.blocks) {
			PageConfig c = (PageConfig) o;
			if (c.kind.equals("grid") || c.kind.equals("list")) {
				boolean compact = c.kind.equals("grid");
				LinearLayout box = new LinearLayout(host);
				box.setOrientation(VERTICAL);
				boxes.add(box);
				adapters.add(new ModuleAdapter(this, host, c.sections, c, 0xff000000, compact));
				columns.add(compact ? Math.max(1, c.columns) : 1);
				addView(box);
			} else if (c.kind.equals("gallery")) {
				GalleryView gallery = new GalleryView(this, host);
				GalleryController controller = new GalleryController(gallery, host, c.sections);
				gallery.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, controller));
				gallery.gallery.setOnItemClickListener(new AlbumItemClickListener(this, c.sections));
				AutoScrollRunnable scroll = new AutoScrollRunnable(this, controller, c.sections);
				scrolls.add(scroll);
				startScroller(scroll);
				addView(gallery);
			} else if (c.kind.equals("search")) {
				SearchBoxHolder search = new SearchBoxHolder(host);
				search.button.setOnClickListener(new unnamed.SearchButtonListener(this, search, c));
				addView(search.box);
			} else if (c.kind.equals("image")) {
				for (Object s : c.sections) {
					ItemHolder image = new ItemHolder(host);
					image.bind(host, (Section) s);
					addView(image.image);
					Button play = new Button(host);
					play.setText("\u25b6 " + ((Section) s).title);
					play.setOnClickListener(new PlayItemClickListener(this, (Section) s));
					addView(play);
				}
			}
		}
		refresh();
	}

	private void startScroller(AutoScrollRunnable scroll) {
		Thread scroller = new Thread(scroll);
		scroller.setDaemon(true);
		scroller.start();
		scrollers.add(scroller);
	}

	/** Back on screen (the page was moved, not closed): the galleries scroll by themselves again. */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (scrollers.isEmpty()) {
			for (AutoScrollRunnable scroll : scrolls) {
				startScroller(scroll);
			}
		}
	}

	/** Off screen (the page is closed): the galleries' threads end. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopScrollers();
	}

	private void stopScrollers() {
		for (Thread scroller : scrollers) {
			scroller.interrupt();
		}
		scrollers.clear();
	}

	/** Fills the grid and list blocks with their cells again, a row of `columns` cells at a time. */
	public void refresh() {
		for (int b = 0; b < boxes.size(); b++) {
			LinearLayout box = boxes.get(b);
			box.removeAllViews();
			LinearLayout row = null;
			for (int i = 0; i < adapters.get(b).getCount(); i++) {
				if (i % columns.get(b) == 0) {
					row = new LinearLayout(host);
					box.addView(row);
				}
				row.addView(adapters.get(b).getView(i, null, row), new LinearLayout.LayoutParams(0, -2, 1f));
			}
		}
	}

	/** Colours a cell by its style; returns the colour its text takes. */
	public static int applyItemStyle(ModulePageLayout layout, View v, int style) {
		if (style > 0 && style < STYLE_BACKGROUNDS.length) {
			v.setBackgroundColor(STYLE_BACKGROUNDS[style]);
		}
		return style >= 4 && style <= 7 ? 0xffffffff : 0xff000000;
	}

	/** The page, whose row and divider colours the cells take. */
	public static PageResult getColors(ModulePageLayout layout) {
		return layout.page;
	}

	public static int getDisplayWidth(ModulePageLayout layout) {
		return layout.host.screenWidth;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.host.imageLoader;
	}

	/** The image a cell shows until its own has loaded. */
	public static Bitmap getPlaceholderImage(ModulePageLayout layout) {
		return layout.host.defaultImage;
	}

	public static ArrayList<Boolean> getGalleryFlags(ModulePageLayout layout) {
		return layout.galleryFlags;
	}

	public static ArrayList<Boolean> getGalleryAtFirstFlags(ModulePageLayout layout) {
		return layout.galleryAtFirstFlags;
	}

	public static Context getPageContext(ModulePageLayout layout) {
		return layout.host;
	}
}
