/*
 * List adapter that turns Section entries into cells for a module page. getView inflates a compact
 * or list cell only when no holder can be reused, and caches the image, text and divider views in
 * a ViewHolder tag. On every bind it then applies row striping, sizes and loads the image, and
 * sets the title. The image URL picks the loading path: a URL with a {0} placeholder gets a fixed
 * size token, mode 0 fits the screen width, and modes 1 to 4 request sized images. Each bind
 * attaches new touch and click listeners, which read back the adapter's context, config, compact
 * flag and layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleAdapter extends BaseAdapter {
	Context context;
	private ArrayList items;
	PageConfig config;
	/**
	 * Copied from config at construction, but it can change. A mode of 0 becomes 3 the first time
	 * a templated URL is bound, and it stays 3 for later cells.
	 */
	private int imageMode;
	/**
	 * Starts as the constructor value and is replaced by the style's colour each time a list cell
	 * is inflated.
	 */
	private int textColor;
	private boolean hideText;
	/**
	 * Selects the compact cell layout. AdapterTouchListener also reads it to choose how to reset a
	 * pressed cell.
	 */
	boolean compact;
	private LayoutInflater inflater;
	final ModulePageLayout layout;
	 
	public ModuleAdapter(ModulePageLayout layout_, Context context, ArrayList items, PageConfig config, int textColor, boolean compact) {
		this.layout = layout_;
		this.context = context;
		this.items = items;
		this.config = config;
		this.imageMode = config.imageMode;
		this.textColor = textColor;
		this.hideText = config.hideText;
		this.compact = compact;
		this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
	}

	public final int getCount() {
		return this.items.size();
	}
	
	public final Object getItem(int i) {
		return this.items.get(i);
	}
	
	public final long getItemId(int i) {
		return i;
	}
	
	public final View getView(int i, View convertView, ViewGroup parent) {
		final Section block = (Section)this.items.get(i);
		
		// A null entry returns the recycled view unchanged, and that view may itself be null.
		if (block == null) {
			return convertView;
		}
			
		View view_;
		ViewHolder holder;
		
		// A cell is inflated when there is nothing to recycle or the recycled view has no holder.
		// Style and divider are set only here.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ViewHolder(this);
			
			if (this.compact) {
				view_ = this.inflater.inflate(R.layout.module_cell_compact, null);
				holder.image = ((ImageView)view_.findViewById(R.id.module_compact_image));
				holder.text = ((TextView)view_.findViewById(R.id.module_compact_text));
			}
			else {
				// Image mode 4 uses the wide cell layout; every other mode uses the list layout.
				if (this.config.imageMode == 4) {
					view_ = inflater.inflate(R.layout.module_cell_wide, null);
				}
				else {
					view_ = inflater.inflate(R.layout.module_cell_list, null);
				}
				
				holder.image = ((ImageView)view_.findViewById(R.id.module_cell_image));
				holder.text = ((TextView)view_.findViewById(R.id.module_cell_text));

				// applyItemStyle styles the new cell and returns the text colour that titles use
				// from then on.
				this.textColor = ModulePageLayout.applyItemStyle(this.layout, view_, this.config.style);

				// Divider style 0 leaves the divider untouched and holder.divider unset. Style 1
				// uses dividerColor, and any other value uses altDividerColor.
				if (this.config.dividerStyle != 0) {
					holder.divider = view_.findViewById(R.id.divider);
					holder.divider.setVisibility(View.VISIBLE);

					if (this.config.dividerStyle == 1) {
						holder.divider.setBackgroundColor(ModulePageLayout.getColors(this.layout).dividerColor);
					}
					else {
						holder.divider.setBackgroundColor(ModulePageLayout.getColors(this.layout).altDividerColor);
					}
				}
			}
			
			// This only sets a default; the title check near the end sets visibility again on
			// every bind.
			if (this.hideText) {
				holder.text.setVisibility(View.GONE);
			}
			else {
				holder.text.setVisibility(View.VISIBLE);
			}
			
			view_.setTag(holder);
		}
		else {
			view_ = convertView;
			holder = (ViewHolder)convertView.getTag();
		}

		// In the list layout, styles 8 and 9 stripe rows by even and odd position, each with its own
		// pair of colours, on every bind, so that a recycled cell takes its new position's.
		if (!this.compact && this.config.style > 7) {
			if (this.config.style == 8) {
				if (i % 2 == 0) {
					view_.setBackgroundColor(ModulePageLayout.getColors(this.layout).evenRowColor);
				}
				else {
					view_.setBackgroundColor(ModulePageLayout.getColors(this.layout).oddRowColor);
				}
			}
			else if (this.config.style == 9) {
				if (i % 2 == 0) {
					view_.setBackgroundColor(ModulePageLayout.getColors(this.layout).altEvenRowColor);
				}
				else {
					view_.setBackgroundColor(ModulePageLayout.getColors(this.layout).altOddRowColor);
				}
			}
		}

		// An empty imageUrl leaves the image view untouched.
		if (!block.imageUrl.equals("")) {
			// The {0} placeholder is replaced by a size token that matches the mode. For example,
			// mode 2 asks for 48x48 and sizes the view to 48 dp. Mode 4 still asks for 64x64 but
			// sizes the view to the display width in both directions.
			if (block.imageUrl.indexOf("{0}") != -1) {
				String imageUrl = block.imageUrl;
				
				// Mode 0 has no token of its own, so it is turned into 3 on the field itself.
				if (this.imageMode == 0) {
					this.imageMode = 3;
				}
				
				if (this.imageMode == 1) {
					imageUrl = imageUrl.replace("{0}", "32x32");
					holder.image.getLayoutParams().width = ImageCompressor.dipToPx(this.context, 32.0F);
					holder.image.getLayoutParams().height = ImageCompressor.dipToPx(this.context, 32.0F);
				}
				else if (this.imageMode == 2) {
					imageUrl = imageUrl.replace("{0}", "48x48");
					holder.image.getLayoutParams().width = ImageCompressor.dipToPx(this.context, 48.0F);
					holder.image.getLayoutParams().height = ImageCompressor.dipToPx(this.context, 48.0F);
				}
				else if (this.imageMode == 3) {
					imageUrl = imageUrl.replace("{0}", "64x64");
					holder.image.getLayoutParams().width = ImageCompressor.dipToPx(this.context, 64.0F);
					holder.image.getLayoutParams().height = ImageCompressor.dipToPx(this.context, 64.0F);
				}
				else if (this.imageMode == 4) {
					imageUrl = imageUrl.replace("{0}", "64x64");
					holder.image.getLayoutParams().width = ModulePageLayout.getDisplayWidth(this.layout);
					holder.image.getLayoutParams().height = ModulePageLayout.getDisplayWidth(this.layout);
				}
				
				ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, imageUrl, holder.image, ModulePageLayout.getPlaceholderImage(this.layout), 0, 0, null, 2);
			}
			else if (this.imageMode == 0) {
				// in compact mode every cell gets the height of the tallest scaled image
				if (this.compact) {
					// A section width or column count of zero throws an ArithmeticException in
					// this block. The catch then skips the sizing, but the image below still
					// loads.
					try {
						// Example: a 720 px display and 3 columns give a columnWidth of 240.
						// Sections of 100x150 and 100x200 scale to 360 and 480, so every compact
						// cell is made 480 high.
						int columnWidth = ModulePageLayout.getDisplayWidth(this.layout) / this.config.columns;
						int cellHeight = columnWidth * ((Section)this.items.get(0)).height / ((Section)this.items.get(0)).width;

						for (int m = 0 ; m < this.items.size(); m++) {
							if (cellHeight <= columnWidth * ((Section)this.items.get(m)).height / ((Section)this.items.get(m)).width) {
								cellHeight = columnWidth * ((Section)this.items.get(m)).height / ((Section)this.items.get(m)).width;
							}
						}
								
						holder.image.getLayoutParams().width = columnWidth;
						holder.image.getLayoutParams().height = cellHeight;
						
						// An image shorter than the shared cell height is aligned to the top with
						// FIT_START.
						if (columnWidth * block.height / block.width < cellHeight) {
							holder.image.setScaleType(ImageView.ScaleType.FIT_START);
						}
					}
					catch (Exception e) {}
				}
				
				// The width from fitWidth is used both to build the image URL and as the width
				// argument to the loader.
				int dimension = ImageCompressor.fitWidth(ModulePageLayout.getDisplayWidth(this.layout), block.width, true);
				String url_ = ApiClient.getImageUrl(this.context, block.imageUrl, dimension, 0);

				ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, url_, holder.image, ModulePageLayout.getPlaceholderImage(this.layout), dimension, 0, null, 0);
			}
			else {
				// Modes 1 to 3 request a square image of 32, 48 or 64 dp, converted to pixels and
				// sent to getImageUrl as both width and height. Modes outside 1 to 4 load nothing
				// here.
				int dimension, width, height;
				
				switch (this.imageMode) {
				case 1:
					dimension = ImageCompressor.dipToPx(this.context, 32.0F);
					holder.image.getLayoutParams().width = dimension;
					holder.image.getLayoutParams().height = dimension;
					
					ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, ApiClient.getImageUrl(this.context, block.imageUrl, dimension, dimension), holder.image, ModulePageLayout.getPlaceholderImage(this.layout), 0, 0, null, 0);
					
					break;
				case 2:
					dimension = ImageCompressor.dipToPx(this.context, 48.0F);
					holder.image.getLayoutParams().width = dimension;
					holder.image.getLayoutParams().height = dimension;

					ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, ApiClient.getImageUrl(this.context, block.imageUrl, dimension, dimension), holder.image, ModulePageLayout.getPlaceholderImage(this.layout), 0, 0, null, 0);
					
					break;
				case 3:
					dimension = ImageCompressor.dipToPx(this.context, 64.0F);
					holder.image.getLayoutParams().width = dimension;
					holder.image.getLayoutParams().height = dimension;

					ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, ApiClient.getImageUrl(this.context, block.imageUrl, dimension, dimension), holder.image, ModulePageLayout.getPlaceholderImage(this.layout), 0, 0, null, 0);
					
					break;
				case 4:
					// Mode 4 fills the display width and keeps the section's aspect ratio. For
					// example, a 720 px display and a 400x300 section give 720x540, stretched with
					// FIT_XY. Compact cells get no image in this mode.
					if (!this.compact) {
						width = ModulePageLayout.getDisplayWidth(this.layout);
						height = width * block.height / block.width;
						
						holder.image.getLayoutParams().width = width;
						holder.image.getLayoutParams().height = height;
						holder.image.setScaleType(ImageView.ScaleType.FIT_XY);

						ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, ApiClient.getImageUrl(this.context, block.imageUrl, width, height), holder.image, ModulePageLayout.getPlaceholderImage(this.layout), 0, 0, null, 0);
					}
					
					break;
				}
			}

		}
		
		// The title shows only when it is non-empty and text is not hidden, and it is tinted with
		// the current textColor.
		if (!block.title.equals("") && !this.hideText) {
			holder.text.setVisibility(View.VISIBLE);

			holder.text.setText(block.title);
			holder.text.setTextColor(this.textColor);
		}
		else {
			holder.text.setVisibility(View.GONE);
		}

		// New listeners are made on every bind, so they carry this cell's position and section and
		// not those of the row the view was recycled from.
		view_.setOnTouchListener(new AdapterTouchListener(this, i));
		view_.setOnClickListener(new AdapterClickListener(this, block));
		
		return view_;
	}
}
