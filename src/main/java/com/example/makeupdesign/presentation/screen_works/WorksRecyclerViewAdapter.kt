/*
 * Binds a list of works into RecyclerView rows, and the row at position 0 also shows a banner for
 * a best work that is set separately. Data arrives through addData and setBestWork, and each of
 * them triggers a full rebind. Each bind loads the row image through Glide with a device_id
 * header, shows the like state and sets click listeners. Those listeners call the callbacks and
 * change the WorkDomain objects in place. Liking a row marked best also changes the bestWork
 * object, so the banner count matches after the rebind.
 */
package com.example.makeupdesign.presentation.screen_works

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.WorksListItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.example.makeupdesign.domain.work.model.WorkDomain
import com.example.makeupdesign.utils.getDeviceId

/**
 * The callbacks only report events. The like and unlike handlers change isLiked, likesCount and
 * the icons right after calling the callback, without waiting for any result.
 */
class WorksRecyclerViewAdapter(
    private val context: Context,
    private val bannerClickCallback: (work: WorkDomain) -> Unit,
    private val likeCallback: (id: String) -> Unit,
    private val unlikeCallback: (id: String) -> Unit,
    private val exportClickCallback: (bitmap: Bitmap) -> Unit
) :
    RecyclerView.Adapter<WorksRecyclerViewAdapter.WorkItemHolder>() {

    /**
     * addData replaces the contents of this list, and the click handlers change its elements'
     * isLiked and likesCount in place.
     */
    private val worksList = mutableListOf<WorkDomain>()
    /**
     * Used only by the banner in row 0. While it is null, the banner is still made visible, but
     * its views keep whatever they last held.
     */
    private var bestWork: WorkDomain? = null

    inner class WorkItemHolder(private val binding: WorksListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Position indexes worksList directly. With an empty list no row is bound, so the
            // banner never shows even when bestWork is set.
            val work = worksList[position]

            with(binding) {

                // The banner belongs to the first row only. Holders are recycled, so the else
                // branch must hide the banner again on every other row.
                if (position == 0) {

                    if (bestWork != null) {
                        val glideUrl = bestWork?.let {
                            GlideUrl(
                                it.workLink, LazyHeaders.Builder()
                                    .addHeader("device_id", getDeviceId(context))
                                    .build()
                            )
                        }
                        if (glideUrl != null)
                            Glide
                                .with(context)
                                .load(glideUrl)
                                .into(bestWorkIv)

                        // This is the country of the first configured locale, for example "US" for
                        // en-US. Any other country, or an empty one, gets the Russian plural form.
                        val language = context.resources.configuration.locales.get(0).country

                        // For 21 likes in the US this gives getLikesEn(21), which is "21 "
                        // followed by likes_txt_2.
                        bestLikesCountTv.text =
                            if (language == "US") getLikesEn(bestWork!!.likesCount) else getLikesRu(
                                bestWork?.likesCount!!
                            )

                        bestUsernameTv.text = bestWork?.userName
                        // The listener reads bestWork at click time, so it passes the object from
                        // the latest setBestWork call.
                        banner.setOnClickListener {
                            bestWork?.let { bestWork -> bannerClickCallback(bestWork) }
                        }
                    }

                    banner.visibility = VISIBLE

                } else banner.visibility = GONE

                userNameTv.text = work.userName

                // Hidden at zero likes, shown otherwise.
                if (work.likesCount < 1)
                    likesCountTv.visibility = GONE
                else {
                    likesCountTv.visibility = VISIBLE
                    likesCountTv.text =
                        work.likesCount.toString()
                }

                // The first letter of userName, or nothing when it is empty.
                userLetterTv.text = work.userName.take(1)

                if (work.isLiked)
                    likeIv.setImageResource(R.drawable.ic_liked)
                else
                    likeIv.setImageResource(R.drawable.ic_like)


                // The listener captures this row's work object, so each tap flips the state that
                // the previous tap left. After an unlike, the count text is updated but stays
                // visible even at 0 until the next bind.
                likesContainer.setOnClickListener {
                    if (work.isLiked) {
                        unlikeCallback(work.id)
                        work.isLiked = false
                        likeIv.setImageResource(R.drawable.ic_like)
                        work.likesCount--
                        likesCountTv.text = work.likesCount.toString()
                        // The banner holds its own object, so it is adjusted here too.
                        // notifyDataSetChanged then rebinds every row so that row 0 shows the new
                        // count.
                        if (work.isBest)
                            bestWork?.let {
                                it.likesCount--
                                it.isLiked = false
                                notifyDataSetChanged() }
                    } else {
                        likeCallback(work.id)
                        work.isLiked = true
                        likeIv.setImageResource(R.drawable.ic_liked)
                        work.likesCount++
                        likesCountTv.text = work.likesCount.toString()
                        likesCountTv.visibility = VISIBLE
                        if (work.isBest)
                            bestWork?.let {
                                it.likesCount++
                                it.isLiked = true
                                notifyDataSetChanged()
                            }
                    }
                }

                // This is set in both branches because a recycled holder may still show the icon
                // from an earlier work.
                if (work.isBest) {
                    bestWorkIcon.visibility = VISIBLE
                } else
                    bestWorkIcon.visibility = GONE

                Glide.with(context)
                    .load(
                        GlideUrl(
                            work.workLink, LazyHeaders.Builder()
                                .addHeader("device_id", getDeviceId(context))
                                .build()
                        )
                    )
                    .into(workIv)

                // Exports whatever image Glide has placed so far; before loading finishes the
                // drawable is null and the tap does nothing. After one export the button stays
                // disabled until the holder is bound again.
                exportContainer.isEnabled = true
                exportContainer.setOnClickListener {
                    val drawable = workIv.drawable
                    if (drawable != null) {
                        exportClickCallback.invoke(drawable.toBitmap())
                        it.isEnabled = false
                    }
                }


            }
        }
    }

    /**
     * The row is inflated with the parent for layout params but not attached, because RecyclerView
     * attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkItemHolder {
        val binding =
            WorksListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorkItemHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkItemHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return worksList.size
    }

    // Russian plural forms for the likes label
    fun getLikesRu(count: Int): String {
        // 21 gives 1 and 21, so likes_txt_1. 11 fails the %100 check and falls to likes_txt_3. 23
        // gives likes_txt_2. 13 and 0 give likes_txt_3.
        when {
            count % 10 == 1 && count % 100 != 11 -> return "$count ${context.getString(R.string.likes_txt_1)}"
            count % 10 in 2..4 && (count % 100 !in 12..14) -> return "$count ${context.getString(R.string.likes_txt_2)}"
        }

        return "$count ${context.getString(R.string.likes_txt_3)}"
    }

    /**
     * Only exactly 1 takes likes_txt_1. For example, 0 and 2 both take likes_txt_2.
     */
    fun getLikesEn(count: Int): String {
        if (count == 1) {
            return "$count ${context.getString(R.string.likes_txt_1)}"
        } else
            return "$count ${context.getString(R.string.likes_txt_2)}"
    }

    /**
     * This replaces the whole list rather than appending, then rebinds every row.
     */
    fun addData(data: List<WorkDomain>) {
        worksList.clear()
        worksList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Only row 0 reads bestWork, yet all rows are rebound.
     */
    fun setBestWork(work: WorkDomain) {
        bestWork = work
        notifyDataSetChanged()
    }

}
