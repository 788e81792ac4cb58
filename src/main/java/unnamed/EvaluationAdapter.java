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

/**
 * Adapter for the evaluation photo grid. Items of type 3 are the add-photo tile, and the rest are
 * photos with upload progress.
 */
public final class EvaluationAdapter
    extends BaseAdapter
{

    final WeShopEvaluationView listView;
    private LayoutInflater inflater;
    private ArrayList items;

    public final Object getItem(int i)
    {
        return getEvaluation(i);
    }

    public EvaluationAdapter(WeShopEvaluationView weshopevaluationview, ArrayList arraylist)
    {
        super();
        items = new ArrayList();
        listView = weshopevaluationview;
        items = arraylist;
        inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(weshopevaluationview));
    }

    public final int getCount()
    {
        return items.size();
    }

    public final ArrayList getItems()
    {
        return items;
    }

    public final EvaluationItem getEvaluation(int i)
    {
        return (EvaluationItem)items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // A null item returns the recycled view unchanged.
        EvaluationItem evaluationitem = (EvaluationItem)items.get(i);
        View view2 = view;
        if(evaluationitem != null)
            if(evaluationitem.type == 3)
            {
                // The add tile is inflated fresh each time and never tagged, so it is never reused
                // for a photo.
                view2 = inflater.inflate(R.layout.recheck_result_pic_add_item, null);
                ImageView imageview = (ImageView)view2.findViewById(R.id.add_pic);
                imageview.setImageResource(R.drawable.ic_action_add_pic);
                imageview.setOnClickListener(new AddPhotoClickListener(this));
            } else
            {
                Object obj;
                // Only a view tagged with an EvaluationViewHolder is reused. Otherwise a photo
                // tile is inflated and tagged.
                if(view != null && view.getTag() != null && (view.getTag() instanceof EvaluationViewHolder))
                {
                    obj = (EvaluationViewHolder)view.getTag();
                    view2 = view;
                } else
                {
                    obj = new EvaluationViewHolder(this);
                    view2 = inflater.inflate(R.layout.recheck_result_pic_item, null);
                    ((EvaluationViewHolder) (obj)).avatar = (ImageView)view2.findViewById(R.id.avatar);
                    ((EvaluationViewHolder) (obj)).percentText = (TextView)view2.findViewById(R.id.percent_text);
                    ((EvaluationViewHolder) (obj)).mask = view2.findViewById(R.id.mask);
                    ((EvaluationViewHolder) (obj)).selectButton = (ImageView)view2.findViewById(R.id.select);
                    view2.setTag(obj);
                }
                // Only type 1 items load a picture, with the imageId as the image key.
                if(evaluationitem.type == 1)
                    WeShopEvaluationView.getActivity(listView).imageLoader.loadImage(WeShopEvaluationView.getActivity(listView), (new StringBuilder()).append("").append(evaluationitem.imageId).toString(), ((EvaluationViewHolder) (obj)).avatar, null, 0, 0, null, 5);
                // Below 100 percent, a mask and a label show progress. At 100 both are hidden.
                if(evaluationitem.percent != 100)
                {
                    ((EvaluationViewHolder) (obj)).percentText.setVisibility(0);
                    ((EvaluationViewHolder) (obj)).mask.setVisibility(0);
                    ((EvaluationViewHolder) (obj)).percentText.setText((new StringBuilder()).append(evaluationitem.percent).append("%").toString());
                    // The mask covers the part not yet uploaded, for example a 200 px photo at 30%
                    // gets a 140 px mask. A failure here is only logged.
                    try
                    {
                        ((EvaluationViewHolder) (obj)).mask.getLayoutParams().height = (((EvaluationViewHolder) (obj)).avatar.getLayoutParams().height * (100 - evaluationitem.percent)) / 100;
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                    }
                } else
                {
                    ((EvaluationViewHolder) (obj)).percentText.setVisibility(8);
                    ((EvaluationViewHolder) (obj)).mask.setVisibility(8);
                }
                // A nonzero uploadFailed shows the select button, which retries the upload for
                // this position.
                if(evaluationitem.uploadFailed != 0)
                {
                    ((EvaluationViewHolder) (obj)).selectButton.setVisibility(0);
                    ((EvaluationViewHolder) (obj)).selectButton.setOnClickListener(new UploadPhotoClickListener(this, i));
                    return view2;
                } else
                {
                    ((EvaluationViewHolder) (obj)).selectButton.setVisibility(8);
                    return view2;
                }
            }
        return view2;
    }

}
