/*
 * Lists videos in one of two layouts, chosen for the whole adapter by isParent. Every holder is
 * therefore either a ParentViewHolder or a StudentViewHolder. The parent layout keeps a single
 * selected position and marks it with a yellow border and yellow title. The student layout shows
 * an episode prefix and only forwards clicks. Both layouts show the duration through formatTime
 * and load the cover with Glide using rounded corners.
 */
package com.pelralia.advenglish.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.VideoOverviewItem
import com.pelralia.advenglish.databinding.ItemParentVideoBinding
import com.pelralia.advenglish.databinding.ItemVideoBinding

class VideoAdapter(private val videos: MutableList<VideoOverviewItem>, private val isParent: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    /**
     * -1 means no item has been picked yet; only parent-layout clicks change it.
     */
    private var selectedPosition = -1

    interface OnItemClickListener {
        fun onItemClick(video: VideoOverviewItem, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so the layout depends only on isParent.
        return if (isParent) {
            ParentViewHolder(
                ItemParentVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            StudentViewHolder(
                ItemVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val video = videos[position]
        // The holder type always matches isParent, so exactly one branch runs for a given adapter.
        if (holder is ParentViewHolder) {
            holder.bind(video, position)
        } else if (holder is StudentViewHolder) {
            holder.bind(video, position)
        }
    }

    override fun getItemCount(): Int = videos.size

    /**
     * Formats whole seconds as minutes and seconds; for example, 125 gives "02:05". Minutes are
     * never carried into hours, so 3725 gives "62:05".
     */
    private fun formatTime(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    inner class ParentViewHolder(private val binding: ItemParentVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(video: VideoOverviewItem, position: Int) {
            binding.tvVideoDuration.text = formatTime(video.videoDuration)
            binding.tvVideoTitle.text = video.videoTitle
            val options = RequestOptions() // 设置圆角半径
                .centerCrop()
                .transform(RoundedCorners(20))
            Glide.with(itemView.context)
                .load(video.coverImage)
                .apply(options)
                .into(binding.ivCoverImage)

            // Both branches set the border and colour, because holders are reused; without the
            // else branch, a recycled row would keep a stale yellow highlight.
            if (position == selectedPosition) {
                binding.ivCoverImage.setBackgroundResource(R.drawable.yellow_border)
                binding.tvVideoTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.yellow_text
                    )
                )
            } else {
                binding.ivCoverImage.background = null
                binding.tvVideoTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_black
                    )
                )
            }


            // Redraws the old selection, then moves the selection and redraws the new row, so only
            // one row stays highlighted. It then informs the listener with the position captured
            // at bind time.
            itemView.setOnClickListener {
                notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(selectedPosition)
                onItemClickListener?.onItemClick(video, position)
            }
        }
    }

    inner class StudentViewHolder(private val binding: ItemVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(video: VideoOverviewItem, position: Int) {
            // Appends a full-width colon after the episode number.
            binding.tvEpisodeNumber.text = video.episodeNumber + "："
            binding.tvVideoDuration.text = formatTime(video.videoDuration)
            binding.tvVideoTitle.text = video.videoTitle
            val options = RequestOptions() // 设置圆角半径
                .centerCrop()
                .transform(RoundedCorners(50))
            Glide.with(itemView.context)
                .load(video.coverImage)
                .apply(options)
                .into(binding.ivCoverImage)
            // Only forwards the click; the student layout keeps no selection state.
            itemView.setOnClickListener {
                onItemClickListener?.onItemClick(video, position)
            }
        }
    }
}
