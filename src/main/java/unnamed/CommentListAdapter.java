/*
 * Feeds the comment list: each position maps to a CommentItem in the list that is passed in. A row
 * shows the avatar, name, gender, time, location, attached images, an action link and a like
 * button. A row view is inflated once and reused through a holder stored in its tag. Click
 * listeners that carry this adapter, the comment and its position are attached again on every
 * bind, so a reused row always acts on its current comment. CommentListUpdater replaces the
 * comments field and calls notify when new pages arrive.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.ImageViewDialogActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.component.LayoutImageView;
import cn.zhui.client2370490.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseListAdapter {
    /**
     * Left package-visible so the click listeners and the delete task can reach the list view, its
     * handler and the activity.
     */
    final WeShopCommentListView view;
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Holds the same list that the base class receives; when pages are appended it is replaced
     * from outside, so getCount and getItem read the current list.
     */
    ArrayList comments;

    public CommentListAdapter(WeShopCommentListView weShopCommentListView, BaseActivity activity, PagingState pagingState, ArrayList items) {
        super(activity, pagingState, items);
        this.view = weShopCommentListView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.comments = items;
    }

    @Override
    public final int getCount() {
        return this.comments.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.comments.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the id, so ids are not stable when comments are inserted at the
        // front.
        return i;
    }

    @Override
    public final View getItemView(final int position, View convertView, ViewGroup parent) //更新评论显示
    {
        CommentViewHolder holder; //评论显示控件
        final CommentItem comment = (CommentItem) this.comments.get(position);
        // A null entry returns convertView unchanged, and that value may itself be null.
        if (comment == null) {
            return convertView;
        }
        // A comment with a null avatar URL is not bound at all; the passed view is returned as it
        // is.
        if (comment.avatarUrl != null) {
            // A view without a holder tag cannot be reused, so a fresh comment layout is inflated
            // and its holder is stored in the tag.
            if (convertView == null || convertView.getTag() == null) {
                convertView = this.inflater.inflate(R.layout.comment, null);
                holder = new CommentViewHolder(this.view);
                holder.userImage = (ImageView) convertView.findViewById(R.id.comment_user_image);
                holder.userText = (TextView) convertView.findViewById(R.id.comment_user_text);
                holder.genderIcon = (ImageView) convertView.findViewById(R.id.comment_gender_icon);
                holder.timeText = (TextView) convertView.findViewById(R.id.comment_time_text);
                holder.locationText = (TextView) convertView.findViewById(R.id.comment_location);
                holder.likeButton = (ImageView) convertView.findViewById(R.id.comment_like);
                holder.actionText = (TextView) convertView.findViewById(R.id.comment_action);
                holder.imageLayout = (LayoutImageView) convertView.findViewById(R.id.comment_image);
                convertView.setTag(holder);
            } else {
                holder = (CommentViewHolder) convertView.getTag();
            }
            // A null or empty image list hides the whole image area.
            if (comment.images == null || comment.images.size() <= 0) {
                holder.imageLayout.setVisibility(View.GONE);
            } else {
                holder.imageLayout.setVisibility(View.VISIBLE);
                holder.imageLayout.setImageResource(this.activity, comment.images);
                // One intent is shared by every image listener of this row.
                final Intent imageDialogIntent = new Intent(this.activity, ImageViewDialogActivity.class);
                // With exactly one image, the single-image view gets its own listener; the first
                // slot below is also wired, because the size is above 0.
                if (comment.images.size() == 1) {
                    holder.imageLayout.getSingleImage().setOnClickListener(new FirstImageClickListener(this, imageDialogIntent, comment));
                }
                // Slot n is wired only when the comment has at least n images, up to nine slots;
                // for example, three images wire the first, second and third slots and leave the
                // rest untouched.
                if (comment.images.size() > 0) {
                    holder.imageLayout.getFirstImage().setOnClickListener(new SecondImageClickListener(this, imageDialogIntent, comment));
                }
                if (comment.images.size() > 1) {
                    holder.imageLayout.getSecondImage().setOnClickListener(new ThirdImageClickListener(this, imageDialogIntent, comment));
                }
                if (comment.images.size() > 2) {
                    holder.imageLayout.getThirdImage().setOnClickListener(new FourthImageClickListener(this, imageDialogIntent, comment));
                }
                if (comment.images.size() > 3) {
                    holder.imageLayout.getFourthImage().setOnClickListener(new FifthImageClickListener(this, imageDialogIntent, comment));
                }
                if (comment.images.size() > 4) {
                    holder.imageLayout.getFifthImage().setOnClickListener(new SixthImageClickListener(this, imageDialogIntent, comment));
                }
                if (comment.images.size() > 5) {
                    holder.imageLayout.getSixthImage().setOnClickListener(new SeventhImageClickListener(this, imageDialogIntent, comment));
                }
                if (comment.images.size() > 6) {
                    holder.imageLayout.getSeventhImage().setOnClickListener(new EighthImageClickListener(this, imageDialogIntent, comment));
                }
                if (comment.images.size() > 7) {
                    holder.imageLayout.getEighthImage().setOnClickListener(new NinthImageClickListener(this, imageDialogIntent, comment));
                }
                if (comment.images.size() > 8) {
                    holder.imageLayout.getNinthImage().setOnClickListener(new TenthImageClickListener(this, imageDialogIntent, comment));
                }
            }
            // The avatar, name, time and location must not be null, because each one is compared
            // with an empty string; an empty value hides its view.
            if (!comment.avatarUrl.equals("")) {
                holder.userImage.setVisibility(View.VISIBLE);
                // The avatar is requested at screen width by 73.9% of that width; for example, a
                // width of 1080 asks for 1080 by 798 through integer division.
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, comment.avatarUrl, this.activity.screenWidth, (this.activity.screenWidth * 739) / 1000), holder.userImage, this.activity.defaultImage, 0, 0, null, 0);
            } else {
                holder.userImage.setVisibility(View.GONE);
            }
            if (!comment.userName.equals("")) {
                holder.userText.setVisibility(View.VISIBLE);
                holder.userText.setText(comment.userName);
            } else {
                holder.userText.setVisibility(View.GONE);
            }
            // Gender 0 hides the icon, 1 shows the male icon, and any other value shows the female
            // icon.
            if (comment.gender != 0) {
                holder.genderIcon.setVisibility(View.VISIBLE);
                if (comment.gender == 1) {
                    holder.genderIcon.setImageResource(R.drawable.gender_male);
                } else {
                    holder.genderIcon.setImageResource(R.drawable.gender_female);
                }
            } else {
                holder.genderIcon.setVisibility(View.GONE);
            }
            if (!comment.time.equals("")) { //评论时间
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(comment.time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
            if (!comment.location.equals("")) { //评论位置
                holder.locationText.setVisibility(View.VISIBLE);
                holder.locationText.setText(comment.location);
            } else {
                holder.locationText.setVisibility(View.GONE);
            }
            // The action link and its listener appear only when the comment enables the action;
            // otherwise the link is hidden.
            if (comment.actionEnabled) {
                holder.actionText.setVisibility(View.VISIBLE);
                holder.actionText.setOnClickListener(new CommentActionClickListener(this, comment, position));
            } else {
                holder.actionText.setVisibility(View.GONE);
            }
            // The like listener is attached on every bind, whatever the comment's flags.
            holder.likeButton.setOnClickListener(new CommentLikeClickListener(this, comment, position));
        }
        return convertView;
    }
}
