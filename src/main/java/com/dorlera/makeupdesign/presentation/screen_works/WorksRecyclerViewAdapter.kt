/*
 * Feeds a RecyclerView of user works. Each row shows the image, author, initial, like count, like
 * toggle and an export button, and the first row also carries a banner for a separately set best
 * work. addData and setBestWork both redraw every row. Taps go back through the constructor
 * callbacks, and like toggles update the models and views at once.
 */
package com.dorlera.makeupdesign.presentation.screen_works

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.WorksListItemBinding
import com.dorlera.makeupdesign.domain.work.model.WorkDomain
import com.dorlera.makeupdesign.utils.getDeviceId
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

class WorksRecyclerViewAdapter(
    private val context: Context,
    private val bannerClickCallback: (WorkDomain) -> Unit,
    private val likeCallback: (String) -> Unit,
    private val unlikeCallback: (String) -> Unit,
    private val exportClickCallback: (Bitmap) -> Unit
) : RecyclerView.Adapter<WorksRecyclerViewAdapter.WorkItemHolder>() {

    /**
     * Rows in display order; getItemCount and bind read it by position, and only addData changes
     * what it holds.
     */
    private val worksList: MutableList<WorkDomain> = mutableListOf()
    /**
     * Shown only in row 0's banner; it stays null until setBestWork is called and is changed in
     * place when its row is liked or unliked.
     */
    private var bestWork: WorkDomain? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WorkItemHolder {
        val binding = WorksListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return WorkItemHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkItemHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = worksList.size

    /**
     * Picks one of three word forms by the last digits: 21 gives form 1 (mod10 is 1, mod100 is
     * 21), 11 gives form 3 because mod100 is 11, 23 gives form 2, and 12 and 25 give form 3.
     */
    fun getLikesRu(count: Int) : String {
        val mod10 = count % 10
        val mod100 = count % 100

        return when {
            mod10 == 1 && mod100 != 11 -> "$count ${context.getString(R.string.likes_txt_1)}"
            (mod10 in (2..4) && mod100 !in (12..14)) -> "$count ${context.getString(R.string.likes_txt_2)}"
            else -> "$count ${context.getString(R.string.likes_txt_3)}"
        }
    }

    /**
     * Only exactly 1 uses the first form; 0 and every other count use form 2.
     */
    fun getLikesEn(count: Int) : String {
        return when {
            count == 1 -> "$count ${context.getString(R.string.likes_txt_1)}"
            else ->  "$count ${context.getString(R.string.likes_txt_2)}"
        }
    }

    /**
     * Replaces the list rather than appending to it, then redraws all rows.
     */
    fun addData(data: List<WorkDomain>) {
        worksList.clear()
        worksList.addAll(data)
        notifyDataSetChanged()
    }

    fun setBestWork(work: WorkDomain) {
        bestWork = work
        notifyDataSetChanged()
    }

    inner class WorkItemHolder(private val binding: WorksListItemBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(position: Int) {
            val curWork = worksList[position]

            // The banner is part of each row's layout, so it is shown in row 0 and hidden in
            // reused holders bound to any other position.
            if (position == 0) {

                // Without a best work the banner is still made visible below, but no image, text
                // or click handler is set here.
                if (bestWork != null) {
                    Glide
                        .with(context)
                        .load(
                            GlideUrl(
                                bestWork!!.workLink,
                                LazyHeaders.Builder()
                                    .addHeader("device_id", getDeviceId(context))
                                    .build()
                            )
                        )
                        .into(binding.bestWorkIv)

                    binding.bestLikesCountTv.text =
                        if (context.resources.configuration.locales[0].country == "US") {
                            getLikesEn(bestWork!!.likesCount)
                        } else {
                            getLikesRu(bestWork!!.likesCount)
                        }

                    binding.bestUsernameTv.text = bestWork!!.userName

                    binding.banner.setOnClickListener {
                        bannerClickCallback(bestWork!!)
                    }

                }

                binding.banner.isVisible = true

            } else {
                binding.banner.isVisible = false
            }

            binding.userNameTv.text = curWork.userName

            // Zero or negative counts hide the counter instead of showing a number.
            if (curWork.likesCount < 1) {
                binding.likesCountTv.isGone = true
            } else {
                binding.likesCountTv.isVisible = true
                binding.likesCountTv.text = curWork.likesCount.toString()
            }

            // Takes the first character of the user name, or nothing when it is empty.
            binding.userLetterTv.text = curWork.userName.take(1)

            if (curWork.isLiked) {
                binding.likeIv.setImageResource(R.drawable.ic_liked)
            } else {
                binding.likeIv.setImageResource(R.drawable.ic_like)
            }
            // The listener captures this row's model, so a tap calls the matching callback and
            // then flips isLiked, the count and the icon locally.
            binding.likesContainer.setOnClickListener {

                if (curWork.isLiked) {
                    unlikeCallback(curWork.id)
                    curWork.isLiked = false
                    binding.likeIv.setImageResource(R.drawable.ic_like)
                    curWork.likesCount -= 1
                    binding.likesCountTv.text = curWork.likesCount.toString()

                    // When this row is the best work, the banner's own model is adjusted the same
                    // way and the full redraw refreshes the banner's count.
                    if (curWork.isBest && bestWork != null) {
                        bestWork!!.likesCount -= 1
                        bestWork!!.isLiked = false
                        notifyDataSetChanged()
                    }

                } else {
                    likeCallback(curWork.id)
                    curWork.isLiked = true
                    binding.likeIv.setImageResource(R.drawable.ic_liked)
                    curWork.likesCount += 1
                    binding.likesCountTv.text = curWork.likesCount.toString()
                    binding.likesCountTv.isVisible = true

                    if (curWork.isBest && bestWork != null) {
                        bestWork!!.likesCount += 1
                        bestWork!!.isLiked = true
                        notifyDataSetChanged()
                    }
                }

            }

            if (curWork.isBest) {
                binding.bestWorkIcon.isVisible = true
            } else {
                binding.bestWorkIcon.isGone = true
            }


            // Each image request sends the device id as a header, just as the banner load does.
            Glide
                .with(context)
                .load(GlideUrl(
                    curWork.workLink,
                    LazyHeaders.Builder()
                        .addHeader("device_id", getDeviceId(context))
                        .build())
                )
                .into(binding.workIv)

            // Holders are reused, so the button is re-enabled on every bind after an earlier
            // export disabled it.
            binding.exportContainer.isEnabled = true
            binding.exportContainer.setOnClickListener { view->
                if (binding.workIv.drawable != null) {
                    exportClickCallback(binding.workIv.drawable.toBitmap())
                    view.isEnabled = false
                }
            }

        }
    }
}
