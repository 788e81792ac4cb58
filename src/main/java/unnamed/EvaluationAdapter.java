/*
 * Backs the photo grid of the evaluation screen. Items of type 3 become an add tile whose button
 * opens the picker. Other items become photo tiles: the picture is loaded only for type 1, a mask
 * and percentage show while percent is under 100, and a retry button shows when uploadFailed is
 * nonzero. PhotoUploadTask and UploadFailRunnable change those fields and call
 * notifyDataSetChanged, which redraws the tiles through getView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationAdapter
    extends BaseAdapter
{

    /**
     * Package-visible so AddPhotoClickListener and UploadPhotoClickListener can reach the owning
     * view through the adapter.
     */
    final WeShopEvaluationView evaluationView;
    private LayoutInflater inflater;
    private ArrayList items;

    public final Object getItem(int position)
    {
        return getEvaluation(position);
    }

    public EvaluationAdapter(WeShopEvaluationView evaluationView, ArrayList itemList)
    {
        super();
        items = new ArrayList();
        this.evaluationView = evaluationView;
        // The list is stored by reference, so items the owning view adds to it appear after
        // notifyDataSetChanged.
        items = itemList;
        inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(evaluationView));
    }

    public final int getCount()
    {
        return items.size();
    }

    public final ArrayList getItems()
    {
        return items;
    }

    /**
     * Casts without a check, so every element must be an EvaluationItem. The upload task and
     * UploadFailRunnable use this to change an item's state by position.
     */
    public final EvaluationItem getEvaluation(int position)
    {
        return (EvaluationItem)items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        EvaluationItem item = (EvaluationItem)items.get(position);
        View tile = view;
        if(item != null)
            if(item.type == 3)
            {
                // The add tile is inflated fresh on every call and gets no tag. A recycled add
                // tile therefore fails the holder check below and is never refilled as a photo
                // tile.
                tile = inflater.inflate(R.layout.recheck_result_pic_add_item, null);
                ImageView addButton = (ImageView)tile.findViewById(R.id.add_pic);
                addButton.setImageResource(R.drawable.ic_action_add_pic);
                addButton.setOnClickListener(new AddPhotoClickListener(this));
            } else
            {
                EvaluationViewHolder holder;
                // A recycled view is reused only when its tag is an EvaluationViewHolder; anything
                // else leads to a new inflation and a new holder.
                if(view != null && view.getTag() != null && (view.getTag() instanceof EvaluationViewHolder))
                {
                    holder = (EvaluationViewHolder)view.getTag();
                    tile = view;
                } else
                {
                    holder = new EvaluationViewHolder(this);
                    tile = inflater.inflate(R.layout.recheck_result_pic_item, null);
                    holder.avatar = (ImageView)tile.findViewById(R.id.avatar);
                    holder.percentText = (TextView)tile.findViewById(R.id.percent_text);
                    holder.mask = tile.findViewById(R.id.mask);
                    holder.selectButton = (ImageView)tile.findViewById(R.id.select);
                    tile.setTag(holder);
                }
                // Only type 1 items load a picture, using their imageId turned into a string as
                // the key.
                if(item.type == 1)
                    WeShopEvaluationView.getActivity(evaluationView).imageLoader.loadImage(WeShopEvaluationView.getActivity(evaluationView), (new StringBuilder()).append("").append(item.imageId).toString(), holder.avatar, null, 0, 0, null, 5);
                if(item.percent != 100)
                {
                    holder.percentText.setVisibility(View.VISIBLE);
                    holder.mask.setVisibility(View.VISIBLE);
                    holder.percentText.setText((new StringBuilder()).append(item.percent).append("%").toString());
                    try
                    {
                        // The mask covers the share not yet uploaded. With an avatar height of 200
                        // and percent 30, the mask is 200 * 70 / 100 = 140 pixels tall. The catch
                        // keeps an error here from breaking the row.
                        holder.mask.getLayoutParams().height = (holder.avatar.getLayoutParams().height * (100 - item.percent)) / 100;
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                    }
                } else
                {
                    holder.percentText.setVisibility(View.GONE);
                    holder.mask.setVisibility(View.GONE);
                }
                // A nonzero uploadFailed shows the retry button, which starts a new
                // PhotoUploadTask for this position.
                if(item.uploadFailed != 0)
                {
                    holder.selectButton.setVisibility(View.VISIBLE);
                    holder.selectButton.setOnClickListener(new UploadPhotoClickListener(this, position));
                    return tile;
                } else
                {
                    holder.selectButton.setVisibility(View.GONE);
                    return tile;
                }
            }
        return tile;
    }

}
